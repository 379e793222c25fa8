/*
 * View type for the navigation-settings screen, adding no members of its own.
 */
package com.quaralix.czddsjdj.main.frag.my.set.naviset;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface NaviSetView extends DriverActivityView {
}
