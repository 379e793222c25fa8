/*
 * Binds the order-trace screen layout to an OrderTraceViewModel. The constructor resolves the
 * layout's views into public fields, and the view-model setter marks the binding dirty and
 * schedules a rebind. On that rebind, executeBindings hands the view model's fitBoundsCommand to
 * the back icon as its click command. dirtyFlags is read and written under the binding's own lock,
 * so setters and the rebind pass see a consistent value.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.maps.MapView;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.order.trace.OrderTraceViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityOrderTraceBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array that mapBindings fills; slots 0 and 1 (root and
     * back icon) are absent because they are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dis_time, 2);
        sViewsWithIds.put(R.id.tv_distance, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.ll_trace, 6);
        sViewsWithIds.put(R.id.tb_play, 7);
        sViewsWithIds.put(R.id.rg_trace, 8);
        sViewsWithIds.put(R.id.rb_original, 9);
        sViewsWithIds.put(R.id.rb_trace, 10);
        sViewsWithIds.put(R.id.rb_route, 11);
    }

    public final ImageView ivBack;
    public final LinearLayout llDisTime;
    public final LinearLayout llTrace;
    public final MapView mapView;
    public final RadioButton rbOriginal;
    public final RadioButton rbRoute;
    public final RadioButton rbTrace;
    public final RadioGroup rgTrace;
    public final ToggleButton tbPlay;
    public final TextView tvDistance;
    public final TextView tvTime;
    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full rebind was requested; zero
     * means nothing is pending.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private OrderTraceViewModel viewModel;

    public ActivityOrderTraceBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Starting at -1 makes every bit set, so hasPendingBindings reports true while the
        // constructor is still running, until invalidateAll narrows it to 0x2.
        this.dirtyFlags = -1;
        // 12 is the slot count, so valid indexes are 0 to 11 and match the highest id mapped
        // above.
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Clearing the tag that was used to locate this view leaves it free for other uses once
        // the binding holds a reference.
        this.ivBack.setTag(null);
        this.llDisTime = (LinearLayout) bindings[2];
        this.llTrace = (LinearLayout) bindings[6];
        this.mapView = (MapView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbOriginal = (RadioButton) bindings[9];
        this.rbRoute = (RadioButton) bindings[11];
        this.rbTrace = (RadioButton) bindings[10];
        this.rgTrace = (RadioGroup) bindings[8];
        this.tbPlay = (ToggleButton) bindings[7];
        this.tvDistance = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but executeBindings tests mask 0x3, so a full rebind still
            // covers a pending view-model change.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 137 is the variable id for the view model; any other id returns false so the caller
        // knows this layout has no such variable.
        switch (variableId) {
            case 137:
                setViewModel((OrderTraceViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OrderTraceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Notifies observers of this binding first, then schedules executeBindings to apply the
        // new view model.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public OrderTraceViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered no observable fields, so no field change
        // can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so a setter running during this pass queues its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelFitBoundsCommand = null;
        OrderTraceViewModel viewModel = this.viewModel;

        // With a null view model the command stays null, and the adapter below is still called
        // with null to replace any earlier command.
        if (((dirtyFlags & 0x3) != 0) && (viewModel != null)) {
            viewModelFitBoundsCommand = viewModel.fitBoundsCommand;
        }
        if ((dirtyFlags & 0x3) != 0) {
            ViewBindingAdapter.clickCommand(this.ivBack, viewModelFitBoundsCommand);
        }
    }

    public static ActivityOrderTraceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTraceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through, so the layout is attached only when asked.
        return (ActivityOrderTraceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_trace, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderTraceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTraceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the layout tag is checked before the
        // binding is built.
        return bind(inflater.inflate(R.layout.activity_order_trace, null, false), bindingComponent);
    }

    public static ActivityOrderTraceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTraceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact layout tag; a view from any other layout fails
        // here with its actual tag in the message.
        if (!"layout/activity_order_trace_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderTraceBinding(bindingComponent, view);
    }
}
