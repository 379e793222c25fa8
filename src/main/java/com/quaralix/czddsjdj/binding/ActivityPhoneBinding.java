/*
 * Connects the phone-entry layout to a LoginViewModel: the button runs the model's nextCommand and
 * the clickable text runs its layRuleCommand. Changes are tracked in a dirty-flag mask, where
 * setLoginvm ORs in 0x1 and invalidateAll replaces it with 0x2, each then asking for a rebind.
 * executeBindings takes and clears that mask under the object's lock and, if either bit was set,
 * reapplies both click commands together. The static inflate and bind methods create an instance
 * from the layout after checking the root view's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.login.LoginViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityPhoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Fixes the area-code text at slot 3 and the phone input at slot 4 of the bindings array.
        viewsWithIds.put(R.id.tv_86, 3);
        viewsWithIds.put(R.id.et_phone, 4);
    }
    // views
    public final Button button;
    public final EditText phoneInput;
    public final TextView areaCodeText;
    // variables
    private LoginViewModel loginVM;

    private final RelativeLayout rootLayout;
    private final TextView clickableText;
    /**
     * Begins with every bit set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 button, 2 clickable text, 3 area-code text, 4 phone input.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.phoneInput = (EditText) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableText = (TextView) bindings[2];
        this.clickableText.setTag(null);
        this.areaCodeText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any pending bits are replaced by 0x2, which still passes the 0x3 test in
            // executeBindings.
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
            // Only variable id 69 is handled; other ids return false and leave state alone.
            case 69 :
                setLoginvm((LoginViewModel) variable);
                return true;
            default:
            {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setLoginvm(LoginViewModel loginVM) {
        this.loginVM = loginVM;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Listeners hear of the change first; the new model's commands reach the views only on the
        // rebind.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public LoginViewModel getLoginvm() {
        return loginVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps a concurrent setLoginvm from being wiped out;
            // its bit lands after the copy and triggers another pass.
            mDirtyFlags = 0;
        }
        LoginViewModel loginVM = this.loginVM;
        ReplyCommand nextCommandGetValue = null;
        ReplyCommand layRuleCommandGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both commands null, and those nulls are still handed to the
                // views below.
                if (loginVM != null) {
                    // read loginVM.nextCommand
                    nextCommandGetValue = loginVM.nextCommand;
                    // read loginVM.layRuleCommand
                    layRuleCommandGetValue = loginVM.layRuleCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are rebound whenever either bit is set; there is no per-view flag.
            ViewBindingAdapter.clickCommand(this.button, nextCommandGetValue);
            ViewBindingAdapter.clickCommand(this.clickableText, layRuleCommandGetValue);
        }
    }

    public static ActivityPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_phone, null, false), bindingComponent);
    }

    public static ActivityPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is null or differs from this exact string.
        if (!"layout/activity_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loginVM
        flag 1 (0x2L): null
    flag mapping end*/
}
