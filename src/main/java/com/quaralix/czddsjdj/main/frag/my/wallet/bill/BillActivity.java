/*
 * Hosts the bill list screen. createViewModel builds a BillViewModel over the activity's content
 * binding, and onActivityStart sets the title and calls init. The view model later calls back
 * setAdapter with the loaded bills, and startBill opens this screen from any activity.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.BillBinding;
import com.quaralix.czddsjdj.main.frag.my.wallet.adapter.BillAdapter;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BillBean;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class BillActivity extends BaseDriverActivity implements BillView {
    private BillAdapter adapter;

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tv_wallet_bill));
        ((BillViewModel) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    protected BillViewModel initActionBar() {
        // The cast assumes contentBinding is already a BillBinding by this point.
        return new BillViewModel((BillBinding) contentBinding, this);
    }

    public static void startBill(Activity activity) {
        Intent i = new Intent(activity, BillActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void setAdapter(List<BillBean> billBeans) {
        // Each call builds a fresh BillAdapter over the given list and installs it on xrv, so a
        // filter or month change replaces the whole list instead of updating the old adapter.
        if (adapter == null) {
            adapter = new BillAdapter(getmActivity(), billBeans);
        } else {
            adapter = null;
            adapter = new BillAdapter(getmActivity(), billBeans);
        }
        ((BillBinding) ((BillViewModel) getmViewModel()).getmBinding()).xrv.setAdapter(adapter);
    }
}
