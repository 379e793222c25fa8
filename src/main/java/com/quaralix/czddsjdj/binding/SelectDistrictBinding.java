/*
 * Wraps the district picker layout, whose root is itself an IndexableLayout, and has no variables
 * or expressions. The constructor maps that single view and exposes it. invalidateAll sets dirty
 * bit 1 and requests a rebind, and executeBindings only clears the flags. As a result,
 * hasPendingBindings is true after each invalidation and false after the next pass.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectDistrictBinding extends ViewDataBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	public final IndexableLayout indexLayout;
	private long dirtyFlags = -1L;

	static
	{
		// The root is the only mapped view, so no id table is needed.
		viewIds = null;
	}

	public SelectDistrictBinding(DataBindingComponent bindingcomponent, View view)
	{
		super(bindingcomponent, view, 0);
		// One slot, the root, cast straight to IndexableLayout; a layout with a different root
		// type throws ClassCastException here.
		indexLayout = (IndexableLayout)mapBindings(bindingcomponent, view, 1, includes, viewIds)[0];
		// Clears the layout marker tag once mapping has used it.
		indexLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public static SelectDistrictBinding bind(View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static SelectDistrictBinding bind(View view, DataBindingComponent bindingcomponent)
	{
		// Any other root tag, or none, throws with the actual tag appended.
		if (!"layout/activity_select_district_0".equals(view.getTag()))
		{
			throw new RuntimeException((new StringBuilder("view tag isn't correct on view:")).append(view.getTag()).toString());
		} else
		{
			return new SelectDistrictBinding(bindingcomponent, view);
		}
	}

	public static SelectDistrictBinding inflate(LayoutInflater layoutinflater)
	{
		return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
	}

	public static SelectDistrictBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
	{
		// Inflates with no parent and without attaching, then goes through bind's tag check.
		return bind(layoutinflater.inflate(R.layout.activity_select_district, null, false), bindingcomponent);
	}

	public static SelectDistrictBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag)
	{
		return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
	}

	public static SelectDistrictBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag, DataBindingComponent bindingcomponent)
	{
		// The cast relies on DataBindingUtil returning this class for this layout id.
		return (SelectDistrictBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_select_district, viewgroup, flag, bindingcomponent);
	}

	@Override
	protected boolean onFieldChange(int i, Object obj, int j)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			long l = dirtyFlags;
			// Resetting the flags is all a pass does here.
			dirtyFlags = 0L;
			return;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Only bit 1 is used, and there is nothing to OR with because no setter exists.
			dirtyFlags = 1L;
		}
		requestRebind();
		return;
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			boolean flag;
			if (dirtyFlags != 0L)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			return flag;
		}
	}

	@Override
	public boolean setVariable(int i, Object obj)
	{
		// Every variable id is rejected, since none is declared.
		return false;
	}
}
