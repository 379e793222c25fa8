/*
 * Renders each HelpItemBean as an item_help row that shows only the item's title.
 */
package com.quaralix.czddsjdj.login.layrule;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemHelpBinding;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpItemBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class LayRuleAdapter extends BaseRecyclerViewAdapter<HelpItemBean>{
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayRuleItemViewHolder(parent,R.layout.item_help);
    }

    /**
     * Holder whose binding is the ItemHelpBinding inflated from the layout passed in by
     * onCreateViewHolder.
     */
    private class LayRuleItemViewHolder extends BaseRecylerViewHolder<HelpItemBean,ItemHelpBinding>{

        public LayRuleItemViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        protected void onBindViewHolder(int position, HelpItemBean item) {
            // Recycled rows keep their old text, so a null or empty title is cleared explicitly
            // rather than skipped.
            if (!TextUtils.isEmpty(item.getTitle())){
                binding.title.setText(item.getTitle());
            } else {
                binding.title.setText("");
            }
        }
    }
}
