/*
 * Connects the activity_choose_bank layout to Java fields: bind checks the root's layout tag, the
 * root LinearLayout is found by binding tag, and the RecyclerView is found by its id and exposed
 * as xrv. A ChooseBankViewModel can be stored through setVariable or its setter and read back, but
 * executeBindings writes no view and only takes and clears the dirty flags. Every inflate overload
 * ends in DataBindingUtil or in bind, and bind does the tag check and construction.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.wallet.choosebank.ChooseBankViewModel;

public class ChooseBankBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the RecyclerView's id slot 1 of the bindings array, so mapBindings finds it by id
     * rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xrv, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private ChooseBankViewModel mchooseBankVM;

    // status bit map
    private long mDirtyFlags = -1L;

    @NonNull
    public final RecyclerView xrv;

    /**
     * There are two slots: slot 0 is the tagged root and slot 1 is the RecyclerView. The root's
     * tag is cleared once it is found, setRootTag then records this binding on the root, and
     * invalidateAll schedules the first pass.
     */
    public ChooseBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xrv = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with the single bit 0x2, so hasPendingBindings stays true until
     * executeBindings runs.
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
     * Only id 24 is accepted; any other id returns false. A value of the wrong type for id 24
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 24 :
                setChooseBankVM((ChooseBankViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind.
     */
    public void setChooseBankVM(@Nullable ChooseBankViewModel ChooseBankVM) {
        this.mchooseBankVM = ChooseBankVM;
    }
    @Nullable
    public ChooseBankViewModel getChooseBankVM() {
        return mchooseBankVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change made during a pass is kept for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChooseBankBinding)DataBindingUtil.<ChooseBankBinding>inflate(inflater, com.quaralix.czddsjdj.R.layout.activity_choose_bank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.activity_choose_bank, null, false), bindingComponent);
    }
    @NonNull
    public static ChooseBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view whose tag is not this layout's marker is rejected, so a view from another layout is
     * never cast into these fields. inflate(inflater) reaches this check with a view inflated
     * without a parent.
     */
    @NonNull
    public static ChooseBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseBankBinding(bindingComponent, view);
    }
}
