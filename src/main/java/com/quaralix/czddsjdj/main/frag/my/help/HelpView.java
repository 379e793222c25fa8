/*
 * View contract for the help screen. The view model passes it the non-empty list of common
 * questions to show.
 */
package com.quaralix.czddsjdj.main.frag.my.help;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpItemBean;

import java.util.List;

public interface HelpView extends DriverActivityView {
    void setRecycler(List<HelpItemBean> helpItemBeans);
}
