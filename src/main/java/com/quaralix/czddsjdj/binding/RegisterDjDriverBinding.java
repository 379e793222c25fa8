/*
 * Connects the driver registration layout to a DriverRegisterViewModel by wiring click commands:
 * seven SuperTextView rows and a submit button each get one ReplyCommand field of the view model.
 * setDjVM, or setVariable with id 47, stores the view model, raises dirty bit 1 and requests a
 * rebind, while invalidateAll raises bit 2. executeBindings then takes and clears the flags under
 * the lock and, if either bit was set, rebinds all eight click handlers in one go. onFieldChange
 * always returns false, so a later change to a command field inside the view model does not
 * trigger a rebind by itself.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.registerdriver.DriverRegisterViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class RegisterDjDriverBinding extends ViewDataBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	private DriverRegisterViewModel djVM;
	private long dirtyFlags = -1L;
	private final Button button;
	public final SuperTextView firstItem;
	public final SuperTextView fifthItem;
	public final SuperTextView fourthItem;
	public final SuperTextView secondItem;
	public final SuperTextView seventhItem;
	public final SuperTextView sixthItem;
	public final SuperTextView thirdItem;
	private final RelativeLayout rootLayout;

	static
	{
		// Every mapped view here is found through its binding tag, so no id table is needed.
		viewIds = null;
	}

	public RegisterDjDriverBinding(DataBindingComponent bindingcomponent, View view)
	{
		super(bindingcomponent, view, 0);
		// Nine slots: the root at 0, the rows at 1 to 7 and the button at 8. The field names don't
		// follow slot order, e.g. firstItem is slot 3 and seventhItem is slot 1.
		Object aobj[] = mapBindings(bindingcomponent, view, 9, includes, viewIds);
		rootLayout = (RelativeLayout)aobj[0];
		rootLayout.setTag(null);
		button = (Button)aobj[8];
		// Each mapped view's marker tag is cleared once mapping has used it.
		button.setTag(null);
		firstItem = (SuperTextView)aobj[3];
		firstItem.setTag(null);
		secondItem = (SuperTextView)aobj[6];
		secondItem.setTag(null);
		thirdItem = (SuperTextView)aobj[2];
		thirdItem.setTag(null);
		fourthItem = (SuperTextView)aobj[4];
		fourthItem.setTag(null);
		fifthItem = (SuperTextView)aobj[7];
		fifthItem.setTag(null);
		sixthItem = (SuperTextView)aobj[5];
		sixthItem.setTag(null);
		seventhItem = (SuperTextView)aobj[1];
		seventhItem.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public static RegisterDjDriverBinding bind(View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static RegisterDjDriverBinding bind(View view, DataBindingComponent bindingcomponent)
	{
		// Any other root tag, or none, throws with the actual tag in the message.
		if (!"layout/activity_register_djdriver_0".equals(view.getTag()))
		{
			throw new RuntimeException((new StringBuilder("view tag isn't correct on view:")).append(view.getTag()).toString());
		} else
		{
			return new RegisterDjDriverBinding(bindingcomponent, view);
		}
	}

	public static RegisterDjDriverBinding inflate(LayoutInflater layoutinflater)
	{
		return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
	}

	public static RegisterDjDriverBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
	{
		// Inflates with no parent and without attaching, then runs the tag check in bind.
		return bind(layoutinflater.inflate(R.layout.activity_register_djdriver, null, false), bindingcomponent);
	}

	public static RegisterDjDriverBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag)
	{
		return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
	}

	public static RegisterDjDriverBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag, DataBindingComponent bindingcomponent)
	{
		return (RegisterDjDriverBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_register_djdriver, viewgroup, flag, bindingcomponent);
	}

	/**
	 * Returns whatever setDjVM last stored, possibly null.
	 */
	public DriverRegisterViewModel getDjVM()
	{
		return djVM;
	}

	@Override
	protected boolean onFieldChange(int i, Object obj, int j)
	{
		// Always false: command fields are read only during a rebind, so replacing one takes
		// effect only after setDjVM or invalidateAll.
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long l;
		synchronized (this)
		{
			// Reading and zeroing under the lock means a flag raised by another thread during the
			// binding below is left for the next pass rather than lost.
			l = dirtyFlags;
			dirtyFlags = 0L;
		}
		ReplyCommand replycommand = null;
		// Local copy so that this pass reads one view model even if setDjVM runs meanwhile.
		DriverRegisterViewModel djVM = this.djVM;
		ReplyCommand firstItemCommand = null;
		ReplyCommand secondItemCommand = null;
		ReplyCommand thirdItemCommand = null;
		ReplyCommand fourthItemCommand = null;
		ReplyCommand fifthItemCommand = null;
		ReplyCommand sixthItemCommand = null;
		ReplyCommand seventhItemCommand = null;
		// bit 1: view model changed, bit 2: full invalidation
		if ((l & 3L) != 0L && djVM != null)
		{
			seventhItemCommand = djVM.inputNameCommand;
			sixthItemCommand = djVM.selectLicenseTypeCommand;
			firstItemCommand = djVM.selectCityCommand;
			replycommand = djVM.submitCommand;
			fourthItemCommand = djVM.selectDateCommand;
			secondItemCommand = djVM.pickIdCardPhotoCommand;
			fifthItemCommand = djVM.pickLicensePhotoCommand;
			thirdItemCommand = djVM.inputCardIdCommand;
		}
		// Also runs when djVM is null, so clearing the view model rebinds every view with a null
		// command.
		if ((l & 3L) != 0L)
		{
			ViewBindingAdapter.clickCommand(button, replycommand);
			ViewBindingAdapter.clickCommand(firstItem, firstItemCommand);
			ViewBindingAdapter.clickCommand(secondItem, secondItemCommand);
			ViewBindingAdapter.clickCommand(thirdItem, thirdItemCommand);
			ViewBindingAdapter.clickCommand(fourthItem, fourthItemCommand);
			ViewBindingAdapter.clickCommand(fifthItem, fifthItemCommand);
			ViewBindingAdapter.clickCommand(sixthItem, sixthItemCommand);
			ViewBindingAdapter.clickCommand(seventhItem, seventhItemCommand);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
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
		// Only id 47 is accepted. The value is cast unchecked, so a non-null object of another
		// type throws ClassCastException, while null is stored as is.
		if (47 != i)
		{
			flag = false;
		} else
		{
			setDjVM((DriverRegisterViewModel)obj);
		}
		return flag;
	}

	public void setDjVM(DriverRegisterViewModel djVM)
	{
		// Stored before the flag is raised, so the rebind requested below sees the new view model.
		this.djVM = djVM;
		synchronized (this)
		{
			// ORed rather than assigned so a pending bit 2 survives; e.g. 2 | 1 gives 3, and
			// either bit makes the next pass rebind.
			dirtyFlags = dirtyFlags | 1L;
		}
		// Notifies listeners of id 47 before the rebind is scheduled.
		notifyPropertyChanged(47);
		super.requestRebind();
	}
}
