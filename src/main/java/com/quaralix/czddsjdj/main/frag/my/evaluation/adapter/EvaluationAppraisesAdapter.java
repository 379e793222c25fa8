/*
 * Recycler adapter for the member appraisals list. Each row inflates item_evaluation_appraises
 * through the base holder and gives its EvaluationAppraisesBean to the row's data binding, which
 * renders it. The evaluation view model creates the adapter and supplies its rows through setData.
 */
package com.quaralix.czddsjdj.main.frag.my.evaluation.adapter;

import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemEvaluationAppraisesBinding;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationAppraisesBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class EvaluationAppraisesAdapter extends BaseRecyclerViewAdapter<EvaluationAppraisesBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is built from the same layout.
        return new EvaluationAppraisesHolder(parent, R.layout.item_evaluation_appraises);
    }

    public class EvaluationAppraisesHolder extends BaseRecylerViewHolder<EvaluationAppraisesBean, ItemEvaluationAppraisesBinding> {

        public EvaluationAppraisesHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int position, EvaluationAppraisesBean bean) {
            binding.setBean(bean);
        }
    }
}
