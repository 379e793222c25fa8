/*
 * Binds the root LinearLayout of the province screen so that a click on it runs the presenter's
 * closeCommand; the CardView and the XRecyclerView are only exposed for the caller to configure.
 * Setting the presenter or calling invalidateAll records a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and hands the command to
 * ViewBindingAdapter.clickCommand. Every static inflate and bind method ends in the constructor,
 * which starts the first pass through invalidateAll.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.province.RegisterProvincePresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragRegisterProvinceBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * cvColor and xrv are found by id into slots 1 and 2; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final CardView cvColor;
    private final LinearLayout llRoot;
    public final XRecyclerView xrv;
    // variables
    private RegisterProvincePresenter viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_color, 1);
        sViewsWithIds.put(R.id.xrv, 2);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragRegisterProvinceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cvColor = ((CardView) bindings[1]);
        this.llRoot = ((LinearLayout) bindings[0]);
        // Only the root is found by tag, so only its tag is cleared.
        this.llRoot.setTag(null);
        this.xrv = ((XRecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so a full refresh rebinds
                // closeCommand even when no presenter is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, 0x1 or 0x2, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids return false without touching the binding.
            case 137 :
                setViewModel((RegisterProvincePresenter) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The presenter is not observed. closeCommand is read again only after this setter or
     * invalidateAll.
     */
    public void setViewModel(RegisterProvincePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 alone satisfies the 0x3 mask, so the next pass reads closeCommand from this
            // presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public RegisterProvincePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter call made during the view update queue
            // another pass.
            mDirtyFlags = 0;
        }
        RegisterProvincePresenter viewModel = this.viewModel;
        ReplyCommand closeCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves closeCommand null, and that null is still passed to the
            // root's click adapter.
            if (viewModel != null) {
                closeCommand = viewModel.closeCommand;
            }
        }
        // Applied under the same 0x3 mask as the read above, so any pass triggered by either bit
        // updates the root's click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.llRoot, closeCommand);
        }
    }
    public static FragRegisterProvinceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragRegisterProvinceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragRegisterProvinceBinding)DataBindingUtil.inflate(inflater, R.layout.frag_register_province, root, attachToRoot, bindingComponent);
    }
    public static FragRegisterProvinceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragRegisterProvinceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_register_province, null, false), bindingComponent);
    }
    public static FragRegisterProvinceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragRegisterProvinceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of frag_register_province is accepted; any other tag
        // makes it throw.
        if ("layout/frag_register_province_0".equals(view.getTag())) {
            return new FragRegisterProvinceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
