/*
 * Holds the root RelativeLayout and four ViewStubProxy wrappers around the stubs vs_unregister,
 * vs_register_in_review, vs_register_not_pass and vs_registered. The binding has no variables of
 * its own. executeBindings only runs pending bindings on whichever stubs have already been
 * inflated. Which stub gets inflated is left to the caller through the public proxies.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.R;

public class FragmentMainCyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each stub is found by id into slots 1 to 4; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rlRoot;
    public final ViewStubProxy vsRegisterInReview;
    public final ViewStubProxy vsRegisterNotPass;
    public final ViewStubProxy vsRegistered;
    public final ViewStubProxy vsUnregister;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_unregister, 1);
        sViewsWithIds.put(R.id.vs_register_in_review, 2);
        sViewsWithIds.put(R.id.vs_register_not_pass, 3);
        sViewsWithIds.put(R.id.vs_registered, 4);
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainCyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rlRoot = ((RelativeLayout) bindings[0]);
        this.rlRoot.setTag(null);
        // The proxy holds the stub until it is inflated, and its getBinding stays null until then.
        // setContainingBinding ties the inflated layout's binding to this one.
        this.vsRegisterInReview = new ViewStubProxy((ViewStub) bindings[2]);
        this.vsRegisterInReview.setContainingBinding(this);
        this.vsRegisterNotPass = new ViewStubProxy((ViewStub) bindings[3]);
        this.vsRegisterNotPass.setContainingBinding(this);
        this.vsRegistered = new ViewStubProxy((ViewStub) bindings[4]);
        this.vsRegistered.setContainingBinding(this);
        this.vsUnregister = new ViewStubProxy((ViewStub) bindings[1]);
        this.vsUnregister.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables the only flag is 0x1, a full refresh. executeBindings does not
                // test it and visits the stubs on every pass.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this always reports no change handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each check skips a stub that has not been inflated. For an inflated one,
        // executeBindingsOn runs that child binding's pending updates within this pass. Stubs are
        // visited in the order in review, not passed, registered, unregistered.
        if (this.vsRegisterInReview.getBinding() != null) {
            executeBindingsOn(this.vsRegisterInReview.getBinding());
        }
        if (this.vsRegisterNotPass.getBinding() != null) {
            executeBindingsOn(this.vsRegisterNotPass.getBinding());
        }
        if (this.vsRegistered.getBinding() != null) {
            executeBindingsOn(this.vsRegistered.getBinding());
        }
        if (this.vsUnregister.getBinding() != null) {
            executeBindingsOn(this.vsUnregister.getBinding());
        }
    }
    public static FragmentMainCyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainCyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMainCyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_cy, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainCyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainCyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_main_cy, null, false), bindingComponent);
    }
    public static FragmentMainCyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainCyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of fragment_main_cy is accepted; anything else throws.
        if ("layout/fragment_main_cy_0".equals(view.getTag())) {
            return new FragmentMainCyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
