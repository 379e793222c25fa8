/*
 * Binds the date registration layout to a RegisterDatePresenter by turning three of its commands
 * into click actions. The static inflate and bind methods create the binding, and bind first
 * checks the root's layout tag. The constructor maps six views and schedules a first rebind.
 * setViewModel records a dirty bit and requests a rebind. executeBindings then reads
 * confirmCommand, noopCommand and cancelCommand and attaches them to the right text, the root
 * layout and the left text. ivPic, llBottom and tvContent receive nothing here and are only
 * exposed to callers.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.date.RegisterDatePresenter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class DateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 5 are found by resource id. Slots 0 to 2 are located by binding tags, which
     * is why the constructor clears their tags.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    public final ImageView ivPic;
    public final LinearLayout llBottom;
    public final TextView tvContent;
    private final RelativeLayout rlRoot;
    private final TextView tvLeft;
    private final TextView tvRight;
    private RegisterDatePresenter viewModel;
    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full rebind. The initial -1 lasts only until
     * invalidateAll in the constructor sets 0x2.
     */
    private long dirtyFlags = -1;

    public DateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root at 0, the two tagged text views at 1 and 2, and the id-mapped views at 3
        // to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.ivPic = (ImageView) bindings[4];
        this.llBottom = (LinearLayout) bindings[3];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvLeft = (TextView) bindings[1];
        this.tvLeft.setTag(null);
        this.tvRight = (TextView) bindings[2];
        this.tvRight.setTag(null);
        this.tvContent = (TextView) bindings[5];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit; the 0x3 mask in executeBindings
            // still covers it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No observed child objects exist here, so pending work consists only of the dirty
            // bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id except 137. A non-null value of another type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 137:
                setViewModel((RegisterDatePresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RegisterDatePresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Guarded by the lock so the bit cannot be lost between the copy and the clear in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public RegisterDatePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock: a presenter set while views are being written
            // gets a new bit and a further rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand viewModelConfirmReply = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelNoopReply = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCancelReply = null;
        com.quaralix.czddsjdj.main.frag.cygo.register.common.date.RegisterDatePresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null presenter leaves all three replies null, and they are still passed to the
            // click adapter below.
            if (viewModel != null) {
                viewModelConfirmReply = viewModel.confirmCommand;
                viewModelNoopReply = viewModel.noopCommand;
                viewModelCancelReply = viewModel.cancelCommand;
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each call targets a different view, so their order does not matter. Which command
            // goes to which view is decided only here.
            ViewBindingAdapter.clickCommand(this.rlRoot, viewModelNoopReply);
            ViewBindingAdapter.clickCommand(this.tvLeft, viewModelCancelReply);
            ViewBindingAdapter.clickCommand(this.tvRight, viewModelConfirmReply);
        }
    }

    public static DateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DateBinding) DataBindingUtil.inflate(inflater, R.layout.frag_register_date, root, attachToRoot, bindingComponent);
    }

    public static DateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_register_date, null, false), bindingComponent);
    }

    public static DateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one without a tag, ends in a RuntimeException whose
        // message contains the tag found.
        if (!"layout/frag_register_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DateBinding(bindingComponent, view);
    }

    static {
        sViewIds.put(R.id.ll_bottom, 3);
        sViewIds.put(R.id.iv_pic, 4);
        sViewIds.put(R.id.tv_content, 5);
    }
}
