/*
 * Attaches a RegisterDriverViewModel's chickDriverTypeCommand as the click handler of the inner
 * RelativeLayout in the activity_choose_driver_type layout. setDriverTypeVM marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings acts when either bit is set: it reads the command
 * from the current model and hands it to ViewBindingAdapter.clickCommand. Both views are found by
 * binding tag, so no id table is kept. Instances come from the inflate overloads or from bind,
 * which checks the root's layout tag first.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.main.frag.cygo.registerdriver.RegisterDriverViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ChooseDriverTypeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because neither view is looked up by id; mapBindings finds both by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final RelativeLayout relativeRoot;
    // variables
    private RegisterDriverViewModel mdriverTypeVM;

    // status bit map
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 holds the LinearLayout root and slot 1 holds the RelativeLayout. Both tags are
     * cleared once found, so the tags do not stay on the views.
     */
    public ChooseDriverTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2. That bit lies inside the 0x3 mask that executeBindings tests, so the
     * first pass after construction binds the click even before any model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 52 is accepted and any other id returns false. A wrong type for id 52 fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 52 :
                setDriverTypeVM((RegisterDriverViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, announces property 52 to this binding's own observers, then schedules a
     * rebind. The click handler is replaced on the next pass, not inside this call.
     */
    public void setDriverTypeVM(@Nullable RegisterDriverViewModel DriverTypeVM) {
        this.mdriverTypeVM = DriverTypeVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public RegisterDriverViewModel getDriverTypeVM() {
        return mdriverTypeVM;
    }

    /**
     * Returns false because the constructor registers no observable fields, so a change made
     * inside the view model never triggers a rebind by itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The command field is read once per pass. If the model later puts a different command in
        // that field, the view keeps the old one until setDriverTypeVM or invalidateAll runs
        // again. With a null model the command stays null, and null is what gets passed to
        // clickCommand.
        RegisterDriverViewModel driverTypeVM = mdriverTypeVM;
        ReplyCommand driverTypeVMChickDriverTypeCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (driverTypeVM != null) {
                driverTypeVMChickDriverTypeCommand = driverTypeVM.chickDriverTypeCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.relativeRoot, driverTypeVMChickDriverTypeCommand);
        }
    }

    @NonNull
    public static ChooseDriverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChooseDriverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChooseDriverTypeBinding)DataBindingUtil.<ChooseDriverTypeBinding>inflate(inflater, com.quaralix.czddsjdj.R.layout.activity_choose_driver_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChooseDriverTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChooseDriverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.activity_choose_driver_type, null, false), bindingComponent);
    }
    @NonNull
    public static ChooseDriverTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException when the tag differs, so only a root inflated from this layout is
     * accepted.
     */
    @NonNull
    public static ChooseDriverTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_driver_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseDriverTypeBinding(bindingComponent, view);
    }
}
