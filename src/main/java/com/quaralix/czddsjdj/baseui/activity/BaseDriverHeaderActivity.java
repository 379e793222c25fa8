/*
 * Abstract activity base that ties a header binding, a content binding and a view model to the
 * header view contract, and adds no behavior of its own.
 */
package com.quaralix.czddsjdj.baseui.activity;

import android.databinding.ViewDataBinding;

import com.quaralix.czddsjdj.baseui.view.DriverHeaderActivityView;
import com.zalnonix.ui.activity.BaseHeaderActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

public abstract class BaseDriverHeaderActivity<HV extends ViewDataBinding,AV extends ViewDataBinding, VM extends BaseViewModel> extends BaseHeaderActivity<HV,AV,VM> implements DriverHeaderActivityView{

}
