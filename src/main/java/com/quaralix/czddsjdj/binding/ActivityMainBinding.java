/*
 * Binds the activity_main layout to Java fields and has no data variables. The constructor maps
 * the inflated view tree once, casts the root and eleven id-bearing views into final fields, and
 * schedules one rebind. Every static inflate and bind method ends in that constructor, and bind
 * first checks the root's layout tag. With no expressions to evaluate, setVariable and
 * onFieldChange always return false, and executeBindings only clears the flag that invalidateAll
 * raised.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.zalnonix.ui.widget.marqueen.MarqueeView;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * ids start at 1, and the constructor asks for 12 slots (0 to 11).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.abl, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.ll_notice, 3);
        sViewsWithIds.put(R.id.marquee_notice, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.vp_main, 6);
        sViewsWithIds.put(R.id.rl_mode, 7);
        sViewsWithIds.put(R.id.tv_model, 8);
        sViewsWithIds.put(R.id.iv_rotate, 9);
        sViewsWithIds.put(R.id.tv_out_car, 10);
        sViewsWithIds.put(R.id.tv_pick_car, 11);
    }

    // views
    public final AppBarLayout appBarLayout;
    public final ImageView ivRotate;
    public final LinearLayout llNotice;
    public final MarqueeView marqueeNotice;
    private final RelativeLayout rootLayout;
    public final RelativeLayout rlMode;
    public final TabLayout tabLayout;
    public final TextView tvDelete;
    public final TextView tvModel;
    public final TextView tvOutCar;
    public final TextView tvPickCar;
    public final ViewPager vpMain;


    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x1
     * right away. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each view found by id lands at the slot given in sViewsWithIds. If a view's type in the
        // layout differs from the type expected here, the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.ivRotate = (ImageView) bindings[9];
        this.llNotice = (LinearLayout) bindings[3];
        this.marqueeNotice = (MarqueeView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is located through its layout tag, and the tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.rlMode = (RelativeLayout) bindings[7];
        this.tabLayout = (TabLayout) bindings[2];
        this.tvDelete = (TextView) bindings[5];
        this.tvModel = (TextView) bindings[8];
        this.tvOutCar = (TextView) bindings[10];
        this.tvPickCar = (TextView) bindings[11];
        this.vpMain = (ViewPager) bindings[6];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this layout uses. hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is all this pass does. After it, hasPendingBindings
        // returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, including one with a null
        // tag, is rejected with a RuntimeException that shows the tag it found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
