/*
 * Binds one appraisal item layout whose single TextView shows the content string of an
 * EvaluationAppraisesBean. A caller gets an instance from inflate or bind, then passes a bean
 * through setBean or setVariable(14, ...). setBean puts the bean in observed slot 0, so later
 * property changes on it reach onFieldChange and onChangeBean. Each of these paths ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then copies the flags, clears them and writes
 * the text, and every access to dirtyFlags runs under synchronized(this).
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationAppraisesBean;

/**
 * 评价
 */
public class ItemEvaluationAppraisesBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView content;
    private EvaluationAppraisesBean bean;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first pass. Bit
     * 0x1 marks a new or wholly changed bean, 0x2 a single changed bean field, and 0x4 a full
     * invalidation.
     */
    private long dirtyFlags = -1;

    public ItemEvaluationAppraisesBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the one observed-field slot that setBean fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Index 0, the root TextView, is the only tracked view; sViewsWithIds is null because no
        // view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[0];
        // Clears the tag used to find the view, so it is not treated as a binding target again.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 lies inside the 0x7 mask that executeBindings tests, so
            // the next pass rewrites the text whatever the bean holds.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setBean(
                        (EvaluationAppraisesBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(EvaluationAppraisesBean Bean) {
        // Moves the change listener to this bean before storing it, so that only the current
        // bean's changes dirty this binding.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public EvaluationAppraisesBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists, so any other slot returns false and no rebind follows.
                return onChangeBean((EvaluationAppraisesBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(EvaluationAppraisesBean object, int fieldId) {
        // Returning true tells the base class that a rebind is due; field ids other than 0 and 33
        // return false and leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset happen under one lock, so a change that arrives during the
            // pass stays set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String CONTENT = null;
        EvaluationAppraisesBean bean = this.bean;

        // Any of the three bits passes the test, e.g. flags 0x2 gives 0x2 & 0x7 = 2. A null bean
        // leaves CONTENT null.
        if (((dirtyFlags & 0x7L) != 0)) {
            if (bean != null) {
                // read bean.content
                CONTENT = bean.getContent();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.content, CONTENT);
        }
    }

    public static ItemEvaluationAppraisesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluationAppraisesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemEvaluationAppraisesBinding) DataBindingUtil.<ItemEvaluationAppraisesBinding>inflate(inflater, R.layout.item_evaluation_appraises, root, attachToRoot, bindingComponent);
    }

    public static ItemEvaluationAppraisesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluationAppraisesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_evaluation_appraises, null, false), bindingComponent);
    }

    public static ItemEvaluationAppraisesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluationAppraisesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Inflating this layout puts this tag on its root; a view from another layout fails here
        // with a RuntimeException instead of a bad cast later.
        if (!"layout/item_evaluation_appraises_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEvaluationAppraisesBinding(bindingComponent, view);
    }
}
