/*
 * Wraps the inflated set-password layout and wires its submit button and its clear icon to two
 * commands from a SetPwdViewModel. The password field is located by id only and takes no binding.
 * setSetpwdViewModel stores the model, marks bit 0 dirty and schedules a rebind. executeBindings
 * then clears the flags under the lock and passes both commands to
 * ViewBindingAdapter.clickCommand. The static inflate and bind methods are the ways in, and bind
 * checks the root tag first.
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

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.login.password.SetPwdViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SetPwdBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The password field is the only id-located view, in slot 3. Slots 1 and 2 are the tagged
        // button and icon, and slot 0 is the root.
        viewIds.put(R.id.et_pwd, 3);
    }

    public final Button btnSubmit;
    public final EditText etPassword;
    public final ImageView ivClear;
    private final RelativeLayout rootLayout;
    private SetPwdViewModel viewModel;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public SetPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.btnSubmit = (Button) bindings[2];
        // Removes the binding marker from each tagged view after lookup. The id-only password
        // field keeps its tag.
        this.btnSubmit.setTag(null);
        this.etPassword = (EditText) bindings[3];
        this.ivClear = (ImageView) bindings[1];
        this.ivClear.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs the first bind with flags 0x2, so both views get null commands until a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bit 0 is overwritten, but bit 1 alone triggers the same reread.
            dirtyFlags = 0x2L;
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
        switch (variableId) {
            case 120:
                // Only id 120 maps here. The cast throws ClassCastException for another type, and
                // other ids return false.
                setSetpwdViewModel((SetPwdViewModel) variable);
                return true;
        }
        return false;
    }

    public void setSetpwdViewModel(SetPwdViewModel setpwdViewModel) {
        // Assigned outside the lock; only the flags are guarded.
        this.viewModel = setpwdViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    public SetPwdViewModel getSetpwdViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int i) {
        // Zero observable fields were registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset in one locked step so bits set mid-bind survive to the next pass.
            this.dirtyFlags = 0;
        }
        ReplyCommand toggleCommand = null;
        ReplyCommand submitCommand = null;
        SetPwdViewModel setpwdViewModel = this.viewModel;

        // For example, flags 0x1 give 0x1 & 0x3 = 1, so both commands are reread. A null model
        // leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (setpwdViewModel != null) {
                toggleCommand = setpwdViewModel.toggleCommand;
                submitCommand = setpwdViewModel.submitCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ivClear receives toggleCommand, not a clear command, as the code reads.
            ViewBindingAdapter.clickCommand(this.btnSubmit, submitCommand);
            ViewBindingAdapter.clickCommand(this.ivClear, toggleCommand);
        }
    }

    public static SetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SetPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_pwd, root, attachToRoot, bindingComponent);
    }

    public static SetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then tag-checked through bind.
        return bind(inflater.inflate(R.layout.activity_set_pwd, null, false), bindingComponent);
    }

    public static SetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A foreign or untagged root throws, with its actual tag in the message.
        if (!"layout/activity_set_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetPwdBinding(bindingComponent, view);
    }
}
