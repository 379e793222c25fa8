/*
 * Connects the advice layout to an AdvicePresenter, wiring the submit button's click to its
 * submitCommand. A dirty-flag mask tracks what changed: setAdVM ORs in 0x1, invalidateAll replaces
 * it with 0x2, and both request a rebind. executeBindings takes and clears the mask under the
 * object's lock, then reapplies the click command if either bit was set. The static inflate and
 * bind methods build an instance from the layout, checking the root view's tag first.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.set.advice.AdvicePresenter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityAdviceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Gives the input and length views fixed slots 2 and 3 in the array mapBindings fills.
        viewsWithIds.put(R.id.et_advice, 2);
        viewsWithIds.put(R.id.tv_used_length, 3);
    }
    // views
    public final EditText adviceInput;
    public final Button submitButton;
    public final TextView usedLengthText;
    // variables
    private AdvicePresenter adVM;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityAdviceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 submit button, 2 input, 3 length text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.adviceInput = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usedLengthText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, which executeBindings treats the same as a
            // presenter change.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the only variable accepted; any other id returns false and changes nothing.
            case 2 :
                setAdVM((AdvicePresenter) variable);
                return true;
            default:
            {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setAdVM(AdvicePresenter adVM) {
        this.adVM = adVM;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // The new presenter is not read here; its command is applied only when executeBindings
        // runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public AdvicePresenter getAdVM() {
        return adVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the same lock means a change arriving during binding sets fresh bits
            // and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvicePresenter adVM = this.adVM;
        ReplyCommand submitCommandGetValue = null;

        // 0x3 covers both the presenter bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no presenter the command stays null, and null is what the button receives.
                if (adVM != null) {
                    // read adVM.submitCommand
                    submitCommandGetValue = adVM.submitCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.submitButton, submitCommandGetValue);
        }
    }

    public static ActivityAdviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAdviceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_advice, root, attachToRoot, bindingComponent);
    }

    public static ActivityAdviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdviceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_advice, null, false), bindingComponent);
    }

    public static ActivityAdviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdviceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any tag other than this exact string throws.
        if (!"layout/activity_advice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdviceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): adVM
        flag 1 (0x2L): null
    flag mapping end*/
}
