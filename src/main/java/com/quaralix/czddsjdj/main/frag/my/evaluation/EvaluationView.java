/*
 * Adds no members to DriverActivityView and only types the evaluation screen's view.
 */
package com.quaralix.czddsjdj.main.frag.my.evaluation;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface EvaluationView extends DriverActivityView {
}
