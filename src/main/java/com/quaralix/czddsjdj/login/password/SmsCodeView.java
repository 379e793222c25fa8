/*
 * Marker view contract for the SMS code screen; it adds nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.login.password;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface SmsCodeView extends DriverActivityView {

}
