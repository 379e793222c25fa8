/*
 * Binds the wallet screen's layout to a WalletPresenter, wiring four of its click commands to the
 * balance button and three SuperTextView rows. Callers build the binding through inflate or bind
 * and set the presenter with setWalletViewModel or setVariable, which sets bit 0x2 and requests a
 * rebind. executeBindings reads and clears the dirty bits under the lock. It reassigns all four
 * commands whenever bit 0x2 or 0x4 is set. The balance text is exposed for the screen to fill
 * directly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.wallet.WalletPresenter;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BalanceBean;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityWalletBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the balance text is found by id, into slot 5; slots 1 to 4 hold views that carry
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_balance, 5);
    }

    /**
     * Bits: 0x1 is a change reported by the balance bean, 0x2 a new presenter, 0x4 the full
     * refresh set by invalidateAll; -1 holds until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public final Button balanceButton;
    private BalanceBean balanceBean;
    private WalletPresenter walletViewModel;
    private final LinearLayout rootLayout;
    public final TextView balanceText;
    public final SuperTextView rechargeText;
    public final SuperTextView withdrawText;
    public final SuperTextView recordText;

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, the slot 0 that onFieldChange answers
        // for.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.balanceButton = (Button) bindings[1];
        this.balanceButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (TextView) bindings[5];
        this.rechargeText = (SuperTextView) bindings[2];
        this.rechargeText.setTag(null);
        this.withdrawText = (SuperTextView) bindings[3];
        this.withdrawText.setTag(null);
        this.recordText = (SuperTextView) bindings[4];
        this.recordText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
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
        // The default branch is written first but still runs only for unmatched ids; id 10 is the
        // last case, so it needs no break and leaves variableSet true.
        boolean variableSet = true;
        switch (variableId) {
            default: {
                variableSet = false;
                break;
            }
            case 143: {
                this.setWalletViewModel((WalletPresenter) object);
                break;
            }
            case 10: {
                this.setBalanceBean((BalanceBean) object);
            }
        }
        return variableSet;
    }

    public void setWalletViewModel(WalletPresenter walletPresenter) {
        this.walletViewModel = walletPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(143);
        super.requestRebind();
    }

    public WalletPresenter getWalletViewModel() {
        return this.walletViewModel;
    }

    public void setBalanceBean(BalanceBean balanceBean) {
        this.balanceBean = balanceBean;
    }

    public BalanceBean getBalanceBean() {
        return this.balanceBean;
    }

    /**
     * Called when a registered observable reports a change; slot 0 is treated as a balance bean,
     * and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onBalanceBeanChange((BalanceBean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-object change, sets bit 0x1 and returns true; any other field
     * returns false and schedules nothing.
     */
    private boolean onBalanceBeanChange(BalanceBean balanceBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ReplyCommand withdrawTextCommand = null;
        ReplyCommand recordCommand = null;
        ReplyCommand rulerCommand = null;
        ReplyCommand withDrawCommand = null;
        long dirtyFlags;
        // Swapping the bits under the lock lets a setter running during this pass land in the next
        // pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WalletPresenter walletViewModel = this.walletViewModel;
        // Mask 0x6 covers a new presenter or a full refresh; a balance-bean change alone gives 0x1
        // & 0x6 = 0 and leaves the commands in place.
        if ((dirtyFlags & 0x6L) != 0L) {
            // With no presenter all four locals stay null and are passed on as null.
            if (walletViewModel != null) {
                withdrawTextCommand = walletViewModel.billCommand;
                rulerCommand = walletViewModel.rulesCommand;
                withDrawCommand = walletViewModel.withdrawCommand;
                recordCommand = walletViewModel.recordCommand;
            }
        }
        // Wiring: the balance button gets withdrawCommand, the recharge row recordCommand, the
        // withdraw row billCommand and the record row rulesCommand.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapter.clickCommand(this.balanceButton, withDrawCommand);
            ViewBindingAdapter.clickCommand(this.rechargeText, recordCommand);
            ViewBindingAdapter.clickCommand(this.withdrawText, withdrawTextCommand);
            ViewBindingAdapter.clickCommand(this.recordText, rulerCommand);
        }
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityWalletBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return ActivityWalletBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return ActivityWalletBinding.bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    public static ActivityWalletBinding bind(View view) {
        return ActivityWalletBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws, and the
        // message names the tag it had.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }
}
