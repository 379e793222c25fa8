/*
 * Binds the withdraw screen's layout to a WithDrawViewModel, which supplies click commands for
 * three of the views. The other views are exposed as fields for the screen to read and fill. The
 * view model arrives through setTiXianVM or through setVariable with id 126, which sets bit 0x1
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and, when
 * 0x1 or the full-refresh bit 0x2 is set, reassigns the three commands. The static inflate and
 * bind methods require the root to carry this layout's tag.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.wallet.withdraw.WithDrawViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityWithdrawBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten views found by id fill slots 4 to 13; slots 1 to 3 are the tagged views that take
        // commands, and slot 0 is the scroll root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tixian_name, 4);
        sViewsWithIds.put(R.id.tv_tixian, 5);
        sViewsWithIds.put(R.id.et_card_number, 6);
        sViewsWithIds.put(R.id.et_bank_name_detail, 7);
        sViewsWithIds.put(R.id.tv_can_user_money, 8);
        sViewsWithIds.put(R.id.tv_tixian_money, 9);
        sViewsWithIds.put(R.id.et_tixian_money, 10);
        sViewsWithIds.put(R.id.yuan, 11);
        sViewsWithIds.put(R.id.tv_pwd, 12);
        sViewsWithIds.put(R.id.et_pwd, 13);
    }

    /**
     * -1 sets every bit until invalidateAll sets it to 0x2; 0x1 marks a new view model.
     */
    private long dirtyFlags = -1;
    public final Button withdrawButton;
    public final TextView nameLabel;
    public final EditText bankNameDetailInput;
    public final EditText cardNumberInput;
    public final EditText pwdInput;
    public final EditText amountInput;
    private WithDrawViewModel tiXianVM;
    private final ScrollView scrollRoot;
    public final SuperTextView tixianSuperText;
    public final TextView canUserMoneyText;
    public final TextView pwdLabel;
    public final TextView tixianLabel;
    public final TextView tixianMoneyLabel;
    public final TextView tixianNameLabel;
    public final TextView yuanText;

    public ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots, matching indexes 0 through 13 below; only the tag-found views at 0 to 3
        // get their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.withdrawButton = (Button) bindings[3];
        this.withdrawButton.setTag(null);
        this.nameLabel = (TextView) bindings[1];
        this.nameLabel.setTag(null);
        this.bankNameDetailInput = (EditText) bindings[7];
        this.cardNumberInput = (EditText) bindings[6];
        this.pwdInput = (EditText) bindings[13];
        this.amountInput = (EditText) bindings[10];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.tixianSuperText = (SuperTextView) bindings[2];
        this.tixianSuperText.setTag(null);
        this.canUserMoneyText = (TextView) bindings[8];
        this.pwdLabel = (TextView) bindings[12];
        this.tixianLabel = (TextView) bindings[5];
        this.tixianMoneyLabel = (TextView) bindings[9];
        this.tixianNameLabel = (TextView) bindings[4];
        this.yuanText = (TextView) bindings[11];
        this.setRootTag(root);
        // 0x2 & 0x3 = 2, so the first pass binds all three commands, each null if no view model
        // has been set yet.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only id 126 returns true; every other id returns false so the caller knows it was not
        // taken.
        boolean variableSet = true;
        switch (variableId) {
            default: {
                variableSet = false;
                break;
            }
            case 126: {
                this.setTiXianVM((WithDrawViewModel) object);
                break;
            }
        }
        return variableSet;
    }

    /**
     * The bit is set under the lock executeBindings swaps with, so a change made mid-pass is
     * picked up by the next pass.
     */
    public void setTiXianVM(WithDrawViewModel tiXianVM) {
        this.tiXianVM = tiXianVM;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(126);
        super.requestRebind();
    }

    public WithDrawViewModel getTiXianVM() {
        return this.tiXianVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ReplyCommand chooseBank = null;
        ReplyCommand sumbit = null;
        ReplyCommand tiXianLocked = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WithDrawViewModel tiXianVM = this.tiXianVM;
        // Either bit qualifies: 0x1 after setTiXianVM or 0x2 after invalidateAll; with no view
        // model the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (tiXianVM != null) {
                sumbit = tiXianVM.submitCommand;
                tiXianLocked = tiXianVM.nameLockedCommand;
                chooseBank = tiXianVM.chooseBankCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // submitCommand goes to the withdraw button, nameLockedCommand to the name label and
            // chooseBankCommand to the SuperTextView row.
            ViewBindingAdapter.clickCommand(this.withdrawButton, sumbit);
            ViewBindingAdapter.clickCommand(this.nameLabel, tiXianLocked);
            ViewBindingAdapter.clickCommand(this.tixianSuperText, chooseBank);
        }
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityWithdrawBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWithdrawBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater) {
        return ActivityWithdrawBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return ActivityWithdrawBinding.bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }

    public static ActivityWithdrawBinding bind(View view) {
        return ActivityWithdrawBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout throws, and the message names the tag it carried.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }
}
