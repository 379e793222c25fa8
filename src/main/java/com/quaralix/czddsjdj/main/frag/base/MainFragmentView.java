/*
 * Marker interface adding no methods to DriverFragmentView, extended by main-screen fragment
 * views.
 */
package com.quaralix.czddsjdj.main.frag.base;

import com.quaralix.czddsjdj.baseui.view.DriverFragmentView;

public interface MainFragmentView extends DriverFragmentView {

}
