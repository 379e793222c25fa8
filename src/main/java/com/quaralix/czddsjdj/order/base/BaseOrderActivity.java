/*
 * Abstract base for order screens that ties BaseDriverActivity to BaseOrderView. Concrete
 * subclasses must implement both of its methods.
 */
package com.quaralix.czddsjdj.order.base;

import android.databinding.ViewDataBinding;

import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

public abstract class BaseOrderActivity<AV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseDriverActivity<AV, VM> implements BaseOrderView {

}
