/*
 * Gives typed access to the car registration layout, which has no variables or binding
 * expressions. The constructor maps the root and seven views with ids once, and exposes all but
 * the root as fields, so callers reach them without lookups. The dirty-flag methods still take
 * part in the usual rebind cycle, but executeBindings has nothing to apply, so each pass only
 * clears the flags.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import me.yokeyword.indexablerv.IndexableLayout;

public class RegisterCarBinding extends ViewDataBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	public final IndexableLayout indexLayout;
	public final LinearLayout llHot;
	private final RelativeLayout rootLayout;
	public final RelativeLayout rlFrag;
	public final RelativeLayout rlTop;
	public final TextView tvTip;
	public final TextView tvTitleHot;
	public final XRecyclerView xrvHotBrand;
	/**
	 * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
	 * hasPendingBindings reports true until an executeBindings pass sets it to 0.
	 */
	private long dirtyFlags = -1L;

	static
	{
		// views with an id but no binding expression, mapped to their binding index
		viewIds = new SparseIntArray();
		// Slot 0 of the mapped array is the root, so these ids fill slots 1 to 7, and the
		// constructor reads them back by the same numbers.
		viewIds.put(R.id.rl_top, 1);
		viewIds.put(R.id.tv_tip, 2);
		viewIds.put(R.id.ll_hot, 3);
		viewIds.put(R.id.tv_title_hot, 4);
		viewIds.put(R.id.xrv_hot_brand, 5);
		viewIds.put(R.id.indexLayout, 6);
		viewIds.put(R.id.rl_frag, 7);
	}

	public RegisterCarBinding(DataBindingComponent bindingcomponent, View view)
	{
		super(bindingcomponent, view, 0);
		// Eight slots: the root plus the seven ids above. Each cast below must match the view type
		// found at that slot, or a ClassCastException is thrown.
		Object aobj[] = mapBindings(bindingcomponent, view, 8, includes, viewIds);
		indexLayout = (IndexableLayout)aobj[6];
		llHot = (LinearLayout)aobj[3];
		rootLayout = (RelativeLayout)aobj[0];
		// Clears the layout marker tag that bind checked, now that mapping has used it.
		rootLayout.setTag(null);
		rlFrag = (RelativeLayout)aobj[7];
		rlTop = (RelativeLayout)aobj[1];
		tvTip = (TextView)aobj[2];
		tvTitleHot = (TextView)aobj[4];
		xrvHotBrand = (XRecyclerView)aobj[5];
		setRootTag(view);
		// Marks the binding dirty and asks for a rebind; with no variables, that pass only resets
		// dirtyFlags.
		invalidateAll();
	}

	public static RegisterCarBinding bind(View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static RegisterCarBinding bind(View view, DataBindingComponent bindingcomponent)
	{
		// The root must carry exactly this tag. Any other tag, including none, throws, with the
		// actual tag appended, e.g. "view tag isn't correct on view:null".
		if (!"layout/activity_register_car_0".equals(view.getTag()))
		{
			throw new RuntimeException((new StringBuilder("view tag isn't correct on view:")).append(view.getTag()).toString());
		} else
		{
			return new RegisterCarBinding(bindingcomponent, view);
		}
	}

	public static RegisterCarBinding inflate(LayoutInflater layoutinflater)
	{
		return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
	}

	public static RegisterCarBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
	{
		// Inflates with no parent and without attaching, then goes through the tag check in bind.
		return bind(layoutinflater.inflate(R.layout.activity_register_car, null, false), bindingcomponent);
	}

	public static RegisterCarBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag)
	{
		return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
	}

	public static RegisterCarBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag, DataBindingComponent bindingcomponent)
	{
		// DataBindingUtil builds the binding for this layout id; the cast relies on it returning
		// this class for that layout.
		return (RegisterCarBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_register_car, viewgroup, flag, bindingcomponent);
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
			// Clearing the flags is the whole pass, because no expression depends on them.
			dirtyFlags = 0L;
			return;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 1 is the only flag this binding ever sets.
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
			// True from construction until the next executeBindings pass, and again after each
			// invalidateAll.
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
		// No variables exist, so every id is rejected.
		return false;
	}
}
