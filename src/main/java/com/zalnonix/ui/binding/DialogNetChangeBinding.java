/*
 * Wraps the network-change dialog layout, mapping its settings text view into a public field so
 * that callers can attach a click handler. No variables are bound: setVariable and onFieldChange
 * always return false, and a binding pass only clears the dirty flag. The constructor maps the
 * views, clears the root tag, attaches the binding to the root and calls invalidateAll. bind
 * accepts only a view carrying this layout's tag.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonix.ui.R;

/**
 * Binding for dialog_net_change: the no-network banner and its settings button. No variables.
 */
public class DialogNetChangeBinding extends ViewDataBinding
  {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; ids fill slots 1 to 1, so mapBindings is asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_setting, 1);
      }
    
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;
    public final TextView tvSetting;
    
    public DialogNetChangeBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the settings view at 1.
        Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // A cast that does not match the layout's view type throws ClassCastException during
        // construction.
        this.mboundView0 = ((LinearLayout)views[0]);
        // Clears the layout tag that bind checks for.
        this.mboundView0.setTag(null);
        this.tvSetting = ((TextView)views[1]);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Lowers the flags from -1 to 1 and schedules a first pass, which only clears them.
        invalidateAll();
      }
    
    public static DialogNetChangeBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static DialogNetChangeBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        // Inflates with no parent and checks the root tag through bind.
        return (DialogNetChangeBinding)bind(inflater.inflate(R.layout.dialog_net_change, null, false), bindingComponent);
      }
    
    public static DialogNetChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static DialogNetChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent)
      {
        // Passes root and attachToRoot to the inflater, whereas the two-argument overloads inflate
        // detached.
        return (DialogNetChangeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_net_change, root, attachToRoot,
                bindingComponent);
      }
    
    public static DialogNetChangeBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static DialogNetChangeBinding bind(View view, DataBindingComponent bindingComponent)
      {
        // A view from another layout fails here, and so does a root already bound, because the
        // constructor nulled its tag.
        if (!"layout/dialog_net_change_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new DialogNetChangeBinding(bindingComponent, view);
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
            // True only between an invalidateAll and the following pass.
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
