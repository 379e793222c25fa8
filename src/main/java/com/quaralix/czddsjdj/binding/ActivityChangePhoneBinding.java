/*
 * Binds the change-phone layout to a ChangePhonePresenter. It looks up the root layout, two edit
 * fields, two text views and a button, then wires the button and the get-code text to the
 * presenter's changePhoneCommand and sendSmsCommand. Setting the presenter or invalidating raises
 * bits in mDirtyFlags and requests a rebind; executeBindings later snapshots and clears those bits
 * and reapplies both click commands. The static inflate and bind factories are the entry points,
 * and bind rejects any root view that does not carry this layout's tag.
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
import com.quaralix.czddsjdj.main.frag.my.set.changephone.ChangePhonePresenter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityChangePhoneBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that are found by id to their slot in the array built by mapBindings.
     * Slots 0 to 2 are not in this table; the constructor clears the tags of those three views
     * instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_86, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_yzm, 5);
    }

    public final Button submitButton;

    public final EditText phoneEdit;

    public final EditText codeEdit;

    public final TextView areaCodeText;

    public final TextView getCodeText;

    private ChangePhonePresenter viewModel;

    /**
     * Bit 0x1 marks a changed viewModel and bit 0x2 a full invalidation. The starting value -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;


    public ActivityChangePhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, getCodeText at 1, submitButton at 2, and the three id-mapped
        // views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.submitButton = (Button)bindings[2];
        this.submitButton.setTag(null);
        this.phoneEdit = (EditText)bindings[4];
        this.codeEdit = (EditText)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.areaCodeText = (TextView)bindings[3];
        this.getCodeText = (TextView)bindings[1];
        this.getCodeText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the click commands are set even if no presenter is ever
        // supplied.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Replaces the flags rather than ORing them, so a pending 0x1 bit is absorbed into the
        // full rebind. Because 2 & 0x3 is non-zero, executeBindings redoes every binding.
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 137 is accepted; any other id returns false and changes nothing. A value of
     * the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 137 :
                setViewModel((ChangePhonePresenter) variable);
            break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter before raising bit 0x1, so the pass that sees the bit reads the new
     * value. Null is accepted and leads to null click commands.
     */
    public void setViewModel(ChangePhonePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public ChangePhonePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a bit raised after the
        // snapshot survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePhonePresenter viewModel = null;
        ReplyCommand viewModelSendSmsCommand = null;
        ReplyCommand viewModelChangePhoneCommand = null;

        // Mask 0x3 covers both the viewModel bit and the full-invalidation bit. For example, after
        // setViewModel alone dirtyFlags is 1 and 1 & 3 = 1, so both commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                    viewModel = this.viewModel;

                if(viewModel != null) {
                    // read viewModel.sendSmsCommand
                    viewModelSendSmsCommand = viewModel.sendSmsCommand;
                    // read viewModel.changePhoneCommand
                    viewModelChangePhoneCommand = viewModel.changePhoneCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are rebound together even when the presenter is null, in which case each
            // receives a null command.
            ViewBindingAdapter.clickCommand(this.submitButton, viewModelChangePhoneCommand);
            ViewBindingAdapter.clickCommand(this.getCodeText, viewModelSendSmsCommand);
        }
    }

    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChangePhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_phone, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_change_phone, null, false), bindingComponent);
    }
    public static ActivityChangePhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from another layout, or one with
        // no tag, throws a RuntimeException that reports the tag found.
        if (!"layout/activity_change_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePhoneBinding(bindingComponent, view);
    }
}
