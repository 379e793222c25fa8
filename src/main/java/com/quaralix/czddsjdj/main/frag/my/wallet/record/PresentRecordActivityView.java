/*
 * View contract for the record list. It adds getAdapter so the view model can reach the typed
 * adapter to set its row click listener.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.record;

import com.quaralix.czddsjdj.baseui.view.BaseDriverListActivityView;
import com.quaralix.czddsjdj.main.frag.my.wallet.adapter.PresentRecordAdapter;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

/**
 * 类描述：提现记录Activity
 */
public interface PresentRecordActivityView extends BaseDriverListActivityView, FcPermissionsCallbacks {
    PresentRecordAdapter getAdapter();
}
