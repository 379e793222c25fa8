/*
 * Marker view contract for the record detail screen; it adds no members.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.record.detail;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface RecordDetailView extends DriverActivityView {
}
