/*
 * Holds references to a record row's LinearLayout root and its three TextViews, which are found by
 * view id, and accepts a PresentRecordBean and a PresentRecordViewModel as variables 101 and 102.
 * Both setters store their argument and nothing else. executeBindings copies and clears dirtyFlags
 * without touching any view, so the TextViews are reached through their public fields.
 * onFieldChange marks bit 0x1 when slot 0 reports a change to field 0.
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
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.PresentRecordBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.record.PresentRecordViewModel;

public class ItemForwardRecordBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their indexes in the array that mapBindings returns: money 1, date 2, state
     * 3. Index 0 is the root, which is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indexes must match the casts in the constructor: index 1 is read as forwardMoney,
        // 2 as date and 3 as forwardState.
        sViewsWithIds.put(R.id.tv_forward_money, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_forward_state, 3);
    }

    public final TextView date;
    public final TextView forwardMoney;
    public final TextView forwardState;
    private final LinearLayout root;

    private PresentRecordBean recordBean;
    private PresentRecordViewModel recordVM;
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings resets it.
     */
    private long dirtyFlags = -1;

    public ItemForwardRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 sets up one observed slot, which is the slot onFieldChange handles.
        super(bindingComponent, root, 1);
        // 4 is the array size: the root plus the three views in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Only the root is found by binding tag, so only its tag is cleared; the id-mapped
        // TextViews keep theirs.
        this.root.setTag(null);
        this.date = (TextView) bindings[2];
        this.forwardMoney = (TextView) bindings[1];
        this.forwardState = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x4 and schedules a pass, which resets dirtyFlags to
            // 0.
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 101 routes to the bean and 102 to the view model; any other id yields false so the
        // caller knows this layout lacks it.
        switch (variableId) {
            case 101:
                setRecordBean(
                        (PresentRecordBean) variable);
                break;
            case 102:
                setRecordVM(
                        (PresentRecordViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRecordBean(PresentRecordBean RecordBean) {
        // Stores the bean as given, with no observer registration and no dirty bit.
        this.recordBean = RecordBean;
    }

    public PresentRecordBean getRecordBean() {
        return recordBean;
    }

    public void setRecordVM(PresentRecordViewModel RecordVM) {
        this.recordVM = RecordVM;
    }

    public PresentRecordViewModel getRecordVM() {
        return recordVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecordBean((PresentRecordBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts; any other id returns false, so no rebind follows.
     */
    private boolean onChangeRecordBean(PresentRecordBean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting the flags under the lock is the whole pass; afterwards hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }

    public static ItemForwardRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForwardRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding class for this layout; the
        // result is cast to this class.
        return (ItemForwardRecordBinding) DataBindingUtil.<ItemForwardRecordBinding>inflate(inflater, R.layout.item_forward_record, root, attachToRoot, bindingComponent);
    }

    public static ItemForwardRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForwardRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_forward_record, null, false), bindingComponent);
    }

    public static ItemForwardRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForwardRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag comes from inflating this layout; any other root fails here with a
        // RuntimeException.
        if (!"layout/item_forward_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemForwardRecordBinding(bindingComponent, view);
    }
}
