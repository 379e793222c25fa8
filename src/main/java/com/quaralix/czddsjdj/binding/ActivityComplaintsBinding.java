/*
 * Binds the activity_complaints layout to a ComplaintViewModel. The root LinearLayout and a Button
 * are found by their binding tags, and the RecyclerView is found by id. Setters record which
 * inputs changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock; when the view model bit 0x2 or the full-invalidation
 * bit 0x4 is set, it wires the model's submitCommand to the button's clicks. The static inflate
 * and bind methods are the entry points, and bind refuses any view whose root tag does not name
 * this layout.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.order.bean.ComplaintsListBean;
import com.quaralix.czddsjdj.main.frag.order.complaint.ComplaintViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityComplaintsBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Views located by resource id rather than by binding tag; the RecyclerView fills slot 2 of
	 * the mapped array.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rlv_complaint, 2);
	}
	public final RecyclerView rlvComplaint;
	private ComplaintViewModel complaintVM;
	private ComplaintsListBean complaintBean;
	/**
	 * Starts with every bit set, so bindings count as pending; the constructor's invalidateAll
	 * replaces this with 0x4.
	 */
	private long mDirtyFlags = -1;

	private final LinearLayout mboundView0;
	private final Button mboundView1;

	public ActivityComplaintsBinding(DataBindingComponent bindingComponent, View root) {
		// The trailing 1 reserves one observable slot, the local field id 0 that onFieldChange
		// handles.
		super(bindingComponent, root, 1);
		// 3 is the number of mapped views: slots 0 and 1 come from binding tags, slot 2 from
		// sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
				sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Tags used only to locate a view are cleared once it is mapped; rlvComplaint, found by
		// id, keeps its tag.
		this.mboundView0.setTag(null);
		this.mboundView1 = (Button) bindings[1];
		this.mboundView1.setTag(null);
		this.rlvComplaint = (RecyclerView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 marks everything stale and lies inside the 0x6 mask tested in executeBindings,
			// so the next pass rebinds the button's command.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Routes a variable id to its typed setter and returns false for any id this layout does
		// not own; a value of the wrong type fails the cast with ClassCastException.
		boolean variableSet = true;
		switch (variableId) {
		case 30:
			setComplaintBean((ComplaintsListBean) variable);
			break;
		case 31:
			setComplaintVM((ComplaintViewModel) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setComplaintVM(ComplaintViewModel complaintVM) {
		this.complaintVM = complaintVM;
		synchronized (this) {
			// Bit 0x2 is what makes executeBindings() rebind the submit command.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	public ComplaintViewModel getComplaintVM() {
		return complaintVM;
	}

	public void setComplaintBean(ComplaintsListBean complaintBean) {
		// Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
		// never reads it.
		this.complaintBean = complaintBean;
	}

	public ComplaintsListBean getComplaintBean() {
		return complaintBean;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeComplaintBean((ComplaintsListBean) object, fieldId);
		}
		return false;
	}

	private boolean onChangeComplaintBean(ComplaintsListBean complaintBean,
			int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags under the lock means a setter running meanwhile either
		// lands before the snapshot or leaves its bit for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ReplyCommand submitCommand_complaintViewModelSubmitCommand = null;

		ComplaintViewModel complaintVM = this.complaintVM;
		if ((dirtyFlags & 0x6L) != 0) {

			if (complaintVM != null) {
				// read complaintVM.submitCommand
				submitCommand_complaintViewModelSubmitCommand = complaintVM.submitCommand;
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// With a null view model the command stays null and is still handed to the click
			// adapter.
			ViewBindingAdapter.clickCommand(this.mboundView1,
					submitCommand_complaintViewModelSubmitCommand);
		}
	}

	public static ActivityComplaintsBinding inflate(
			LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil
				.getDefaultComponent());
	}

	public static ActivityComplaintsBinding inflate(
			LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ActivityComplaintsBinding) DataBindingUtil
				.inflate(inflater, R.layout.activity_complaints, root,
						attachToRoot, bindingComponent);
	}

	public static ActivityComplaintsBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil
				.getDefaultComponent());
	}

	public static ActivityComplaintsBinding inflate(
			LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent and then goes through bind, so the root tag check applies here
		// as well.
		return bind(
				inflater.inflate(R.layout.activity_complaints, null, false),
				bindingComponent);
	}

	public static ActivityComplaintsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityComplaintsBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// A view with no tag also fails this equals test and throws.
		if (!"layout/activity_complaints_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ActivityComplaintsBinding(bindingComponent, view);
	}
}
