/*
 * Wraps the inflated layout_defalut layout, whose only mapped view is the root RelativeLayout. The
 * inflate overloads reach the constructor either through the tag-checked bind or through
 * DataBindingUtil.inflate, and the constructor maps the root and marks the binding dirty. There
 * are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;

public class LayoutDefalutBinding extends ViewDataBinding
  {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private, so callers reach the root only through the inherited root view accessor.
     */
    private final RelativeLayout rootLayout;
    
    public LayoutDefalutBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // Size 1 holds just the root at slot 0.
        Object[] views = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout)views[0]);
        // Clears the layout marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
      }
    
    public static LayoutDefalutBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static LayoutDefalutBinding inflate(LayoutInflater inflater,
                                               DataBindingComponent bindingComponent)
      {
        // Inflated with no parent and not attached; bind then validates the tag.
        return (LayoutDefalutBinding) bind(inflater.inflate(R.layout.layout_defalut, null,
                false), bindingComponent);
      }
    
    public static LayoutDefalutBinding inflate(LayoutInflater inflater,
                                               ViewGroup root,
                                               boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static LayoutDefalutBinding inflate(LayoutInflater inflater,
                                               ViewGroup root,
                                               boolean attachToRoot,
                                               DataBindingComponent bindingComponent)
      {
        // Attaches to root only when attachToRoot is true.
        return (LayoutDefalutBinding) DataBindingUtil.inflate(inflater, R.layout.layout_defalut, root,
                attachToRoot, bindingComponent);
      }
    
    public static LayoutDefalutBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static LayoutDefalutBinding bind(View view,
                                            DataBindingComponent bindingComponent)
      {
        // A view whose tag is null or belongs to another layout throws here, before construction.
        if (!"layout/layout_defalut_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new LayoutDefalutBinding(bindingComponent, view);
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // Sets a nonzero flag so hasPendingBindings is true until the rebind scheduled below
            // runs.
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
        // Always false because the layout defines no variables.
        return false;
      }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        // Always false because nothing is observed.
        return false;
      }
    
    @Override
    protected void executeBindings()
      {
        long dirtyFlags = 0;
        synchronized (this)
          {
            // Takes and clears the flags under the lock; the layout has no expressions, so no view
            // is touched.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
          }
      }
  }
