/*
 * Subclass of BaseListMoreBinding that adds only a tag-checked bind returning this type. The view
 * fields, inflation and binding passes all come from the superclass.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Name the data-binding mapper uses for the activity_base_list_more binding; the views are in
 * BaseListMoreBinding.
 */
public class ActivityBaseListMoreBinding extends BaseListMoreBinding
  {
    /**
     * The superclass maps the seven views and schedules the first pass.
     */
    public ActivityBaseListMoreBinding(DataBindingComponent bindingComponent, View root)
      {
        super(bindingComponent, root);
      }
    
    /**
     * Accepts exactly the tag that BaseListMoreBinding.bind accepts.
     */
    public static ActivityBaseListMoreBinding bind(View view, DataBindingComponent bindingComponent)
      {
        if (!"layout/activity_base_list_more_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new ActivityBaseListMoreBinding(bindingComponent, view);
      }
  }
