/*
 * Wraps the list-more layout, mapping the toolbar, the container, the header, the state layout,
 * the recycler view and the footer into public fields. No variables are bound, so setVariable and
 * onFieldChange always return false and a pass only clears the dirty flag. The constructor maps
 * the views, clears the root's layout tag, stores the binding on the root and calls invalidateAll
 * to schedule the first pass. The detached inflate overloads build this class through its own
 * bind. The four-argument inflate instead casts whatever DataBindingUtil returns, and the
 * ActivityBaseListMoreBinding subclass passes that cast.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalnonix.ui.R;
import com.zalnonix.ui.widget.statelayout.StateLayout;

/**
 * Binding for activity_base_list_more: the toolbar, and in the container a header, the state layout
 * around the XRecyclerView, and a footer. No variables. The data-binding mapper creates it as
 * ActivityBaseListMoreBinding.
 */
public class BaseListMoreBinding extends ViewDataBinding
  {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; ids fill slots 1 to 6, so mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
        sViewsWithIds.put(R.id.xrv, 5);
        sViewsWithIds.put(R.id.rl_footer, 6);
      }
    
    public final RelativeLayout container;
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlFooter;
    public final RelativeLayout rlHeader;
    public final StateLayout stateLayout;
    public final Toolbar toolbar;
    public final XRecyclerView xrecyclerView;
    
    public BaseListMoreBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six id views at the numbers in sViewsWithIds, so
        // views[5] is the recycler view.
        Object[] views = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // A cast that does not match the layout's view type throws ClassCastException during
        // construction.
        this.container = ((RelativeLayout)views[2]);
        this.mboundView0 = ((LinearLayout)views[0]);
        // Clears the layout tag that bind checks for.
        this.mboundView0.setTag(null);
        this.rlFooter = ((RelativeLayout)views[6]);
        this.rlHeader = ((RelativeLayout)views[3]);
        this.stateLayout = ((StateLayout)views[4]);
        this.toolbar = ((Toolbar)views[1]);
        this.xrecyclerView = ((XRecyclerView)views[5]);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Lowers the flags from -1 to 1 and schedules a first pass.
        invalidateAll();
      }
    
    public static BaseListMoreBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static BaseListMoreBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        // Returns a BaseListMoreBinding rather than the subclass, since it calls this class's
        // bind.
        return (BaseListMoreBinding)bind(inflater.inflate(R.layout.activity_base_list_more, null, false), bindingComponent);
      }
    
    public static BaseListMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static BaseListMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent)
      {
        // Passes root and attachToRoot to the inflater; here the instance comes from
        // DataBindingUtil, not from this class's bind.
        return (BaseListMoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base_list_more, root, attachToRoot,
                bindingComponent);
      }
    
    public static BaseListMoreBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static BaseListMoreBinding bind(View view, DataBindingComponent bindingComponent)
      {
        // The subclass checks the same tag. A root that is already bound has its tag nulled and
        // fails.
        if (!"layout/activity_base_list_more_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new BaseListMoreBinding(bindingComponent, view);
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // One bit is enough, as nothing is bound.
            this.mDirtyFlags = 1L;
          }
        requestRebind();
      }
    
    @Override
    public boolean hasPendingBindings()
      {
        synchronized (this)
          {
            return this.mDirtyFlags != 0L;
          }
      }
    
    @Override
    public boolean setVariable(int variableId, Object variable)
      {
        // No variables, so every id is refused.
        return false;
      }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
      }
    
    @Override
    protected void executeBindings()
      {
        long dirtyFlags = 0;
        synchronized (this)
          {
            dirtyFlags = this.mDirtyFlags;
            // No variables: a pass only takes and clears the flags.
            this.mDirtyFlags = 0;
          }
      }
  }
