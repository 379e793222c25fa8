/*
 * Declares no members of its own; AdviceActivity implements it and AdvicePresenter is typed
 * against it.
 */
package com.quaralix.czddsjdj.main.frag.my.set.advice;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface AdviceView extends DriverActivityView {
}
