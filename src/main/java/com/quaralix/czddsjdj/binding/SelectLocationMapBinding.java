/*
 * Wraps the inflated select-location map layout, keeps references to its views, and wires five
 * click targets to commands taken from a SelectLocationMapViewModel. Setting a model through
 * setViewModel or setVariable marks the binding dirty and schedules a rebind. executeBindings then
 * snapshots and clears the dirty bits under the object lock, and hands each command to
 * ViewBindingAdapter.clickCommand for its view. The static inflate and bind methods are the entry
 * points: the root-aware inflate goes through DataBindingUtil, while the others inflate detached
 * and call bind, which checks the root tag before constructing.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.citylocation.locationmap.SelectLocationMapViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SelectLocationMapBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps resource ids of views used in no expression to their slots in the array mapBindings
     * returns. Slots 6 to 12 come after the root in slot 0 and the five bound views in slots 1 to
     * 5.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_title, 6);
        viewIds.put(R.id.iv_circle, 7);
        viewIds.put(R.id.mapView, 8);
        viewIds.put(R.id.rl_location, 9);
        viewIds.put(R.id.iv_marker, 10);
        viewIds.put(R.id.tv_loc_name, 11);
        viewIds.put(R.id.tv_loc_detail, 12);
    }

    public final ImageView ivCircle;
    public final ImageView ivMarker;
    public final RelativeLayout llTitle;
    public final MapView mapView;
    private final LinearLayout rootLayout;
    private final ImageView ivBack;
    public final RelativeLayout rlLocation;
    public final TextView tvAction1;
    public final TextView tvAction2;
    public final TextView tvAction3;
    public final TextView tvLocDetail;
    public final TextView tvLocName;
    public final TextView tvAction4;
    /**
     * Read only in executeBindings. While it is null, every command passed to the views is null.
     */
    private SelectLocationMapViewModel viewModel;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public SelectLocationMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, indexed 0 to 12. Every index cast below must stay under this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIds);
        this.ivCircle = (ImageView) bindings[7];
        this.ivMarker = (ImageView) bindings[10];
        this.llTitle = (RelativeLayout) bindings[6];
        this.mapView = (MapView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // later code may use the tag freely. Id-only views such as ivCircle carry no such marker
        // and are left alone.
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[5];
        this.ivBack.setTag(null);
        this.rlLocation = (RelativeLayout) bindings[9];
        this.tvAction1 = (TextView) bindings[1];
        this.tvAction1.setTag(null);
        this.tvAction2 = (TextView) bindings[2];
        this.tvAction2.setTag(null);
        this.tvAction3 = (TextView) bindings[4];
        this.tvAction3.setTag(null);
        this.tvLocDetail = (TextView) bindings[12];
        this.tvLocName = (TextView) bindings[11];
        this.tvAction4 = (TextView) bindings[3];
        this.tvAction4.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so the five views
        // receive commands even before a model is set. Those commands are all null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending view-model bit is dropped. Bit 1 alone
            // still passes the 0x3 mask in executeBindings, so the same rebind happens.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each setter or invalidateAll call.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 137:
                setViewModel((SelectLocationMapViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(SelectLocationMapViewModel viewModel) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // For example, after a finished bind the flags are 0. This call makes them 0x1, and 0x1 &
        // 0x3 = 1, so the next executeBindings reapplies all five commands.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public SelectLocationMapViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int i) {
        // The super constructor was given zero local observable fields, so nothing is observed and
        // no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs while bindings execute
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand cancelCommand = null;
        ReplyCommand selectCityCommand = null;
        ReplyCommand selectPoiCommand = null;
        ReplyCommand locateCommand = null;
        ReplyCommand confirmCommand = null;
        SelectLocationMapViewModel viewModel = this.viewModel;

        // Both bits lead to the same work: any nonzero flag value refetches every command from the
        // current model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                cancelCommand = viewModel.backClickCommand;
                selectCityCommand = viewModel.cityClickCommand;
                selectPoiCommand = viewModel.searchClickCommand;
                locateCommand = viewModel.locationClickCommand;
                confirmCommand = viewModel.confirmClickCommand;
            }
        }
        // Runs whenever the first block ran, so a null model still passes null to each of the five
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.ivBack, cancelCommand);
            ViewBindingAdapter.clickCommand(this.tvAction1, confirmCommand);
            ViewBindingAdapter.clickCommand(this.tvAction2, selectCityCommand);
            ViewBindingAdapter.clickCommand(this.tvAction3, locateCommand);
            ViewBindingAdapter.clickCommand(this.tvAction4, selectPoiCommand);
        }
    }

    public static SelectLocationMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectLocationMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds the binding itself. The cast
        // relies on this layout resolving to this class.
        return (SelectLocationMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_location_map, root, attachToRoot, bindingComponent);
    }

    public static SelectLocationMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectLocationMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_select_location_map, null, false), bindingComponent);
    }

    public static SelectLocationMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectLocationMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this check, since equals(null) is false. The exception message
        // then reads "view tag isn't correct on view:null".
        if (!"layout/activity_select_location_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectLocationMapBinding(bindingComponent, view);
    }
}
