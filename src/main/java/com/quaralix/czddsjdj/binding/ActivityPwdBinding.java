/*
 * Connects the password layout to a PwdPresenter, routing clicks on three views to the presenter's
 * login, visibility and forget commands. A dirty-flag mask records pending work: setPwdvm ORs in
 * 0x1 and invalidateAll replaces it with 0x2, and both request a rebind. executeBindings snapshots
 * and clears the mask under the object's lock and, when either bit is set, reapplies all three
 * click commands at once. The static inflate and bind methods build an instance from the layout,
 * refusing a root view with the wrong tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.login.password.PwdPresenter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the password input is registered by id, landing at slot 4 of the bindings array.
        viewsWithIds.put(R.id.et_pwd, 4);
    }
    // views
    public final Button loginButton;
    public final EditText pwdInput;
    public final ImageView visibilityToggle;
    public final TextView forgotPasswordText;
    // variables
    private PwdPresenter pwdVM;

    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 visibility toggle, 2 forgot-password text, 3 login button, 4
        // password input.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        this.pwdInput = (EditText) bindings[4];
        this.visibilityToggle = (ImageView) bindings[1];
        this.visibilityToggle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgotPasswordText = (TextView) bindings[2];
        this.forgotPasswordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Discards any pending bits in favour of 0x2, which is enough for executeBindings to
            // rebind everything.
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
            // Variable id 97 is the only one recognised; any other id yields false with no side
            // effect.
            case 97 :
                setPwdvm((PwdPresenter) variable);
                return true;
            default:
            {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setPwdvm(PwdPresenter pwdVM) {
        this.pwdVM = pwdVM;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Observers are told before the rebind is queued; the presenter's commands are read only
        // later in executeBindings.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public PwdPresenter getPwdvm() {
        return pwdVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked block means a setPwdvm call during binding sets a
            // new bit afterwards and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PwdPresenter pwdVM = this.pwdVM;
        ReplyCommand visibilityCommandGetValue = null;
        ReplyCommand forgetCommandGetValue = null;
        ReplyCommand loginCommandGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no presenter all three commands stay null, and those nulls are still
                // applied to the views.
                if (pwdVM != null) {
                    // read pwdVM.visibilityCommand
                    visibilityCommandGetValue = pwdVM.visibilityCommand;
                    // read pwdVM.forgetCommand
                    forgetCommandGetValue = pwdVM.forgetCommand;
                    // read pwdVM.loginCommand
                    loginCommandGetValue = pwdVM.loginCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are rebound together; a change to the presenter cannot update just
            // one of them.
            ViewBindingAdapter.clickCommand(this.loginButton, loginCommandGetValue);
            ViewBindingAdapter.clickCommand(this.visibilityToggle, visibilityCommandGetValue);
            ViewBindingAdapter.clickCommand(this.forgotPasswordText, forgetCommandGetValue);
        }
    }

    public static ActivityPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pwd, null, false), bindingComponent);
    }

    public static ActivityPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or any other string throws instead of binding.
        if (!"layout/activity_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pwdVM
        flag 1 (0x2L): null
    flag mapping end*/
}
