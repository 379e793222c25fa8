/*
 * Abstract list fragment base with header and footer bindings and a view model, implementing the
 * driver header/footer list view contract without added behavior.
 */
package com.quaralix.czddsjdj.baseui.fragment;

import android.databinding.ViewDataBinding;

import com.quaralix.czddsjdj.baseui.view.DriverListMoreFragmentView;
import com.zalnonix.ui.fragment.BaseListMoreFragment;
import com.zalnonix.ui.presenter.BaseViewModel;

public abstract class BaseDriverListMoreFragment<HV extends ViewDataBinding,FV extends ViewDataBinding, VM extends BaseViewModel> extends BaseListMoreFragment<HV,FV,VM> implements DriverListMoreFragmentView {

}
