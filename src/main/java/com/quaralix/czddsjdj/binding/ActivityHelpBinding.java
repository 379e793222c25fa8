/*
 * Binds a help screen to a HelpViewModel, whose contactUsCommand becomes the click handler of the
 * contact button; the detect text and the list view are exposed only for lookup. setHelpVM sets
 * bit 0x1 and invalidateAll sets 0x2, each under the object lock, followed by a rebind request.
 * executeBindings takes both bits and reattaches the handler when either is present. No observable
 * slots are registered, so only a new view-model or a full invalidate causes a refresh.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityHelpBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots 2 and 3 come from these ids. Slot 0 is the root and slot 1 is the contact button, both
     * with their tags cleared in the constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private com.quaralix.czddsjdj.main.frag.my.help.HelpViewModel helpVM;
    /**
     * Bits: 0x1 means the view-model was replaced, 0x2 means full invalidate. The -1 start value
     * is overwritten in the constructor.
     */
    private long dirtyFlags = -1;
    // views
    private final LinearLayout rootLayout;

    private final SuperTextView contactButton;

    public final SuperTextView detectText;
    public final RecyclerView recyclerView;

    static {

        viewsWithIds.put(R.id.stv_detect, 2);
        viewsWithIds.put(R.id.xrv, 3);
    }

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, so nothing inside the view-model is watched. Replacing
        // contactUsCommand on the same view-model takes effect only after setHelpVM or
        // invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactButton = (SuperTextView) bindings[1];
        // The contact button stays private because its only use is the click command attached in
        // executeBindings.
        this.contactButton.setTag(null);

        this.detectText = (SuperTextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Id 61 is the id setHelpVM reports to notifyPropertyChanged. Other ids return false,
            // and a wrong object type fails the cast.
            case 61:
                setHelpVM((com.quaralix.czddsjdj.main.frag.my.help.HelpViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHelpVM(com.quaralix.czddsjdj.main.frag.my.help.HelpViewModel helpVM) {
        this.helpVM = helpVM;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding, then schedules the pass that picks up the new
        // command.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public com.quaralix.czddsjdj.main.frag.my.help.HelpViewModel getHelpVM() {
        return helpVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.quaralix.czddsjdj.main.frag.my.help.HelpViewModel helpVM = this.helpVM;

        ReplyCommand contactUsCommand = null;

        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // handler is attached even before any view-model exists.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view-model leaves the command null, and the button's handler is then set with
            // null.
            if (helpVM != null) {
                // read helpVM.contactUsCommand
                contactUsCommand = helpVM.contactUsCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.contactButton, contactUsCommand);
        }
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
    }

    public static ActivityHelpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry this layout's tag; otherwise RuntimeException is thrown before any slot
     * is cast.
     */
    public static ActivityHelpBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpBinding(bindingComponent, view);
    }
}
