/*
 * Recycler adapter for the evaluation labels grid. Each cell inflates item_evaluation_label
 * through the base holder and gives its EvaluationLabelBean to the cell's data binding for
 * display. The evaluation view model builds it on each render and passes in at most seven labels.
 */
package com.quaralix.czddsjdj.main.frag.my.evaluation.adapter;

import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemEvaluationLabelBinding;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationLabelBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class EvaluationLabelAdapter extends BaseRecyclerViewAdapter<EvaluationLabelBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell is built from the same layout.
        return new EvaluationLabelHolder(parent, R.layout.item_evaluation_label);
    }

    public class EvaluationLabelHolder extends BaseRecylerViewHolder<EvaluationLabelBean, ItemEvaluationLabelBinding>{

        public EvaluationLabelHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int position, EvaluationLabelBean bean) {
            binding.setBean(bean);
        }
    }
}
