/*
 * Declares no members of its own; it types ChangePhonePresenter and SmsCountdownSubscriber.
 */
package com.quaralix.czddsjdj.main.frag.my.set.changephone;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface ChangePhoneView extends DriverActivityView {
}
