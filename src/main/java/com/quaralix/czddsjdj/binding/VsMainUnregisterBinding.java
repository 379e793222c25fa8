/*
 * Binds the vs_main_unregister layout to a MainCyViewModel, attaching the view model's
 * registerCommand to the submit button. Setting the view model raises dirty bit 0x1 and
 * invalidateAll sets 0x2, and both request a rebind. executeBindings snapshots and clears the bits
 * and reapplies the click command when either bit is set, passing null when no view model is held.
 * The static factories inflate the layout or bind an existing view whose root tag matches.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.home.MainCyViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class VsMainUnregisterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * No views are found by id; the root and the button are both reached through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    public final Button submitButton;

    private MainCyViewModel viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the constructor replaces the
     * starting -1 with 2.
     */
    private long mDirtyFlags = -1L;


    public VsMainUnregisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the button at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.submitButton = (Button)bindings[1];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the button's command is set even before a view model
        // arrives.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 2 absorbs any pending 0x1 bit, since the 0x3 mask
                // matches either one.
                this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 137 is accepted; other ids return false. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 137 :
                setViewModel((MainCyViewModel) variable);
            break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainCyViewModel viewModel) {
        // Stores the view model before raising its bit, so the pass that sees the bit reads the
        // new value.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public MainCyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the setters' lock keeps a bit raised mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainCyViewModel viewModel = null;

        // After setViewModel alone dirtyFlags is 1, and 1 & 3 = 1, so the button is rebound. With
        // no bits set, the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                    viewModel = this.viewModel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing view model passes a null command.
            ViewBindingAdapter.clickCommand(this.submitButton, viewModel != null ? viewModel.registerCommand : null);
        }
    }

    public static VsMainUnregisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainUnregisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VsMainUnregisterBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_unregister, root, attachToRoot, bindingComponent);
    }
    public static VsMainUnregisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainUnregisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vs_main_unregister, null, false), bindingComponent);
    }
    public static VsMainUnregisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainUnregisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/vs_main_unregister_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VsMainUnregisterBinding(bindingComponent, view);
    }
}
