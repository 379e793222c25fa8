/*
 * Keeps one click binding in step with a ZXRouteViewModel. setViewModel, or setVariable with id
 * 137, stores the view model and raises dirty bit 1, and invalidateAll raises bit 2. Both request
 * a rebind, and executeBindings takes and clears the flags under the lock before reading
 * confirmCommand. Because onFieldChange always returns false, no field of the view model is
 * observed between passes.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.mode.route.ZXRouteViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the route layout. labelView runs the view model's confirmCommand on click, while the title
 * and list are only located.
 */
public class RouteZxBinding extends ViewDataBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	private long dirtyFlags = -1L;
	private final RelativeLayout rootLayout;
	public final TextView labelView;
	public final TextView titleView;
	public final XRecyclerView routeList;
	private ZXRouteViewModel vm;

	static
	{
		viewIds = new SparseIntArray();
		// Title and list have no expressions, so they are found by id into slots 2 and 3;
		// labelView, at slot 1, is found through its binding tag.
		viewIds.put(R.id.tv_title, 2);
		viewIds.put(R.id.xrv_route, 3);
	}

	public RouteZxBinding(DataBindingComponent bindingcomponent, View view)
	{
		super(bindingcomponent, view, 0);
		// Four slots: root, label, title and list. Each cast must match the view at its slot.
		Object aobj[] = mapBindings(bindingcomponent, view, 4, includes, viewIds);
		rootLayout = (RelativeLayout)aobj[0];
		rootLayout.setTag(null);
		labelView = (TextView)aobj[1];
		// Only views found by marker tag have that tag cleared; titleView and routeList keep
		// theirs.
		labelView.setTag(null);
		titleView = (TextView)aobj[2];
		routeList = (XRecyclerView)aobj[3];
		setRootTag(view);
		invalidateAll();
	}

	public static RouteZxBinding bind(View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static RouteZxBinding bind(View view, DataBindingComponent bindingcomponent)
	{
		// Any other root tag, or none, throws with the actual tag appended.
		if (!"layout/activity_route_zx_0".equals(view.getTag()))
		{
			throw new RuntimeException((new StringBuilder("view tag isn't correct on view:")).append(view.getTag()).toString());
		} else
		{
			return new RouteZxBinding(bindingcomponent, view);
		}
	}

	public static RouteZxBinding inflate(LayoutInflater layoutinflater)
	{
		return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
	}

	public static RouteZxBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
	{
		// Inflates with no parent and without attaching, then goes through the tag check in bind.
		return bind(layoutinflater.inflate(R.layout.activity_route_zx, null, false), bindingcomponent);
	}

	public static RouteZxBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag)
	{
		return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
	}

	public static RouteZxBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag, DataBindingComponent bindingcomponent)
	{
		return (RouteZxBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_route_zx, viewgroup, flag, bindingcomponent);
	}

	/**
	 * Returns the view model last passed to setViewModel, or null.
	 */
	public ZXRouteViewModel getViewModel()
	{
		return vm;
	}

	@Override
	protected boolean onFieldChange(int i, Object obj, int j)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long l;
		synchronized (this)
		{
			// Zeroed under the lock so that flags raised meanwhile start a fresh pass.
			l = dirtyFlags;
			dirtyFlags = 0L;
		}
		ReplyCommand replycommand = null;
		ZXRouteViewModel vm = this.vm;
		// confirmCommand is read once per pass. Replacing it on the view model shows up only after
		// setViewModel or invalidateAll.
		if ((l & 3L) != 0L && vm != null)
		{
			replycommand = vm.confirmCommand;
		}
		if ((l & 3L) != 0L)
		{
			// Also reached with a null vm, in which case labelView gets a null command.
			ViewBindingAdapter.clickCommand(labelView, replycommand);
			return;
		} else
		{
			return;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 2 alone is enough for the next pass to rebind, even before any view model is
			// set.
			dirtyFlags = 2L;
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
		boolean flag = true;
		// Only id 137 is accepted. SelectCityBinding accepts the same id for its own view model
		// type, and the value here is cast unchecked.
		if (137 != i)
		{
			flag = false;
		} else
		{
			setViewModel((ZXRouteViewModel)obj);
		}
		return flag;
	}

	public void setViewModel(ZXRouteViewModel viewModel)
	{
		// Stored before flagging, so the requested rebind reads the new value.
		vm = viewModel;
		synchronized (this)
		{
			// ORed so a pending bit 2 is kept; e.g. 2 | 1 = 3.
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(137);
		super.requestRebind();
	}
}
