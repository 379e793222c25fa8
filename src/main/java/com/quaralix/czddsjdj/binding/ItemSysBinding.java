/*
 * Holds the views of a system-message row: the root, a time text and a content text, with the last
 * two found by id and public. It keeps a SystemBean variable and the same dirtyFlags bookkeeping
 * as the other bindings, but executeBindings only takes and clears the pending bits and writes to
 * no view. The static inflate and bind methods create it from the item_sys layout after checking
 * the root's tag.
 */
package com.quaralix.czddsjdj.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.system.bean.SystemBean;

public class ItemSysBinding extends android.databinding.ViewDataBinding{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // Places the time text at slot 1 and the content text at slot 2 of the three-slot
            // bindings array; slot 0 is the tagged root.
            sViewsWithIds.put(R.id.tv_sys_time, 1);
            sViewsWithIds.put(R.id.tv_sys_content, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView contentText;
    public final android.widget.TextView timeText;
    // variables
    private com.quaralix.czddsjdj.main.frag.my.system.bean.SystemBean sysBean;
    // 0x1: sysBean changed, 0x2: full rebind
    private long dirtyFlags = -1L;

    public ItemSysBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observable local field, slot 0, which onFieldChange routes to
        // onChangeSysBean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        // The two views found by id keep their tags; only the root has setTag(null) called on it.
        this.timeText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and keeps hasPendingBindings true until executeBindings
                // runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only variable id 125 and casts the value to SystemBean; other ids return
            // false.
            case 125 :
                setSysBean((com.quaralix.czddsjdj.main.frag.my.system.bean.SystemBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSysBean(SystemBean SysBean) {
        // Stores the reference and nothing more: no bit is set, no observer is registered and no
        // rebind is requested.
        this.sysBean = SysBean;
    }
    public SystemBean getSysBean() {
        return sysBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSysBean((SystemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSysBean(SystemBean SysBean, int fieldId) {
        // fieldId 0 sets 0x1 and returns true; any other property id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; that is all this pass does, and
        // hasPendingBindings is false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ItemSysBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSysBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSysBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_sys, root, attachToRoot, bindingComponent);
    }
    public static ItemSysBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSysBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_sys, null, false), bindingComponent);
    }
    public static ItemSysBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSysBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/item_sys_0"; any other tag throws a RuntimeException
        // that reports it.
        if (!"layout/item_sys_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSysBinding(bindingComponent, view);
    }
}
