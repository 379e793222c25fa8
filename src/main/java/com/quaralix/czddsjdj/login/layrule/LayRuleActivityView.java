/*
 * View contract for the rule list, which gives the presenter the typed adapter.
 */
package com.quaralix.czddsjdj.login.layrule;

import com.quaralix.czddsjdj.baseui.view.BaseDriverListActivityView;

public interface LayRuleActivityView extends BaseDriverListActivityView {

    LayRuleAdapter getAdapter();

}
