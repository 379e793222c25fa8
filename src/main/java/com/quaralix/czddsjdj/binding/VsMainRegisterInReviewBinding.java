/*
 * Binds the vs_main_register_in_review layout to a MainCyViewModel; its only bound view is the
 * RelativeLayout root. Setting the view model raises dirty bit 0x1 and requests a rebind.
 * executeBindings then attaches the view model's refreshCommand as the root's click command, or
 * null when no view model is set. The static factories inflate the layout or bind an existing view
 * whose root tag matches.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.home.MainCyViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class VsMainRegisterInReviewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * No views are found by id, so the only slot mapBindings fills is the root at index 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout rootLayout;

    private MainCyViewModel viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The constructor replaces the
     * starting -1 with 2.
     */
    private long mDirtyFlags = -1L;


    public VsMainRegisterInReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the root's click command even before a view model
        // arrives.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which the 0x3 mask in executeBindings still
                // matches.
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

        // After setViewModel alone dirtyFlags is 1, and 1 & 3 = 1, so the new view model's
        // refreshCommand is applied. With no bits set, the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                    viewModel = this.viewModel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole root layout is the click target.
            ViewBindingAdapter.clickCommand(this.rootLayout, viewModel != null ? viewModel.refreshCommand : null);
        }
    }

    public static VsMainRegisterInReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisterInReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VsMainRegisterInReviewBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_register_in_review, root, attachToRoot, bindingComponent);
    }
    public static VsMainRegisterInReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisterInReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vs_main_register_in_review, null, false), bindingComponent);
    }
    public static VsMainRegisterInReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisterInReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/vs_main_register_in_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VsMainRegisterInReviewBinding(bindingComponent, view);
    }
}
