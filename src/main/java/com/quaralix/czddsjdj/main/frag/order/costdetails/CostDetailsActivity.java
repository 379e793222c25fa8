/*
 * Shows the cost breakdown of one order. startCostDetails puts an OrderDetailsItemBean into a
 * Bundle, stored under the "orderDetailsBean" key, and adds that Bundle to the Intent as an extra
 * keyed by the Bundle class name. When the activity starts, it sets the title and calls init on
 * its CostDetailsViewModel, which reads that Bundle back.
 */
package com.quaralix.czddsjdj.main.frag.order.costdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityCostDetailsBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean;
import com.zalnonix.ui.presenter.BaseViewModel;

public class CostDetailsActivity extends BaseDriverActivity implements CostDetailsView{
    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.cost_details));
        ((CostDetailsViewModel) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_details;
    }

    /**
     * Builds the view model that createViewModel returns. The cast means contentBinding must be
     * the ActivityCostDetailsBinding of the activity_cost_details layout.
     */
    protected CostDetailsViewModel initActionBar() {
        return new CostDetailsViewModel((ActivityCostDetailsBinding) contentBinding, this);
    }

    /**
     * Both keys must match what CostDetailsViewModel.init reads, or the bean is silently not
     * found.
     */
    public static void startCostDetails(Activity activity, OrderDetailsItemBean orderDetailsItemBean) {
        Intent intent = new Intent(activity, CostDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetailsBean",orderDetailsItemBean);
        intent.putExtra(Bundle.class.getName(),bundle);
        activity.startActivity(intent);
    }
}
