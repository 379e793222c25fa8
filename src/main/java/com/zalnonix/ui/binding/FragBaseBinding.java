/*
 * Wraps the inflated frag_base layout so callers can reach its root CoordinatorLayout, its
 * StateLayout and its RelativeLayout content area through public final fields. Every static
 * inflate and bind overload ends in the constructor, which looks up the views through the static
 * id table, records the binding on the root and marks it dirty. The layout declares no variables
 * and watches no observable fields, so a rebind only clears the dirty flag and leaves every view
 * as it is.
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

public class FragBaseBinding extends ViewDataBinding
  {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
      }
    
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlContent;
    public final StateLayout stateLayout;
    
    public FragBaseBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // The array size 3 is the root plus the two id-mapped views, and the casts below depend on
        // those slot numbers.
        Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.coordinatorLayout = ((CoordinatorLayout)views[0]);
        // Clears the layout marker tag that bind() checked on the root.
        this.coordinatorLayout.setTag(null);
        this.rlContent = ((RelativeLayout)views[2]);
        this.stateLayout = ((StateLayout)views[1]);
        setRootTag(root);
        invalidateAll();
      }
    
    public static FragBaseBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
      {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return (FragBaseBinding)bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.frag_base, null, false),
                bindingComponent);
      }
    
    public static FragBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, DataBindingComponent bindingComponent)
      {
        return (FragBaseBinding)DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.frag_base, root, attachToRoot,
                bindingComponent);
      }
    
    public static FragBaseBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static FragBaseBinding bind(View view,
                                       DataBindingComponent bindingComponent)
      {
        // A view whose tag is null or belongs to another layout fails here, before any cast is
        // attempted.
        if (!"layout/frag_base_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new FragBaseBinding(bindingComponent, view);
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // A nonzero value makes hasPendingBindings report true until executeBindings runs;
            // requestRebind schedules that run.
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
            // Takes and clears the flags under the same lock as the setters; the layout has no
            // expressions, so nothing else happens.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
          }
      }
  }
