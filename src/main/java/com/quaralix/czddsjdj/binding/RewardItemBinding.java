/*
 * Binds the reward row layout (item_reward) and holds a RewardBean supplied through setVariable or
 * setRewardBean. The constructor maps the root and the two public text views, tvRewardTitle and
 * tvRewardState. executeBindings only takes and clears the dirty flags and writes nothing to the
 * views. onFieldChange turns a field id 0 notification in slot 0 into dirty bit 0x1. The static
 * factories inflate or bind the layout after checking its root tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.reward.bean.RewardBean;

public class RewardItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places tv_reward_title in slot 1 and tv_reward_state in slot 2. The root sits at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvRewardState;
    public final TextView tvRewardTitle;
    private RewardBean reward;
    private final RelativeLayout rlRoot;
    /**
     * Begins all-ones but is overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reward_title, 1);
        sViewsWithIds.put(R.id.tv_reward_state, 2);
    }

    public RewardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        // A length of 3 fits the root and the two text views.
        Object[] bindings = mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvRewardState = (TextView) bindings[2];
        this.tvRewardTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Id 108 is the only variable this layout accepts. Any other id returns false.
            case 108:
                setRewardBean((RewardBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRewardBean(RewardBean Reward) {
        // Only stores the reference that getRewardBean returns. No dirty bit is set here.
        this.reward = Reward;
    }

    public RewardBean getRewardBean() {
        return reward;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReward((RewardBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReward(RewardBean Reward, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the whole object and sets bit 0x1. Any other field id
            // returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Only clears the flags, so hasPendingBindings reports false after each pass. No view
            // is changed.
            mDirtyFlags = 0;
        }
    }

    public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RewardItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_reward, root, attachToRoot, bindingComponent);
    }

    public static RewardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RewardItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_reward, null, false), bindingComponent);
    }

    public static RewardItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RewardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from item_reward fails this check and throws a RuntimeException
        // that names its tag.
        if (!"layout/item_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardItemBinding(bindingComponent, view);
    }
}
