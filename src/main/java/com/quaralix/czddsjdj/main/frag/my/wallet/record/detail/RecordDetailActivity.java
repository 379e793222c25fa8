/*
 * Shows the details of one withdrawal record. start passes the record id as the "recordId" int
 * extra. The view model reads that id in init and fetches the detail. errorRefresh runs the fetch
 * again with the same id.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.record.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityWithdrawRecordDetailBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * 类描述：提现详情
 */
public class RecordDetailActivity extends BaseDriverActivity implements RecordDetailView {

    @Override
    protected BaseViewModel createViewModel() {
        // getmViewModel later yields this object, so the RecordDetailViewModel casts below depend
        // on it.
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record_detail;
    }

    protected RecordDetailViewModel initActionBar() {
        return new RecordDetailViewModel((ActivityWithdrawRecordDetailBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // init reads the record id from this activity's Intent, so the activity must have been
        // launched with the extra.
        setActionBarBean(R.string.title_tixian_detail);
        ((RecordDetailViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // The base errorRefresh runs first. The re-fetch is skipped when no view model exists.
        if (getmViewModel() != null)
            ((RecordDetailViewModel) getmViewModel()).getData();
    }

    public static void start(Activity activity, int recordId) {
        Intent intent = new Intent(activity, RecordDetailActivity.class);
        // The key must match the one RecordDetailViewModel reads. If it is missing, the id
        // defaults to 0.
        intent.putExtra("recordId", recordId);
        activity.startActivity(intent);
    }
}
