/*
 * Holds the order screen's root LinearLayout and its XRecyclerView, and keeps an OrderBean
 * variable. executeBindings writes nothing to any view: it only takes and clears the dirty bits,
 * so the recycler view is set up by the caller through the public xrvOrder field. Change handling
 * covers one observable slot, in which a whole-object change on an OrderBean sets bit 0x1.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentMainOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The recycler view is found by the id R.id.xrv into slot 1; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout llRoot;
    public final XRecyclerView xrvOrder;
    // variables
    private OrderBean orderBean;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrv, 1);
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observable slot, slot 0, which onFieldChange routes to
        // handleOrderBeanChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = ((LinearLayout) bindings[0]);
        this.llRoot.setTag(null);
        this.xrvOrder = ((XRecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Since executeBindings reads no values, the pass it
                // requests only clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a pass has cleared every bit.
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
            // Only this id reaches setOrderBean; any other returns false.
            case 83 :
                setOrderBean((OrderBean) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderBean(OrderBean orderBean) {
        // Stores the bean only: no dirty bit is set, no observer is registered and no rebind is
        // requested here.
        this.orderBean = orderBean;
    }
    public OrderBean getOrderBean() {
        return orderBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only declared slot; any other slot returns false.
                return handleOrderBeanChange((OrderBean) object, fieldId);
        }
        return false;
    }
    private boolean handleOrderBeanChange(OrderBean OrderBean, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Field id 0, a whole-object change, sets 0x1 and returns true so a rebind is
            // scheduled; any other field id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock makes hasPendingBindings return false after this
            // pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    public static FragmentMainOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMainOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_main_order, null, false), bindingComponent);
    }
    public static FragmentMainOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of fragment_main_order is accepted; anything else throws
        // with the tag in the message.
        if ("layout/fragment_main_order_0".equals(view.getTag())) {
            return new FragmentMainOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
