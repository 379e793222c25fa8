/*
 * Wraps the inflated settings layout, holds its nine SuperTextView rows, and attaches eight of
 * them to click commands read from a SetPresenter. setSetModel stores the presenter, sets bit 0 of
 * the dirty flags and schedules a rebind. executeBindings clears the flags under the lock, reads
 * all eight commands at once, and passes each to ViewBindingAdapter.clickCommand for its row. The
 * screen-light row is found by id only and gets no command here. Construction goes through the
 * static inflate and bind methods, and bind rejects any root without the expected layout tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.set.SetPresenter;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SetBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Only one view is located by id: the screen-light row, in slot 9. Slots 1 to 8 are the rows
     * found through binding tags, and slot 0 is the scroll view root.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.stv_screen_light, 9);
    }

    private final ScrollView scrollView;
    private final SuperTextView stvItem1;
    private final SuperTextView stvItem2;
    private final SuperTextView stvItem3;
    private final SuperTextView stvItem4;
    private final SuperTextView stvItem5;
    private final SuperTextView stvItem6;
    private final SuperTextView stvItem7;
    private final SuperTextView stvItem8;
    public final SuperTextView stvScreenLight;
    /**
     * Holds a SetPresenter despite its name. It stays null until setSetModel is called.
     */
    private SetPresenter viewModel;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public SetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9, matching the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        this.scrollView = (ScrollView) bindings[0];
        // Clears the binding marker left on each tagged view once it has been found.
        // stvScreenLight, being id-only, is skipped.
        this.scrollView.setTag(null);
        this.stvItem1 = (SuperTextView) bindings[1];
        this.stvItem1.setTag(null);
        this.stvItem2 = (SuperTextView) bindings[2];
        this.stvItem2.setTag(null);
        this.stvItem3 = (SuperTextView) bindings[3];
        this.stvItem3.setTag(null);
        this.stvItem4 = (SuperTextView) bindings[4];
        this.stvItem4.setTag(null);
        this.stvItem5 = (SuperTextView) bindings[5];
        this.stvItem5.setTag(null);
        this.stvItem6 = (SuperTextView) bindings[6];
        this.stvItem6.setTag(null);
        this.stvItem7 = (SuperTextView) bindings[7];
        this.stvItem7.setTag(null);
        this.stvItem8 = (SuperTextView) bindings[8];
        this.stvItem8.setTag(null);
        this.stvScreenLight = (SuperTextView) bindings[9];
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a bind, so every row is passed a null command until
        // a presenter arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0. Bit 1 still triggers the full reread, so the result is
            // the same.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, so this stays true from a setter call until executeBindings
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only id 118 and casts the value to SetPresenter; a different type throws
            // ClassCastException. Other ids return false.
            case 118:
                setSetModel((SetPresenter) variable);
                return true;
        }
        return false;
    }

    public void setSetModel(SetPresenter setModel) {
        // Written outside the synchronized block; only the flags are guarded.
        this.viewModel = setModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for id 118, then schedules executeBindings.
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    public SetPresenter getSetModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int i) {
        // No observable fields were registered (zero passed to super), so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and zeroing under the lock keeps bits set by a concurrent setter for
            // the following pass.
            this.dirtyFlags = 0;
        }
        ReplyCommand changePhoneCommand = null;
        ReplyCommand adviceCommand = null;
        ReplyCommand checkUpdateCommand = null;
        ReplyCommand naviCommand = null;
        ReplyCommand aboutCommand = null;
        ReplyCommand changePwdCommand = null;
        ReplyCommand logoutCommand = null;
        ReplyCommand contactCommand = null;
        SetPresenter setModel = this.viewModel;

        // For example, flags of 0x1 after setSetModel give 0x1 & 0x3 = 1, so all eight commands
        // are refetched. With a null presenter they all stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (setModel != null) {
                changePhoneCommand = setModel.changePhoneCommand;
                adviceCommand = setModel.adviceCommand;
                checkUpdateCommand = setModel.checkUpdateCommand;
                naviCommand = setModel.naviCommand;
                aboutCommand = setModel.aboutCommand;
                changePwdCommand = setModel.changePwdCommand;
                logoutCommand = setModel.logoutCommand;
                contactCommand = setModel.contactCommand;
            }
        }
        // Row order here sets which command each row triggers: row 1 gets changePwdCommand, row 8
        // gets logoutCommand.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.stvItem1, changePwdCommand);
            ViewBindingAdapter.clickCommand(this.stvItem2, changePhoneCommand);
            ViewBindingAdapter.clickCommand(this.stvItem3, naviCommand);
            ViewBindingAdapter.clickCommand(this.stvItem4, adviceCommand);
            ViewBindingAdapter.clickCommand(this.stvItem5, contactCommand);
            ViewBindingAdapter.clickCommand(this.stvItem6, checkUpdateCommand);
            ViewBindingAdapter.clickCommand(this.stvItem7, aboutCommand);
            ViewBindingAdapter.clickCommand(this.stvItem8, logoutCommand);
        }
    }

    public static SetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The root-aware path lets DataBindingUtil create the binding for this layout; the cast
        // depends on that layout resolving to SetBinding.
        return (SetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set, root, attachToRoot, bindingComponent);
    }

    public static SetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached (null parent, not attached), then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_set, null, false), bindingComponent);
    }

    public static SetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SetBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from a different layout, or one with no tag, fails here and throws with its
        // actual tag in the message.
        if (!"layout/activity_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetBinding(bindingComponent, view);
    }
}
