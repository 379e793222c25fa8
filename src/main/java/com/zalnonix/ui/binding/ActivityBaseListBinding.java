/*
 * Wraps the base list layout, mapping the toolbar, the container, the state layout and the
 * recycler view into public fields for callers to use. No variables are bound, so setVariable and
 * onFieldChange always return false and a binding pass only clears the dirty flag. The constructor
 * maps the views, clears the root's layout tag, stores the binding on the root and calls
 * invalidateAll, which sets flag 1 and requests a pass. bind refuses any view that does not carry
 * this layout's tag.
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
 * Binding for activity_base_list: the toolbar, the container (snackbar anchor) and the state layout
 * around the XRecyclerView. No variables.
 */
public class ActivityBaseListBinding extends ViewDataBinding
  {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; ids fill slots 1 to 4, so mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.xrv, 4);
      }
    
    public final RelativeLayout container;
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;
    public final XRecyclerView recyclerView;
    public final StateLayout stateLayout;
    public final Toolbar toolbar;
    
    public ActivityBaseListBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four id views at the numbers in sViewsWithIds.
        Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // during construction.
        this.container = ((RelativeLayout)views[2]);
        this.mboundView0 = ((LinearLayout)views[0]);
        // Clears the layout tag that bind checks for.
        this.mboundView0.setTag(null);
        this.recyclerView = ((XRecyclerView)views[4]);
        this.stateLayout = ((StateLayout)views[3]);
        this.toolbar = ((Toolbar)views[1]);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Lowers the flags from -1 to 1 and schedules a first pass, which only clears them.
        invalidateAll();
      }
    
    public static ActivityBaseListBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static ActivityBaseListBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        // Inflates with no parent and checks the root tag through bind.
        return (ActivityBaseListBinding)bind(inflater.inflate(R.layout.activity_base_list, null, false), bindingComponent);
      }
    
    public static ActivityBaseListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static ActivityBaseListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent)
      {
        // Passes root and attachToRoot to the inflater, whereas the two-argument overloads inflate
        // detached.
        return (ActivityBaseListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base_list, root, attachToRoot,
                bindingComponent);
      }
    
    public static ActivityBaseListBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static ActivityBaseListBinding bind(View view, DataBindingComponent bindingComponent)
      {
        // Only a view carrying this layout's tag is accepted. The constructor nulls that tag, so
        // binding the same root twice throws.
        if (!"layout/activity_base_list_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new ActivityBaseListBinding(bindingComponent, view);
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // A single bit is enough because nothing is bound.
            this.mDirtyFlags = 1L;
          }
        requestRebind();
      }
    
    @Override
    public boolean hasPendingBindings()
      {
        synchronized (this)
          {
            // True only between an invalidateAll and the pass that follows it.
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
        // Nothing is observed, so no field change can mark the binding dirty.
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
