/*
 * Shows a bank picker and returns the chosen bank to the caller. The activity builds a
 * ChooseBankViewModel over its content binding, and that model's init fetches the bank list and
 * hands it back through setRecyclerData. When a row is tapped, the activity packs that
 * BankListBean into the result Intent, sets RESULT_OK and closes.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.choosebank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ChooseBankBinding;
import com.quaralix.czddsjdj.main.frag.my.wallet.adapter.ChooseBankAdapter;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BankListBean;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

/**
 * 类描述：选择银行
 */
public class ChooseBankActivity extends BaseDriverActivity implements ChooseBankView {

    /**
     * Created on the first setRecyclerData call and reused afterwards, so later calls keep the
     * list passed the first time.
     */
    ChooseBankAdapter adapter;

    @Override
    protected BaseViewModel createViewModel() {
        // getmViewModel later yields this object, so the ChooseBankViewModel casts below depend on
        // it.
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // init starts the bank list request; the reply comes back asynchronously through
        // setRecyclerData.
        setActionBarBean(getResources().getString(R.string.choose_bank));
        ((ChooseBankViewModel) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank;
    }

    protected ChooseBankViewModel initActionBar() {
        return new ChooseBankViewModel((ChooseBankBinding) contentBinding, this);
    }

    /**
     * The requestCode comes back in the caller's onActivityResult, where the Intent holds the
     * picked bank if a row was tapped.
     */
    public static void startBank(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseBankActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setRecyclerData(List<BankListBean> bankListBeans) {
        // When the adapter already exists, the new bankListBeans argument is ignored, but the
        // layout manager and adapter are still reattached on every call.
        if (adapter == null) {
            adapter = new ChooseBankAdapter(getmActivity(), bankListBeans);
        }
        ((ChooseBankViewModel) getmViewModel()).getmBinding().xrv.setLayoutManager(new LinearLayoutManager(this));
        ((ChooseBankViewModel) getmViewModel()).getmBinding().xrv.setAdapter(adapter);

        adapter.setOnItemClickListener(new ChooseBankAdapter.OnItemClickListener() {
            @Override
            public void OnClickItem(BankListBean bean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bean goes into a nested Bundle under BankListBean's class name, and that
                // Bundle goes into the Intent under Bundle's class name. A reader must unwrap both
                // levels with the same keys.
                bundle.putSerializable(BankListBean.class.getName(), bean);
                intent.putExtra(Bundle.class.getName(), bundle);
                setResult(RESULT_OK, intent);
                // finish follows setResult so the result reaches the caller as soon as this screen
                // closes.
                finish();
            }
        });
    }

}
