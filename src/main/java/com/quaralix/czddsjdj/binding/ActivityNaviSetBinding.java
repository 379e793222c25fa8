/*
 * Wires the first two SuperTextView rows of the activity_navi_set layout to click commands from a
 * NaviSetViewModel. The third row, stvRoadCondition, is mapped by id only and gets no binding.
 * setNaviSetModel stores the model, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings reattaches both commands when either bit is set. The model is not observed,
 * so the setter and invalidateAll are the only ways to refresh the commands.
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

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.set.naviset.NaviSetViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityNaviSetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only stvRoadCondition is found by id, at slot 3. The two rows with commands take slots 1
        // and 2 through their tags.
        sViewsWithIds.put(R.id.stv_road_condition, 3);
    }

    // views
    private final LinearLayout rootLayout;
    public final SuperTextView stvItemOne;
    public final SuperTextView stvItemTwo;
    public final SuperTextView stvRoadCondition;
    // variables
    private NaviSetViewModel mNaviSetModel;


    private long mDirtyFlags = -1;

    public ActivityNaviSetBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed slots, because the model is held only as a plain reference.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0, the two tagged rows at 1 and 2, and stvRoadCondition at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stvItemOne = (SuperTextView) bindings[1];
        // The tag is cleared only on views found through their tags; stvRoadCondition is not
        // touched.
        this.stvItemOne.setTag(null);
        this.stvItemTwo = (SuperTextView) bindings[2];
        this.stvItemTwo.setTag(null);
        this.stvRoadCondition = (SuperTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit. 0x2 & 0x3 is nonzero, so the next pass reattaches
                // both row commands.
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
        // Only id 76 is accepted. Any other id returns false, and a wrong value type for id 76
        // throws ClassCastException in the cast.
        boolean variableSet = true;
        // 76 is the generated id of the "naviSetModel" variable
        switch (variableId) {
            case 76 :
                setNaviSetModel((NaviSetViewModel) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setNaviSetModel(NaviSetViewModel NaviSetModel) {
        // Passing null here makes the next pass attach null commands to both rows.
        this.mNaviSetModel = NaviSetModel;
        synchronized (this) {
            // For example, once the constructor's pass has cleared the flags, this leaves 0x1, and
            // 0x1 & 0x3 passes both checks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public NaviSetViewModel getNaviSetModel() {
        return mNaviSetModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter call after this point
            // sets a bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        NaviSetViewModel naviSetModel = mNaviSetModel;
        ReplyCommand naviSetModelHeadDirectionCommand = null;
        ReplyCommand naviSetModelDarkModeCommand = null;

        // 0x3 covers both the model bit and the invalidate-all bit, so either one rereads both
        // commands.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both commands stay null and are still passed to the click
                // adapter.
                if (naviSetModel != null) {
                    // read naviSetModel.headDirectionCommand
                    naviSetModelHeadDirectionCommand = naviSetModel.headDirectionCommand;
                    // read naviSetModel.nightModeCommand
                    naviSetModelDarkModeCommand = naviSetModel.nightModeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Item one is wired to headDirectionCommand and item two to nightModeCommand.
            // Reordering the rows in the layout changes which command each row triggers.
            ViewBindingAdapter.clickCommand(this.stvItemOne, naviSetModelHeadDirectionCommand);
            ViewBindingAdapter.clickCommand(this.stvItemTwo, naviSetModelDarkModeCommand);
        }
    }
    public static ActivityNaviSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNaviSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNaviSetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_navi_set, root, attachToRoot, bindingComponent);
    }
    public static ActivityNaviSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNaviSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_navi_set, null, false), bindingComponent);
    }
    public static ActivityNaviSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNaviSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, including one with a null tag,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_navi_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNaviSetBinding(bindingComponent, view);
    }
}
