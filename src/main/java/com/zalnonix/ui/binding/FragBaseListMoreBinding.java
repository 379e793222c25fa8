/*
 * Wraps the inflated frag_base_list_more layout, a CoordinatorLayout root holding a container,
 * header and footer RelativeLayouts, a StateLayout and an XRecyclerView, each exposed as a public
 * final field. The static inflate overloads lead either through the tag-checked bind or through
 * DataBindingUtil.inflate to the constructor. The constructor fills the fields from the slots
 * assigned in the static id table and then marks the binding dirty. There are no variables or
 * observed fields, so a rebind only clears the dirty flag.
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
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;
import com.zalnonix.ui.widget.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragBaseListMoreBinding extends ViewDataBinding
  {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each of the five id-mapped views a fixed slot from 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the array indexes that the constructor casts, for
        // example rl_footer at 5 is read as views[5].
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rl_header, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.xrv, 4);
        sViewsWithIds.put(R.id.rl_footer, 5);
      }
    
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout container;
    /**
     * Starts as -1 so that every bit is set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlFooter;
    public final RelativeLayout rlHeader;
    public final StateLayout stateLayout;
    public final XRecyclerView xrecyclerView;
    
    public FragBaseListMoreBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // The size 6 is the root plus the five mapped views; a smaller size would fail the
        // higher-index reads below.
        Object[] views = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coordinatorLayout = ((CoordinatorLayout)views[0]);
        // Clears the layout marker tag from the root after mapping.
        this.coordinatorLayout.setTag(null);
        this.container = ((RelativeLayout)views[1]);
        this.rlFooter = ((RelativeLayout)views[5]);
        this.rlHeader = ((RelativeLayout)views[2]);
        this.stateLayout = ((StateLayout)views[3]);
        this.xrecyclerView = ((XRecyclerView)views[4]);
        setRootTag(root);
        invalidateAll();
      }
    
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        // The view is inflated detached from any parent and then checked by bind before
        // construction.
        return (FragBaseListMoreBinding)bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.frag_base_list_more, null,
                false), bindingComponent);
      }
    
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent)
      {
        // Inflates through DataBindingUtil.inflate, which attaches the view to root only when
        // attachToRoot is true.
        return (FragBaseListMoreBinding) DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.frag_base_list_more,
                root, attachToRoot, bindingComponent);
      }
    
    public static FragBaseListMoreBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseListMoreBinding bind(View view,
                                               DataBindingComponent bindingComponent)
      {
        // A view whose tag is null or names another layout causes a RuntimeException instead of a
        // binding.
        if (!"layout/frag_base_list_more_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new FragBaseListMoreBinding(bindingComponent, view);
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // Flag 1 is the only bit this binding uses; requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
          }
        requestRebind();
      }
    
    @Override
    public boolean hasPendingBindings()
      {
        synchronized (this)
          {
            // Reports true until executeBindings has taken the flags.
            return this.mDirtyFlags != 0L;
          }
      }
    
    @Override
    public boolean setVariable(int variableId, Object variable)
      {
        // Returns false for every id because the layout has no variables.
        return false;
      }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        // Returns false because nothing is observed, so no field change triggers a rebind.
        return false;
      }
    
    @Override
    protected void executeBindings()
      {
        long dirtyFlags = 0;
        synchronized (this)
          {
            // Snapshots and clears the flags under the lock; no view is updated afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
          }
      }
  }
