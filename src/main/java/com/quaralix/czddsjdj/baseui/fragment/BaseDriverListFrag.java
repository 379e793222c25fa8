/*
 * Abstract list fragment base bound to a view model, implementing the driver list fragment view
 * contract and nothing more.
 */
package com.quaralix.czddsjdj.baseui.fragment;

import com.quaralix.czddsjdj.baseui.view.DriverListFragmentView;
import com.zalnonix.ui.fragment.BaseListFragFragment;
import com.zalnonix.ui.presenter.BaseViewModel;

public abstract class BaseDriverListFrag<VM extends BaseViewModel> extends BaseListFragFragment<VM> implements DriverListFragmentView{

}
