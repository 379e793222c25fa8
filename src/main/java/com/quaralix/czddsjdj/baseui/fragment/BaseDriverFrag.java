/*
 * Abstract fragment base that joins a data-bound layout and a view model with the driver fragment
 * view contract, adding no behavior.
 */
package com.quaralix.czddsjdj.baseui.fragment;

import android.databinding.ViewDataBinding;

import com.quaralix.czddsjdj.baseui.view.DriverFragmentView;
import com.zalnonix.ui.fragment.BaseFragment;
import com.zalnonix.ui.presenter.BaseViewModel;

public abstract class BaseDriverFrag<AV extends ViewDataBinding,VM extends BaseViewModel>  extends BaseFragment<AV,VM> implements DriverFragmentView {

}
