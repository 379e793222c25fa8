/*
 * Ties the activity_modity_pwd layout to one ChangePasswordViewModel, whose submitCommand becomes
 * the click handler of btnSubmit. The two password EditTexts are exposed as public fields and have
 * no bindings. setChangePwdModel stores the model, sets bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2, and executeBindings reattaches the handler when either bit is set. The
 * model is held but not observed, so a new submitCommand on the same model is picked up only when
 * the setter or invalidateAll runs again.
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

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.set.changephone.ChangePasswordViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityModifyPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The EditTexts are found by id at slots 2 and 3. btnSubmit takes slot 1 through its tag, and
     * the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_old_pwd, 2);
        sViewsWithIds.put(R.id.et_new_pwd, 3);
    }

    // views
    public final Button btnSubmit;
    public final EditText etNewPwd;
    public final EditText etOldPwd;
    private final LinearLayout rootLayout;
    // variables
    private ChangePasswordViewModel mChangePwdModel;


    private long mDirtyFlags = -1;

    public ActivityModifyPwdBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed slots, because the view model is never registered as an observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[1];
        // Views found through their tags have those tags cleared after mapping.
        this.btnSubmit.setTag(null);
        this.etNewPwd = (EditText) bindings[3];
        this.etOldPwd = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit. Because 0x2 & 0x3 is nonzero, the next pass
                // reattaches the submit command.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 20 is accepted. Any other id returns false, which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        // 20 is the generated id of the "changePwdModel" variable
        switch (variableId) {
            case 20 :
                setChangePwdModel((ChangePasswordViewModel) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setChangePwdModel(ChangePasswordViewModel ChangePwdModel) {
        this.mChangePwdModel = ChangePwdModel;
        synchronized (this) {
            // For example, after the constructor's 0x2 has been executed, this leaves 0x1, and 0x1
            // & 0x3 still passes the checks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public ChangePasswordViewModel getChangePwdModel() {
        return mChangePwdModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running after this
            // point sets a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel changePwdModel = mChangePwdModel;
        ReplyCommand changePwdModelSubmitCommand = null;

        // 0x3 covers both the model bit and the invalidate-all bit, so either one rereads the
        // command.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, and that null is still passed to the click
                // adapter for btnSubmit.
                if (changePwdModel != null) {
                    // read changePwdModel.submitCommand
                    changePwdModelSubmitCommand = changePwdModel.submitCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.btnSubmit, changePwdModelSubmitCommand);
        }
    }
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityModifyPwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_modity_pwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_modity_pwd, null, false), bindingComponent);
    }
    public static ActivityModifyPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, including one with a null tag,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_modity_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPwdBinding(bindingComponent, view);
    }
}
