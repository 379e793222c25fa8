/*
 * Shows the cancel reasons for one order as a multi-select list and passes the chosen positions to
 * OrderCancelViewModel, which sends the cancellation. startCancel packs the order into the
 * launching Intent, and getOrderDetails reads it back with the same two keys. The base activity
 * gets the model from createViewModel, then onActivityStart sets the title and calls init. The
 * reason request started there later calls back into setAdapter, whose listener writes each new
 * selection into the model's selectedIndexes for submit to read.
 */
package com.quaralix.czddsjdj.main.frag.order.cancle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityOrderCancelBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.main.frag.order.adapter.OrderCancelMultiSelectListAdapter;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderCancelListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

import java.util.ArrayList;

public class OrderCancelActivity extends BaseDriverActivity implements OrderCancelView {
    private OrderCancelMultiSelectListAdapter adapter;
    /**
     * The order travels as a Serializable inside a nested Bundle stored under the Bundle class
     * name, so getOrderDetails must read the same extra key and the key orderDetailsBean.
     */
    public static void startCancel(Activity activity,OrderDetailsBean orderDetailsBean){
        Intent intent = new Intent(activity,OrderCancelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetailsBean",orderDetailsBean);
        intent.putExtra(Bundle.class.getName(),bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_cancel;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.details_cancel_order));
        ((OrderCancelViewModel) getmViewModel()).init();
    }

    protected OrderCancelViewModel initActionBar() {
        // Casts the base class's contentBinding, so getLayoutId must name the layout whose
        // generated binding is ActivityOrderCancelBinding, or this cast fails.
        return new OrderCancelViewModel((ActivityOrderCancelBinding)contentBinding,this);
    }

    @Override
    public OrderDetailsBean getOrderDetails() {
        Bundle bundle = getIntent().getBundleExtra(Bundle.class.getName());
        // Returns null when the activity was started without that Bundle, and submitCancel then
        // sends no request.
        if (bundle != null){
            return (OrderDetailsBean)bundle.getSerializable("orderDetailsBean");
        }
        return null;
    }

    @Override
    public void setAdapter(OrderCancelListBean orderCancelListBean) {
        ((OrderCancelViewModel) getmViewModel()).getmBinding().rlvOrderCancel.setLayoutManager(new LinearLayoutManager(this));
        // Called by the model after each successful reason load. The adapter's positions index the
        // same list that the model also stores on the binding, which is what lets the positions be
        // mapped back to ids.
        adapter = new OrderCancelMultiSelectListAdapter(orderCancelListBean.getOrderCancelBeans());
        ((OrderCancelViewModel) getmViewModel()).getmBinding().rlvOrderCancel.setAdapter(adapter);
        adapter.setOnSelectChangeListener(new OrderCancelMultiSelectListAdapter.OnSelectChangeListener() {
            @Override
            public void OnChanged(ArrayList<String> indexList,int currentIndex) {
                LogUtils.d("indexList"+indexList.toString() );
                if(((OrderCancelViewModel) getmViewModel()).selectedIndexes == null) {
                    ((OrderCancelViewModel) getmViewModel()).selectedIndexes = new ArrayList<>();
                }
                ((OrderCancelViewModel) getmViewModel()).selectedIndexes = indexList;
            }
        });
    }
}
