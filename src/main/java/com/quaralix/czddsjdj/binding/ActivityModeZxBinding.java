/*
 * Connects the activity_mode_zx layout to two variables. A ZXRouteBean supplies the start and end
 * address details for two text views, and a ZXModeViewModel supplies two commands that become
 * click handlers. The setters store the variable, OR a bit into mDirtyFlags (0x1 route, 0x2 view
 * model, 0x4 everything) and request a rebind. executeBindings later snapshots those bits and
 * refreshes only the views whose inputs changed. The route is also observed, so a change
 * notification on it marks it dirty again.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.bean.ZXRouteBean;
import com.quaralix.czddsjdj.main.mode.ZXModeViewModel;
import com.zalnonix.ui.widget.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityModeZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the views reached by id alone. The five views used in binding expressions take
     * slots 1 to 5 and are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rg_mode, 7);
        sViewsWithIds.put(R.id.rb_mode_optional, 8);
        sViewsWithIds.put(R.id.rb_mode_all, 9);
        sViewsWithIds.put(R.id.tv_route_center, 10);
        sViewsWithIds.put(R.id.ll_route, 11);
        sViewsWithIds.put(R.id.iv_route, 12);
        sViewsWithIds.put(R.id.state_layout_range, 13);
        sViewsWithIds.put(R.id.rl_range, 14);
        sViewsWithIds.put(R.id.tv_range_center, 15);
        sViewsWithIds.put(R.id.xrv_range, 16);
    }

    // views
    public final ImageView ivRoute;
    public final LinearLayout llRoute;
    private final RelativeLayout rootLayout;
    private final TextView tvStartAddress;
    private final TextView tvEndAddress;
    public final RadioButton rbModeAll;
    public final RadioButton rbModeOptional;
    public final RadioGroup rgMode;
    public final RelativeLayout rlRange;
    public final StateLayout stateLayoutRange;
    public final TextView tvSelectStart;
    public final TextView tvRangeCenter;
    public final TextView tvSelectEnd;
    public final TextView tvRouteCenter;
    public final TextView tvConfirm;
    public final TextView tvTitle;
    public final XRecyclerView xrvRange;
    // variables
    private ZXRouteBean mRoute;
    private ZXModeViewModel mViewModel;


    /**
     * Any nonzero value means a pass is pending. The constructor's invalidateAll call replaces the
     * initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityModeZxBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, and setRoute fills it as slot 0.
        super(bindingComponent, root, 1);
        // 17 slots: slot 0 is the root, slots 1 to 5 are the tagged views, and slots 6 to 16 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivRoute = (ImageView) bindings[12];
        this.llRoute = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Views found through their tags have those tags cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvStartAddress = (TextView) bindings[3];
        this.tvStartAddress.setTag(null);
        this.tvEndAddress = (TextView) bindings[4];
        this.tvEndAddress.setTag(null);
        this.rbModeAll = (RadioButton) bindings[9];
        this.rbModeOptional = (RadioButton) bindings[8];
        this.rgMode = (RadioGroup) bindings[7];
        this.rlRange = (RelativeLayout) bindings[14];
        this.stateLayoutRange = (StateLayout) bindings[13];
        this.tvSelectStart = (TextView) bindings[2];
        this.tvSelectStart.setTag(null);
        this.tvRangeCenter = (TextView) bindings[15];
        this.tvSelectEnd = (TextView) bindings[5];
        this.tvSelectEnd.setTag(null);
        this.tvRouteCenter = (TextView) bindings[10];
        this.tvConfirm = (TextView) bindings[1];
        this.tvConfirm.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.xrvRange = (XRecyclerView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the invalidate-all bit. It matches both the 0x5 and the 0x6 masks in
                // executeBindings, so the next pass rewrites the two address texts and all three
                // click commands.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A known id paired with a value of the wrong type throws ClassCastException in the cast
        // below; it does not return false.
        boolean variableSet = true;
        // 113 and 137 are the generated ids of the "route" and "viewModel" variables
        switch (variableId) {
            case 113 :
                setRoute((ZXRouteBean) variable);
                return true;
            case 137 :
                setViewModel((ZXModeViewModel) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setRoute(ZXRouteBean Route) {
        // Moves the slot-0 observation to this route, so later change notifications from it arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Route);
        this.mRoute = Route;
        synchronized (this) {
            // Sets only the route bit. For example, a lone setRoute leaves 0x1: 0x1 & 0x5 is
            // nonzero, so the texts are rewritten, while 0x1 & 0x6 is 0, so the click handlers are
            // not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public ZXRouteBean getRoute() {
        return mRoute;
    }

    public void setViewModel(ZXModeViewModel ViewModel) {
        // The view model is not registered for observation. Its commands are reread only when this
        // setter or invalidateAll runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public ZXModeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and it holds the route registered in setRoute. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onRouteChanged((ZXRouteBean) object, fieldId);
        }
        return false;
    }
    private boolean onRouteChanged(ZXRouteBean Route, int fieldId) {
        // Only field id 0 marks the route dirty. A notification for any other field returns false
        // and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set by a setter after this
            // point triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String routeStartAddressDetail = null;
        String routeEndAddressDetail = null;
        ReplyCommand viewModelUserSummerCommand = null;
        ZXRouteBean route = mRoute;
        ReplyCommand viewModelZxChangeCommand = null;
        ZXModeViewModel viewModel = mViewModel;

        // 0x5 is the route bit 0x1 or the invalidate-all bit 0x4. With a null route, both strings
        // stay null and are passed to the text views as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (route != null) {
                    // read route.startAddressDetail
                    routeStartAddressDetail = route.getStartAddressDetail();
                    // read route.endAddressDetail
                    routeEndAddressDetail = route.getEndAddressDetail();
                }
        }
        // 0x6 is the view-model bit 0x2 or the invalidate-all bit 0x4. With a null view model,
        // both commands stay null and are passed to the click adapter as null.
        if ((dirtyFlags & 0x6L) != 0) {



                // viewModelUserSummerCommand receives submitCommand and viewModelZxChangeCommand
                // receives routeClickCommand; the local names do not match the fields they read.
                if (viewModel != null) {
                    // read viewModel.userSummerCommand
                    viewModelUserSummerCommand = viewModel.submitCommand;
                    // read viewModel.zxChangeCommand
                    viewModelZxChangeCommand = viewModel.routeClickCommand;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvStartAddress, routeStartAddressDetail);
            TextViewBindingAdapter.setText(this.tvEndAddress, routeEndAddressDetail);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The start and end selectors share routeClickCommand, while tvConfirm gets
            // submitCommand.
            ViewBindingAdapter.clickCommand(this.tvSelectStart, viewModelZxChangeCommand);
            ViewBindingAdapter.clickCommand(this.tvSelectEnd, viewModelZxChangeCommand);
            ViewBindingAdapter.clickCommand(this.tvConfirm, viewModelUserSummerCommand);
        }
    }
    public static ActivityModeZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModeZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityModeZxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_mode_zx, root, attachToRoot, bindingComponent);
    }
    public static ActivityModeZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModeZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_mode_zx, null, false), bindingComponent);
    }
    public static ActivityModeZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModeZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, including one with a null tag,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_mode_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModeZxBinding(bindingComponent, view);
    }
}
