/*
 * Wraps the edit-text dialog layout, mapping the input field and the cancel and confirm text views
 * into public fields for callers to read and wire up. No variables are bound: setVariable and
 * onFieldChange always return false, and a binding pass only clears the dirty flag. The
 * constructor maps the views, clears the root tag, attaches the binding to the root and calls
 * invalidateAll. bind accepts only a view carrying this layout's tag.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonix.ui.R;

/**
 * Binding for dialog_edit_text: the input and the cancel and confirm buttons. No variables.
 */
public class DialogEditTextBinding extends ViewDataBinding
  {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; ids fill slots 1 to 3, so mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
      }
    
    public final EditText etInput;
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    
    public DialogEditTextBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the input at 1, and cancel and confirm at 2 and 3.
        Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // A cast that does not match the layout's view type throws ClassCastException during
        // construction.
        this.etInput = ((EditText)views[1]);
        this.mboundView0 = ((LinearLayout)views[0]);
        // Clears the layout tag that bind checks for.
        this.mboundView0.setTag(null);
        this.tvCancel = ((TextView)views[2]);
        this.tvConfirm = ((TextView)views[3]);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Lowers the flags from -1 to 1 and schedules a first pass, which only clears them.
        invalidateAll();
      }
    
    public static DialogEditTextBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static DialogEditTextBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        // Inflates with no parent and checks the root tag through bind.
        return (DialogEditTextBinding)bind(inflater.inflate(R.layout.dialog_edit_text, null, false), bindingComponent);
      }
    
    public static DialogEditTextBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static DialogEditTextBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent)
      {
        // Passes root and attachToRoot to the inflater, whereas the two-argument overloads inflate
        // detached.
        return (DialogEditTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_edit_text, root, attachToRoot,
                bindingComponent);
      }
    
    public static DialogEditTextBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static DialogEditTextBinding bind(View view, DataBindingComponent bindingComponent)
      {
        // A view from another layout fails here, and so does a root already bound, because the
        // constructor nulled its tag.
        if (!"layout/dialog_edit_text_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new DialogEditTextBinding(bindingComponent, view);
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
