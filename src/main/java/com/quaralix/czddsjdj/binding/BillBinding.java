/*
 * Binds the bill screen layout (activity_bill) to a BillViewModel by handing the view model's
 * month commands to the two image views as click commands. The constructor locates every view once
 * through mapBindings and keeps them in fields. setBillVM stores the model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings later takes and clears the dirty bits under the lock and, if
 * bit 0x1 (model set) or bit 0x2 (full refresh) is present, reads both commands and applies them.
 * The static inflate and bind factories build instances, and bind rejects any view whose tag is
 * not this layout's.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.wallet.bill.BillViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class BillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 3 to 9 come from this table, and slots 0
     * to 2 hold the root and the two image views whose tags are cleared after mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RadioButton rbAll;
    public final RadioButton rbExpance;
    public final RadioButton rbIncome;
    public final RadioGroup rbModel;
    public final TextView tvAllMoney;
    public final TextView tvBillDate;
    public final RecyclerView xrv;
    private BillViewModel billVM;
    private final LinearLayout rootLayout;
    private final ImageView ivPrev;
    private final ImageView ivNext;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2. Bit
     * 0x1 means billVM was set and 0x2 means a full refresh was requested.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_model, 3);
        sViewsWithIds.put(R.id.rb_all, 4);
        sViewsWithIds.put(R.id.rb_income, 5);
        sViewsWithIds.put(R.id.rb_expance, 6);
        sViewsWithIds.put(R.id.tv_all_money, 7);
        sViewsWithIds.put(R.id.tv_bill_date, 8);
        sViewsWithIds.put(R.id.xrv, 9);
    }

    public BillBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots. It is 0, so nothing inside the view
        // model is observed.
        super(bindingComponent, root, 0);
        // The array length of 10 must exceed the highest slot used, which is 9 for xrv.
        Object[] bindings = mapBindings(bindingComponent, root, 10
                , sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping, so the view's tag is
        // free again.
        this.rootLayout.setTag(null);
        this.ivPrev = (ImageView) bindings[1];
        this.ivPrev.setTag(null);
        this.ivNext = (ImageView) bindings[2];
        this.ivNext.setTag(null);
        this.rbAll = (RadioButton) bindings[4];
        this.rbExpance = (RadioButton) bindings[6];
        this.rbIncome = (RadioButton) bindings[5];
        this.rbModel = (RadioGroup) bindings[3];
        this.tvAllMoney = (TextView) bindings[7];
        this.tvBillDate = (TextView) bindings[8];
        this.xrv = (RecyclerView) bindings[9];
        // Links the root view back to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Queues the first pass, so the click commands are applied even if setBillVM is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters can run on any thread while executeBindings reads and clears the flags, so every
        // access to the flags takes this lock.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until the next executeBindings
            // clears the bits.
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
            // Id 15 is the only variable this layout knows. Any other id returns false so the
            // caller can tell the variable does not belong here, and an object of the wrong type
            // fails the cast.
            case 15:
                setBillVM((BillViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The model is not registered as an observable, so changes inside it do not rebind. Only
     * calling this setter again refreshes the click commands.
     */
    public void setBillVM(BillViewModel BillVM) {
        this.billVM = BillVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 15 first, then schedules the pass that will read the new
        // model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public BillViewModel getBillVM() {
        return billVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable slots exist, as the constructor passes 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter racing this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand billVMPrevMonth = null;
        ReplyCommand billVMNextMonth = null;
        BillViewModel billVM = this.billVM;

        // 0x3 covers both reasons to rebind. For example, after the constructor the flags are 0x2,
        // and 0x2 & 0x3 = 2, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model both commands stay null, and null is what gets passed to the
            // views.
            if (billVM != null) {
                // read billVM.prevMonth
                billVMPrevMonth = billVM.prevMonthCommand;
                // read billVM.nextMonth
                billVMNextMonth = billVM.nextMonthCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both image views are updated in the same pass from values read above.
            ViewBindingAdapter.clickCommand(this.ivPrev, billVMNextMonth);
            ViewBindingAdapter.clickCommand(this.ivNext, billVMPrevMonth);
        }
    }

    public static BillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for R.layout.activity_bill, and the cast relies on
        // that layout producing this class.
        return (BillBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bill, root, attachToRoot, bindingComponent);
    }

    public static BillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_bill, null, false), bindingComponent);
    }

    public static BillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BillBinding bind(View view, DataBindingComponent bindingComponent) {
        // The inflated root must carry exactly this tag. Any other view, including one with a null
        // tag, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillBinding(bindingComponent, view);
    }
}
