/*
 * Empty view type that AssessmentActivity implements for AssessmentViewModel.
 */
package com.quaralix.czddsjdj.main.frag.my.assessment;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface AssessmentView extends DriverActivityView {
}
