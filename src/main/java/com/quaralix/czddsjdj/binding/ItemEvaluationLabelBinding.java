/*
 * Binds a label item layout, a RelativeLayout root with a TextView, that shows the title of an
 * EvaluationLabelBean. The bean arrives through setBean or setVariable(14, ...) and is observed in
 * slot 0. A change to the whole bean sets dirty bit 0x1, a change to field 130 sets 0x2, and
 * invalidateAll sets 0x4. Each of these requests a rebind. In executeBindings any set bit reloads
 * the title from the bean and pushes it into the TextView.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationLabelBean;

/**
 * 标签
 */
public class ItemEvaluationLabelBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView title;
    /**
     * Held only so that its binding tag can be cleared in the constructor.
     */
    private final RelativeLayout root;

    private EvaluationLabelBean bean;
    /**
     * Each bit marks a reason to rebind; -1 makes the first hasPendingBindings call true before
     * any pass has run.
     */
    private long dirtyFlags = -1;

    public ItemEvaluationLabelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 2 is the size of the view array: index 0 is the root and index 1 the title, both found
        // by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the title is filled even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4 alone; the 0x7 mask still catches it, so the
            // result is a full refresh.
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
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            case 14:
                setBean(
                        (EvaluationLabelBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(EvaluationLabelBean Bean) {
        // Must run before the bean is stored, so the old bean's listener is detached and later
        // changes to that bean no longer mark this binding dirty.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // The flag is set before the rebind is requested, so the scheduled pass sees bit 0x1.
        super.requestRebind();
    }

    public EvaluationLabelBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((EvaluationLabelBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(EvaluationLabelBean object, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole bean changed, and it is treated the same as replacing the
            // bean.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets a bit of its own, 0x2; executeBindings handles it like the other bits, since
            // the 0x7 mask covers all three.
            case 130: {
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
            dirtyFlags = this.dirtyFlags;
            // Resetting inside the lock means that a bit set by another thread after this point
            // waits for the next pass and is not wiped.
            this.dirtyFlags = 0;
        }
        String title = null;
        EvaluationLabelBean bean = this.bean;

        if ((dirtyFlags & 0x7L) != 0) {

            // With no bean the title stays null, so the TextView is given null text.
            if (bean != null) {
                // read bean.title
                title = bean.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    public static ItemEvaluationLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluationLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemEvaluationLabelBinding) DataBindingUtil.<ItemEvaluationLabelBinding>inflate(inflater, R.layout.item_evaluation_label, root, attachToRoot, bindingComponent);
    }

    public static ItemEvaluationLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluationLabelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_evaluation_label, null, false), bindingComponent);
    }

    public static ItemEvaluationLabelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEvaluationLabelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, so the casts in the
        // constructor cannot fail on a view from another layout.
        if (!"layout/item_evaluation_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEvaluationLabelBinding(bindingComponent, view);
    }
}
