/*
 * Wraps the inflated mode-setting layout, which holds a radio group of mode choices and a time
 * row. Five views are wired to time-pick, time-clear and save commands from a ModelViewModel.
 * setModelView stores the model, sets bit 0 and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock, reads the five commands, and hands each to
 * ViewBindingAdapter.clickCommand. The radio buttons and their group are looked up by id only and
 * get no binding. The static inflate and bind methods construct it, and bind requires the expected
 * root tag.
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

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.model.ModelViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SetModelBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Sends the radio group, its three buttons and the time row to slots 6 to 10 by resource id.
     * The five bound views take slots 1 to 5, and the root takes slot 0.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rb_model, 6);
        viewIds.put(R.id.rb_real_time, 7);
        viewIds.put(R.id.rb_make_appointment, 8);
        viewIds.put(R.id.rb_all, 9);
        viewIds.put(R.id.ll_set_model_time, 10);
    }

    public final ImageView ivBack;
    public final ImageView ivArrow;
    public final LinearLayout llSetModelTime;
    private final RelativeLayout rootLayout;
    public final RadioButton rbAll;
    public final RadioButton rbMakeAppointment;
    public final RadioGroup rgModel;
    public final RadioButton rbRealTime;
    public final TextView tvItem1;
    public final TextView tvItem2;
    public final TextView tvItem3;
    /**
     * Stays null until setModelView. While null, every view gets a null command.
     */
    private ModelViewModel viewModel;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public SetModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 to 10. Indices below must stay in that range.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
        this.ivBack = (ImageView) bindings[4];
        // Clears the binding marker on each view found by tag. Id-only views such as the radio
        // buttons are not touched.
        this.ivBack.setTag(null);
        this.ivArrow = (ImageView) bindings[2];
        this.ivArrow.setTag(null);
        this.llSetModelTime = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbAll = (RadioButton) bindings[9];
        this.rbMakeAppointment = (RadioButton) bindings[8];
        this.rgModel = (RadioGroup) bindings[6];
        this.rbRealTime = (RadioButton) bindings[7];
        this.tvItem1 = (TextView) bindings[3];
        this.tvItem1.setTag(null);
        this.tvItem2 = (TextView) bindings[5];
        this.tvItem2.setTag(null);
        this.tvItem3 = (TextView) bindings[1];
        this.tvItem3.setTag(null);
        setRootTag(root);
        // The first bind runs with flags 0x2 and no model, so all five views receive null
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the flags. Any pending bit 0 is absorbed, because bit 1
            // already forces a full reread.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true between a setter or invalidateAll call and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 74 is handled, cast to ModelViewModel; any other value type throws
            // ClassCastException. Unknown ids return false.
            case 74:
                setModelView((ModelViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModelView(ModelViewModel modelView) {
        // The model reference is set without the lock; only the dirty bits are synchronized.
        this.viewModel = modelView;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners for id 74 are told first, and then a rebind is scheduled.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public ModelViewModel getModelView() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int i) {
        // With zero observable fields passed to super, no field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags in one locked step keeps a setter call that lands
            // during binding from being lost.
            this.dirtyFlags = 0;
        }
        ReplyCommand endTimePickCommand = null;
        ReplyCommand startTimePickCommand = null;
        ReplyCommand saveCommand = null;
        ReplyCommand clearEndTimeCommand = null;
        ReplyCommand clearStartTimeCommand = null;
        ModelViewModel modelView = this.viewModel;

        // For example, from flags 0x1: 0x1 & 0x3 = 1, so all five commands are read again from the
        // current model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelView != null) {
                endTimePickCommand = modelView.endTimePickCommand;
                startTimePickCommand = modelView.startTimePickCommand;
                saveCommand = modelView.saveCommand;
                clearEndTimeCommand = modelView.clearEndTimeCommand;
                clearStartTimeCommand = modelView.clearStartTimeCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairing follows the code: ivBack runs clearStartTimeCommand, ivArrow runs
            // clearEndTimeCommand, tvItem3 starts the start-time pick, and tvItem2 saves.
            ViewBindingAdapter.clickCommand(this.ivBack, clearStartTimeCommand);
            ViewBindingAdapter.clickCommand(this.ivArrow, clearEndTimeCommand);
            ViewBindingAdapter.clickCommand(this.tvItem1, endTimePickCommand);
            ViewBindingAdapter.clickCommand(this.tvItem2, saveCommand);
            ViewBindingAdapter.clickCommand(this.tvItem3, startTimePickCommand);
        }
    }

    public static SetModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SetModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and creates the binding; the cast relies on the
        // layout resolving to SetModelBinding.
        return (SetModelBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_model, root, attachToRoot, bindingComponent);
    }

    public static SetModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SetModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_set_model, null, false), bindingComponent);
    }

    public static SetModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SetModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a root from another layout or with a null tag. The message shows that tag.
        if (!"layout/activity_set_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetModelBinding(bindingComponent, view);
    }
}
