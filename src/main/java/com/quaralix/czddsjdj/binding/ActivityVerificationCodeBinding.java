/*
 * Binds the verification-code screen's layout to an SmsCodeViewModel, wiring the view model's
 * resend command to the resend text as its click command. Callers build the binding through
 * inflate or bind. They then pass the view model to setViewmodel or setVariable, which raises a
 * dirty bit and requests a rebind. executeBindings takes and clears those bits under the lock and
 * rebinds the command when bit 0x1 or 0x2 is set. The tips text and code input are not bound; they
 * are exposed for the screen to use directly.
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
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.login.password.SmsCodeViewModel;
import com.quaralix.czddsjdj.weight.SecurityCodeView;

public class ActivityVerificationCodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the array
     * that mapBindings fills: tv_phone_tips goes to slot 2 and edit_security_code to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_tips, 2);
        sViewsWithIds.put(R.id.edit_security_code, 3);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    private SmsCodeViewModel viewmodel;

    public final TextView resendText;
    public final SecurityCodeView codeInput;
    private final LinearLayout rootLayout;
    public final TextView tipsText;

    public ActivityVerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the resend text, and 2 and 3 come from sViewsWithIds; only
        // the tag-found views get their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.resendText = (TextView) bindings[1];
        this.resendText.setTag(null);
        this.codeInput = (SecurityCodeView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText = (TextView) bindings[2];
        setRootTag(root);
        // Runs last so the first pass binds everything: 0x2 & 0x3 = 2, which passes the check in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            case 138 :
                setViewmodel((SmsCodeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The bit is set under the same lock executeBindings uses, so a change made during a pass is
     * either taken by that pass or left for the next.
     */
    public void setViewmodel(SmsCodeViewModel viewModel) {
        this.viewmodel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public SmsCodeViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under one lock means bits set after this point schedule another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand viewmodelResendCommand = null;
        com.quaralix.czddsjdj.login.password.SmsCodeViewModel viewmodel = this.viewmodel;
        // Either bit qualifies: 0x1 after setViewmodel, 0x2 after invalidateAll; with no view
        // model the command passed on is null.
        if ((dirtyFlags & 0x3L) != 0) {
                viewmodelResendCommand = viewmodel != null ? viewmodel.resendCommand : null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.resendText, viewmodelResendCommand);
        }
    }
    public static ActivityVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityVerificationCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verification_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityVerificationCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVerificationCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_verification_code, null, false), bindingComponent);
    }
    public static ActivityVerificationCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVerificationCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, and the RuntimeException names the tag
        // it carried.
        if (!"layout/activity_verification_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerificationCodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
