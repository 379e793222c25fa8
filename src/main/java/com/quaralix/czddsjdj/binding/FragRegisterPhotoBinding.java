/*
 * Binds the photo registration screen's three clickable areas (the first button, the second button
 * and the root layout) to the three ReplyCommand fields of a PhotoViewModel. A setter or
 * invalidateAll records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and passes each command to ViewBindingAdapter.clickCommand. No
 * text, image or visibility is bound here: ivPic, tvTitle, tvContent and rlHandle are only exposed
 * for the caller to fill. Every static inflate and bind method ends in the constructor, which
 * starts the first pass through invalidateAll.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.photo.PhotoViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragRegisterPhotoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id rather than by binding tag to their slot in the
     * array from mapBindings. Slots 0 to 2 are taken by the tagged root and the two buttons, so
     * the id-mapped views start at 3.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button btnFirst;
    public final Button btnSecond;
    public final ImageView ivPic;
    public final RelativeLayout rlHandle;
    private final RelativeLayout rlRoot;
    public final TextView tvContent;
    public final TextView tvTitle;
    // variables
    private PhotoViewModel viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_handle, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragRegisterPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 2 come from binding tags in the layout and 3 to 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnFirst = ((Button) bindings[1]);
        // Only the tagged views have their binding tag cleared once found; the id-mapped views are
        // not touched.
        this.btnFirst.setTag(null);
        this.btnSecond = ((Button) bindings[2]);
        this.btnSecond.setTag(null);
        this.ivPic = ((ImageView) bindings[4]);
        this.rlRoot = ((RelativeLayout) bindings[0]);
        this.rlRoot.setTag(null);
        this.rlHandle = ((RelativeLayout) bindings[3]);
        this.tvContent = ((TextView) bindings[6]);
        this.tvTitle = ((TextView) bindings[5]);
        // Links the root view to this binding so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full refresh. Because executeBindings tests the mask 0x3, this bit alone
     * makes the next pass rebind all three click commands, even if no view model has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is routed to setViewModel. Any other id leaves the binding unchanged
            // and returns false, so the caller learns the variable was not used.
            case 137 :
                setViewModel((PhotoViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PhotoViewModel viewModel) {
        // The field is written before the dirty bit, so the pass that sees bit 0x1 reads this
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about variable 137 before the rebind is queued.
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public PhotoViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Zero observable slots were given to super, so changes inside the view model never cause a
     * rebind; only setViewModel or invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during the view updates below sets a
            // fresh bit and gets its own pass, rather than being lost.
            mDirtyFlags = 0;
        }
        PhotoViewModel viewModel = this.viewModel;
        ReplyCommand androidViewViewOnClickAndroidBindingAdapter = null;
        ReplyCommand bCommand = null;
        ReplyCommand aCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all three commands stay null, and those nulls are still passed on
            // below, so each view receives a null command.
            if (viewModel != null) {
                androidViewViewOnClickAndroidBindingAdapter = viewModel.rootClickCommand;
                bCommand = viewModel.secondButtonCommand;
                aCommand = viewModel.firstButtonCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.btnFirst, aCommand);
            ViewBindingAdapter.clickCommand(this.btnSecond, bCommand);
            ViewBindingAdapter.clickCommand(this.rlRoot, androidViewViewOnClickAndroidBindingAdapter);
        }
    }
    public static FragRegisterPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragRegisterPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragRegisterPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.frag_register_photo, root, attachToRoot, bindingComponent);
    }
    public static FragRegisterPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragRegisterPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_register_photo, null, false), bindingComponent);
    }
    public static FragRegisterPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragRegisterPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of frag_register_photo. Any other view, including
        // one with a null tag, makes it throw.
        if ("layout/frag_register_photo_0".equals(view.getTag())) {
            return new FragRegisterPhotoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
