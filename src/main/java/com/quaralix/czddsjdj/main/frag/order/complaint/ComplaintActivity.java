/*
 * Shows the complaint reasons for one order as a multi-select list and passes the chosen positions
 * to ComplaintViewModel, which files the complaint. startComplaint packs the order into the
 * launching Intent, and getOrderDetails reads it back with the same keys. The base activity gets
 * the model from createViewModel, then onActivityStart sets the title and calls init. The loaded
 * reasons come back through setAdapter, whose listener writes each new selection into the model's
 * selectedIndexes.
 */
package com.quaralix.czddsjdj.main.frag.order.complaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityComplaintsBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.main.frag.order.adapter.MultiSelectListAdapter;
import com.quaralix.czddsjdj.main.frag.order.bean.ComplaintsListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

import java.util.ArrayList;

public class ComplaintActivity extends BaseDriverActivity implements ComplaintView {

    private MultiSelectListAdapter adapter;
    /**
     * Nests the Serializable order in a Bundle stored under the Bundle class name, so
     * getOrderDetails depends on both keys matching.
     */
    public static void startComplaint(Activity activity,OrderDetailsBean orderDetailsBean){
        Intent intent = new Intent(activity,ComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetailsBean",orderDetailsBean);
        intent.putExtra(Bundle.class.getName(),bundle);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.details_complaint));
        ((ComplaintViewModel) getmViewModel()).init();
    }

    protected ComplaintViewModel initActionBar() {
        // The cast requires getLayoutId to name the layout that generates
        // ActivityComplaintsBinding.
        return new ComplaintViewModel((ActivityComplaintsBinding)contentBinding,this);
    }


    @Override
    public void setAdapter(ComplaintsListBean complaintsListBean) {
        ((ComplaintViewModel) getmViewModel()).getmBinding().rlvComplaint.setLayoutManager(new LinearLayoutManager(this));
        // Built from the same list the model stores on the binding, so adapter positions map
        // straight to complaint reasons.
        adapter = new MultiSelectListAdapter(complaintsListBean.getComplaintsList());
        ((ComplaintViewModel) getmViewModel()).getmBinding().rlvComplaint.setAdapter(adapter);
        adapter.setOnSelectChangeListener(new MultiSelectListAdapter.OnSelectChangeListener() {
            @Override
            public void OnChanged(ArrayList<String> indexList,int currentIndex) {
                // Each change replaces the model's list with the adapter's, so submit sees only
                // the latest selection.
                LogUtils.d("indexList"+indexList.toString() );
                ((ComplaintViewModel) getmViewModel()).selectedIndexes = indexList;
            }
        });
    }

    @Override
    public OrderDetailsBean getOrderDetails() {
        Bundle bundle = getIntent().getBundleExtra(Bundle.class.getName());
        // Null when started without that Bundle, and submitComplaint then sends nothing.
        if (bundle != null){
            return (OrderDetailsBean)bundle.getSerializable("orderDetailsBean");
        }
        return null;
    }
}
