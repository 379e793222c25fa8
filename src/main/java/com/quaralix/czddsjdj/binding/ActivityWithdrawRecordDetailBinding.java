/*
 * Shows one withdrawal record. The bean supplies the amount, poundage, bank name, bank number and
 * two timestamps, and the view model turns the bean's status code into text. setBean registers the
 * bean as observable slot 0, so a whole-object change it reports sets bit 0x1; setViewModel sets
 * 0x2 and invalidateAll sets 0x4. executeBindings takes and clears these bits under the lock and
 * refreshes only what they touch: the six bean texts on 0x1 or 0x4, and the status text on any
 * bit. Every view is found by binding tag, so sViewsWithIds is null.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.PresentRecordDetailBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.record.detail.RecordDetailViewModel;
import com.quaralix.czddsjdj.util.AmountFormatter;

public class ActivityWithdrawRecordDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is the bean, 0x2 the view model, 0x4 a full refresh; -1 holds until the
     * constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView amountText;
    private final TextView bankNameText;
    private final TextView bankNoText;
    private final TextView chineseAmountText;
    private final TextView createTimeText;
    private final TextView updateTimeText;
    private final TextView statusText;
    private PresentRecordDetailBean bean;
    private RecordDetailViewModel viewModel;

    public ActivityWithdrawRecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, the slot 0 that setBean registers the bean into.
        super(bindingComponent, root, 1);
        // Eight slots: the root plus the seven texts, all tag-found, so each one has its tag
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.bankNameText = (TextView) bindings[2];
        this.bankNameText.setTag(null);
        this.bankNoText = (TextView) bindings[3];
        this.bankNoText.setTag(null);
        this.chineseAmountText = (TextView) bindings[4];
        this.chineseAmountText.setTag(null);
        this.createTimeText = (TextView) bindings[5];
        this.createTimeText.setTag(null);
        this.updateTimeText = (TextView) bindings[6];
        this.updateTimeText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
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
        // Default is written first but runs only for unmatched ids; id 14 is last, so it needs no
        // break and leaves variableSet true.
        boolean variableSet = true;
        switch (variableId) {
            default: {
                variableSet = false;
                break;
            }
            case 137: {
                this.setViewModel((RecordDetailViewModel) object);
                break;
            }
            case 14: {
                this.setBean((PresentRecordDetailBean) object);
            }
        }
        return variableSet;
    }

    public void setBean(PresentRecordDetailBean presentRecordDetailBean) {
        // Moves slot 0's registration to the new bean before storing it, so later changes reported
        // by this bean reach onFieldChange.
        this.updateRegistration(0, presentRecordDetailBean);
        this.bean = presentRecordDetailBean;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public PresentRecordDetailBean getBean() {
        return this.bean;
    }

    public void setViewModel(RecordDetailViewModel recordDetailViewModel) {
        this.viewModel = recordDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(137);
        super.requestRebind();
    }

    public RecordDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onBeanChange((PresentRecordDetailBean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-object change, sets bit 0x1 and returns true; any other field
     * returns false.
     */
    private boolean onBeanChange(PresentRecordDetailBean presentRecordDetailBean, int fieldId) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when there is no bean: numbers and times 0, strings null.
        double poundage = 0;
        String bankName = null;
        long updateTime = 0;
        double amount = 0;
        String bankNo = null;
        long createTime = 0;
        PresentRecordDetailBean bean = this.bean;
        RecordDetailViewModel viewModel = this.viewModel;
        String chineseAmount = null;
        String poundageString = null;
        String updateTimeString = null;
        String createTimeString = null;
        CharSequence statusText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 means the bean changed or everything is invalid. After setViewModel alone
            // the bits are 0x2, so 0x2 & 0x5 = 0 skips the bean texts while 0x2 & 0x7 still
            // refreshes the status.
            if ((dirtyFlags & 0x5L) != 0) {
                if (bean != null) {
                    poundage = bean.getPoundage();
                    bankName = bean.getBankName();
                    updateTime = bean.getUpdateTime();
                    amount = bean.getAmount();
                    bankNo = bean.getBankNo();
                    createTime = bean.getCreateTime();
                }
                // These run even with no bean, so the texts then show the formatted zero amounts
                // and time 0 rather than staying empty.
                poundageString = AmountFormatter.chineseAmount(poundage);
                updateTimeString = TimeUtils.millis2String(updateTime);
                chineseAmount = AmountFormatter.chineseAmount(amount);
                createTimeString = TimeUtils.millis2String(createTime);
            }
            // the status text is looked up even without a bean, using status 0
            int status = bean != null ? bean.getStatus() : 0;
            // Without a view model the status text becomes null.
            statusText = viewModel != null ? viewModel.getStatusText(status) : null;
        }

        // Uses the same mask as the reads, so a text is only set in a pass that recomputed its
        // value.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, chineseAmount);
            TextViewBindingAdapter.setText(this.bankNameText, bankName);
            TextViewBindingAdapter.setText(this.bankNoText, bankNo);
            // This view receives the formatted poundage, not the amount.
            TextViewBindingAdapter.setText(this.chineseAmountText, poundageString);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeString);
            TextViewBindingAdapter.setText(this.updateTimeText, updateTimeString);
        }
        // Any bit refreshes the status, since it depends on both the bean and the view model.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusText);
        }
    }

    public static ActivityWithdrawRecordDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityWithdrawRecordDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawRecordDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWithdrawRecordDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_record_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawRecordDetailBinding inflate(LayoutInflater inflater) {
        return ActivityWithdrawRecordDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawRecordDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return ActivityWithdrawRecordDetailBinding.bind(inflater.inflate(R.layout.activity_withdraw_record_detail, null, false), bindingComponent);
    }

    public static ActivityWithdrawRecordDetailBinding bind(View view) {
        return ActivityWithdrawRecordDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawRecordDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException naming the tag it had.
        if (!"layout/activity_withdraw_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawRecordDetailBinding(bindingComponent, view);
    }
}
