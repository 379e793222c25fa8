/*
 * Wraps the inflated frag_base_list layout and exposes its root CoordinatorLayout, its StateLayout
 * and its XRecyclerView as public final fields. The inflate overloads either inflate and pass
 * through the checked bind or use DataBindingUtil.inflate; either way the constructor resolves the
 * views by id slot and marks the binding dirty. There are no variables or observed fields, so
 * executeBindings only resets the dirty flag.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnonix.ui.R;
import com.zalnonix.ui.widget.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragBaseListBinding extends ViewDataBinding
  {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot table: state_layout goes to slot 1 and xrv to slot 2, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.xrv, 2);
      }
    
    public final CoordinatorLayout coordinatorLayout;
    /**
     * All bits set until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;
    public final StateLayout stateLayout;
    public final XRecyclerView xrecyclerView;
    
    public FragBaseListBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // Size 3 covers the root and the two mapped views; the constructor reads views[1] as the
        // StateLayout and views[2] as the XRecyclerView.
        Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.coordinatorLayout = ((CoordinatorLayout)views[0]);
        // Removes the layout marker tag from the root once the views are mapped.
        this.coordinatorLayout.setTag(null);
        this.stateLayout = ((StateLayout)views[1]);
        this.xrecyclerView = ((XRecyclerView)views[2]);
        setRootTag(root);
        invalidateAll();
      }
    
    public static FragBaseListBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseListBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        // Uses a null parent and no attach, so the returned root has no layout params from a
        // parent.
        return (FragBaseListBinding)bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.frag_base_list, null, false),
                bindingComponent);
      }
    
    public static FragBaseListBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseListBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot,
                                              DataBindingComponent bindingComponent)
      {
        // DataBindingUtil.inflate attaches to root only when attachToRoot is true.
        return (FragBaseListBinding)DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.frag_base_list, root,
                attachToRoot, bindingComponent);
      }
    
    public static FragBaseListBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseListBinding bind(View view,
                                           DataBindingComponent bindingComponent)
      {
        // Rejects a view that was not inflated from frag_base_list, including one with a null tag.
        if (!"layout/frag_base_list_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new FragBaseListBinding(bindingComponent, view);
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // Sets the only flag bit so hasPendingBindings returns true until the scheduled rebind
            // clears it.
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
        // Returns false for every id because the layout declares no variables.
        return false;
      }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        return false;
      }
    
    @Override
    protected void executeBindings()
      {
        long dirtyFlags = 0;
        synchronized (this)
          {
            // Reads and zeroes the flags atomically; there are no bound expressions to evaluate
            // afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
          }
      }
  }
