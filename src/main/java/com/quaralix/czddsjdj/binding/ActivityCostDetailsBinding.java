/*
 * Binds the activity_cost_details layout to an OrderDetailsBean and a CostDetailsViewModel. Each
 * fee of an order appears as a row with a formatted amount, and a row is hidden when its amount is
 * zero. The bean is registered as an observable in slot 0, so a change to one of its fields
 * arrives in onChangeCostDetailsBean and sets just that fee's dirty bit, while setting a new bean
 * sets 0x1 for all rows. executeBindings snapshots and clears the bits, recomputes text and
 * visibility only for rows whose mask matches, and then writes them to the views; the view model
 * supplies only rulesCommand, bound to clicks on tvPayButton.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.quaralix.czddsjdj.main.frag.order.costdetails.CostDetailsViewModel;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityCostDetailsBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Only llCostDetails is located by id, in slot 21; every other view comes from its binding
	 * tag.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_cost_details, 21);
	}
	public final LinearLayout llCostDetails;
	private final RelativeLayout rowMboundView0;
	private final TextView tvRealPayHeader;
	private final RelativeLayout rowDistance;
	private final TextView tvDistance;
	private final RelativeLayout rowTimeOut;
	private final TextView tvTimeOut;
	private final RelativeLayout rowWait;
	private final TextView tvWait;
	private final RelativeLayout rowRemoteFee;
	private final TextView tvRemoteFee;
	private final RelativeLayout rowRoadToll;
	private final TextView tvRoadToll;
	private final RelativeLayout rowRealPay;
	private final TextView tvPayButton;
	private final TextView tvRealPay;
	private final RelativeLayout rowCouponAmount;
	private final TextView tvCouponAmount;
	private final RelativeLayout rowOtherAmount;
	private final TextView tvOtherAmount;
	private final RelativeLayout rowBaseAmount;
	private final TextView tvBaseAmount;
	private CostDetailsViewModel costVM;
	private OrderDetailsBean costDetailsBean;
	/**
	 * Bit layout: 0x1 new bean or whole-bean change, 0x2 view model, 0x4 real_pay, 0x8 yh_amount,
	 * 0x10 other_amount, 0x20 base_amount, 0x40 distance_amount, 0x80 time_out_amount, 0x100
	 * wait_amount, 0x200 remote_fee, 0x400 road_toll, 0x800 full invalidation.
	 */
	private long mDirtyFlags = -1;

	public ActivityCostDetailsBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		// 22 views in all, indices 0 to 21.
		final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes,
				sViewsWithIds);
		this.llCostDetails = (LinearLayout) bindings[21];
		// Tagged views have their binding tags cleared once mapped; llCostDetails, found by id,
		// keeps its tag.
		this.rowMboundView0 = (RelativeLayout) bindings[0];
		this.rowMboundView0.setTag(null);
		this.tvRealPayHeader = (TextView) bindings[1];
		this.tvRealPayHeader.setTag(null);
		this.rowDistance = (RelativeLayout) bindings[10];
		this.rowDistance.setTag(null);
		this.tvDistance = (TextView) bindings[11];
		this.tvDistance.setTag(null);
		this.rowTimeOut = (RelativeLayout) bindings[12];
		this.rowTimeOut.setTag(null);
		this.tvTimeOut = (TextView) bindings[13];
		this.tvTimeOut.setTag(null);
		this.rowWait = (RelativeLayout) bindings[14];
		this.rowWait.setTag(null);
		this.tvWait = (TextView) bindings[15];
		this.tvWait.setTag(null);
		this.rowRemoteFee = (RelativeLayout) bindings[16];
		this.rowRemoteFee.setTag(null);
		this.tvRemoteFee = (TextView) bindings[17];
		this.tvRemoteFee.setTag(null);
		this.rowRoadToll = (RelativeLayout) bindings[18];
		this.rowRoadToll.setTag(null);
		this.tvRoadToll = (TextView) bindings[19];
		this.tvRoadToll.setTag(null);
		this.rowRealPay = (RelativeLayout) bindings[2];
		this.rowRealPay.setTag(null);
		this.tvPayButton = (TextView) bindings[20];
		this.tvPayButton.setTag(null);
		this.tvRealPay = (TextView) bindings[3];
		this.tvRealPay.setTag(null);
		this.rowCouponAmount = (RelativeLayout) bindings[4];
		this.rowCouponAmount.setTag(null);
		this.tvCouponAmount = (TextView) bindings[5];
		this.tvCouponAmount.setTag(null);
		this.rowOtherAmount = (RelativeLayout) bindings[6];
		this.rowOtherAmount.setTag(null);
		this.tvOtherAmount = (TextView) bindings[7];
		this.tvOtherAmount.setTag(null);
		this.rowBaseAmount = (RelativeLayout) bindings[8];
		this.rowBaseAmount.setTag(null);
		this.tvBaseAmount = (TextView) bindings[9];
		this.tvBaseAmount.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x800 is part of every mask tested in executeBindings, so a full invalidation
			// recomputes every row and rebinds the pay button.
			mDirtyFlags = 0x800L;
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
		// Routes a variable id to its typed setter and returns false for unknown ids; a value of
		// the wrong type fails the cast.
		boolean variableSet = true;
		switch (variableId) {
		case 35:
			setCostVM((CostDetailsViewModel) variable);
			break;
		case 34:
			setCostDetailsBean((OrderDetailsBean) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setCostVM(CostDetailsViewModel costVM) {
		this.costVM = costVM;
		synchronized (this) {
			// Only bit 0x2 is set, so the next pass rebinds the pay button's command and skips
			// every amount row, since 0x2 is outside 0xffd.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	public CostDetailsViewModel getCostVM() {
		return costVM;
	}

	public void setCostDetailsBean(OrderDetailsBean costDetailsBean) {
		// Registering first moves the change listener from the previous bean to this one; with
		// null the listener is dropped and every amount then renders as 0.0, hiding all fee rows.
		updateRegistration(0, costDetailsBean);
		this.costDetailsBean = costDetailsBean;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	public OrderDetailsBean getCostDetailsBean() {
		return costDetailsBean;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 exists, the bean registered in setCostDetailsBean; changes reported from any
		// other slot are ignored.
		switch (localFieldId) {
		case 0:
			return onChangeCostDetailsBean((OrderDetailsBean) object, fieldId);
		}
		return false;
	}

	private boolean onChangeCostDetailsBean(OrderDetailsBean costDetailsBean,
			int fieldId) {
		// Maps a changed bean field id to the single dirty bit of its row and returns true so a
		// rebind is scheduled; unknown field ids return false and leave the view as it is.
		switch (fieldId) {
		// Field id 0 means the whole bean changed, so it sets 0x1, which every row mask includes.
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		case 13: {
			// base_amount
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		case 46: {
			// distance_amount
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		case 89: {
			// other_amount
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		case 100: {
			// real_pay
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		case 105: {
			// remote_fee
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		case 112: {
			// road_toll
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		case 129: {
			// time_out_amount
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		case 142: {
			// wait_amount
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		case 145: {
			// yh_amount
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock so a field change arriving mid-pass leaves its bit
			// for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These defaults are only kept for rows whose mask did not match, and those rows are not
		// written below.
		double yhAmount = 0.0;
		int couponAmountVisibility = 0;
		String couponAmountText = null;
		int realPayVisibility = 0;
		String realPayText = null;
		int otherAmountVisibility = 0;
		String otherAmountText = null;
		int distanceVisibility = 0;
		String distanceText = null;
		int waitVisibility = 0;
		String waitText = null;
		int roadTollVisibility = 0;
		String roadTollText = null;
		int baseAmountVisibility = 0;
		String baseAmountText = null;
		int timeOutVisibility = 0;
		String timeOutText = null;
		int remoteFeeVisibility = 0;
		String remoteFeeText = null;
		ReplyCommand costVMRulesCommand = null;
		CostDetailsViewModel costVM = this.costVM;
		OrderDetailsBean costDetailsBean = this.costDetailsBean;

		// Mask 0x802 is the view model bit plus full invalidation; with a null view model the
		// command stays null.
		if ((dirtyFlags & 0x802L) != 0 && costVM != null) {
			// read costVM.rulesCommand
			costVMRulesCommand = costVM.rulesCommand;
		}

		// every fee row is hidden when its amount is zero
		if ((dirtyFlags & 0xffdL) != 0) {

			// Each row mask is 0x800 | 0x1 | that field's bit; 0x809 fires on full invalidation, a
			// new bean or a yh_amount change.
			if ((dirtyFlags & 0x809L) != 0) {

				// yhAmount starts at 0.0, so a null bean yields zero and hides the coupon row, as
				// the else branches do for the other fees.
				if (costDetailsBean != null) {
					// read orderdetailbean.yh_amount
					yhAmount = costDetailsBean.getYh_amount();
				}
				boolean yhAmountIsZero = yhAmount == 0.0;
				couponAmountText = AmountFormatter.scaleNumberString(yhAmount);

				// Bits from 0x1000 upward record which branch was taken; they go only into the
				// local copy, lie outside 0xffd and every row mask, and so alter nothing that
				// follows.
				if ((dirtyFlags & 0x809L) != 0) {
					if (yhAmountIsZero) {
						dirtyFlags |= 0x2000000L;
					} else {
						dirtyFlags |= 0x1000000L;
					}
				}
				couponAmountVisibility = yhAmountIsZero ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x805L) != 0) {

				double realPay;
				if (costDetailsBean != null) {
					// read orderdetailbean.real_pay
					realPay = costDetailsBean.getReal_pay();
				} else {
					realPay = 0.0;
				}
				realPayText = AmountFormatter.scaleNumberString(realPay);
				// The comparison is exact: 0.0 hides the row, while any nonzero value such as 0.01
				// shows it.
				boolean realPayIsZero = realPay == 0.0;

				if ((dirtyFlags & 0x805L) != 0) {
					if (realPayIsZero) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}
				realPayVisibility = realPayIsZero ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x811L) != 0) {

				double otherAmount;
				if (costDetailsBean != null) {
					// read orderdetailbean.other_amount
					otherAmount = costDetailsBean.getOther_amount();
				} else {
					otherAmount = 0.0;
				}
				otherAmountText = AmountFormatter.scaleNumberString(otherAmount);
				boolean otherAmountIsZero = otherAmount == 0.0;

				if ((dirtyFlags & 0x811L) != 0) {
					if (otherAmountIsZero) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				otherAmountVisibility = otherAmountIsZero ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x841L) != 0) {

				double distanceAmount;
				if (costDetailsBean != null) {
					// read orderdetailbean.distance_amount
					distanceAmount = costDetailsBean.getDistance_amount();
				} else {
					distanceAmount = 0.0;
				}
				distanceText = AmountFormatter.scaleNumberString(distanceAmount);
				boolean distanceAmountIsZero = distanceAmount == 0.0;

				if ((dirtyFlags & 0x841L) != 0) {
					if (distanceAmountIsZero) {
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}
				distanceVisibility = distanceAmountIsZero ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x901L) != 0) {

				double waitAmount;
				if (costDetailsBean != null) {
					// read orderdetailbean.wait_amount
					waitAmount = costDetailsBean.getWait_amount();
				} else {
					waitAmount = 0.0;
				}
				boolean waitAmountIsZero = waitAmount == 0.0;
				waitText = AmountFormatter.scaleNumberString(waitAmount);

				if ((dirtyFlags & 0x901L) != 0) {
					if (waitAmountIsZero) {
						dirtyFlags |= 0x80000L;
					} else {
						dirtyFlags |= 0x40000L;
					}
				}
				waitVisibility = waitAmountIsZero ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0xc01L) != 0) {

				double roadToll;
				if (costDetailsBean != null) {
					// read orderdetailbean.road_toll
					roadToll = costDetailsBean.getRoad_toll();
				} else {
					roadToll = 0.0;
				}
				boolean roadTollIsZero = roadToll == 0.0;
				roadTollText = AmountFormatter.scaleNumberString(roadToll);

				if ((dirtyFlags & 0xc01L) != 0) {
					if (roadTollIsZero) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
				}
				roadTollVisibility = roadTollIsZero ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x821L) != 0) {

				double baseAmount;
				if (costDetailsBean != null) {
					// read orderdetailbean.base_amount
					baseAmount = costDetailsBean.getBase_amount();
				} else {
					baseAmount = 0.0;
				}
				boolean baseAmountIsZero = baseAmount == 0.0;
				baseAmountText = AmountFormatter.scaleNumberString(baseAmount);

				if ((dirtyFlags & 0x821L) != 0) {
					if (baseAmountIsZero) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
				baseAmountVisibility = baseAmountIsZero ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x881L) != 0) {

				double timeOutAmount;
				if (costDetailsBean != null) {
					// read orderdetailbean.time_out_amount
					timeOutAmount = costDetailsBean.getTime_out_amount();
				} else {
					timeOutAmount = 0.0;
				}
				timeOutText = AmountFormatter.scaleNumberString(timeOutAmount);
				boolean timeOutAmountIsZero = timeOutAmount == 0.0;

				if ((dirtyFlags & 0x881L) != 0) {
					if (timeOutAmountIsZero) {
						dirtyFlags |= 0x8000000L;
					} else {
						dirtyFlags |= 0x4000000L;
					}
				}
				timeOutVisibility = timeOutAmountIsZero ? View.GONE : View.VISIBLE;
			}
			// Example: a remote_fee change sets 0x200; 0x200 & 0xa01 is nonzero, while 0x200
			// masked with each other row mask is zero, so only this row is recomputed and rebound.
			if ((dirtyFlags & 0xa01L) != 0) {

				double remoteFee;
				if (costDetailsBean != null) {
					// read orderdetailbean.remote_fee
					remoteFee = costDetailsBean.getRemote_fee();
				} else {
					remoteFee = 0.0;
				}
				remoteFeeText = AmountFormatter.scaleNumberString(remoteFee);
				boolean remoteFeeIsZero = remoteFee == 0.0;
				remoteFeeVisibility = remoteFeeIsZero ? View.GONE : View.VISIBLE;

				if ((dirtyFlags & 0xa01L) != 0) {
					if (remoteFeeIsZero) {
						dirtyFlags |= 0x20000000L;
					} else {
						dirtyFlags |= 0x10000000L;
					}
				}
			}
		}
		// Views are written only for rows whose mask matched above, so each text and visibility
		// pair used here was computed in this same pass.
		if ((dirtyFlags & 0x805L) != 0) {
			// The header and the real-pay row both show the same formatted real_pay text.
			TextViewBindingAdapter.setText(this.tvRealPayHeader, realPayText);
			this.rowRealPay.setVisibility(realPayVisibility);
			TextViewBindingAdapter.setText(this.tvRealPay, realPayText);
		}
		if ((dirtyFlags & 0x841L) != 0) {
			this.rowDistance.setVisibility(distanceVisibility);
			TextViewBindingAdapter.setText(this.tvDistance, distanceText);
		}
		if ((dirtyFlags & 0x881L) != 0) {
			this.rowTimeOut.setVisibility(timeOutVisibility);
			TextViewBindingAdapter.setText(this.tvTimeOut, timeOutText);
		}
		if ((dirtyFlags & 0x901L) != 0) {
			this.rowWait.setVisibility(waitVisibility);
			TextViewBindingAdapter.setText(this.tvWait, waitText);
		}
		if ((dirtyFlags & 0xa01L) != 0) {
			this.rowRemoteFee.setVisibility(remoteFeeVisibility);
			TextViewBindingAdapter.setText(this.tvRemoteFee, remoteFeeText);
		}
		if ((dirtyFlags & 0xc01L) != 0) {
			this.rowRoadToll.setVisibility(roadTollVisibility);
			TextViewBindingAdapter.setText(this.tvRoadToll, roadTollText);
		}
		if ((dirtyFlags & 0x802L) != 0) {
			// A null command from a missing view model is passed to the click adapter as is.
			ViewBindingAdapter.clickCommand(this.tvPayButton,
					costVMRulesCommand);
		}
		if ((dirtyFlags & 0x809L) != 0) {
			this.rowCouponAmount.setVisibility(couponAmountVisibility);
			TextViewBindingAdapter.setText(this.tvCouponAmount, couponAmountText);
		}
		if ((dirtyFlags & 0x811L) != 0) {
			this.rowOtherAmount.setVisibility(otherAmountVisibility);
			TextViewBindingAdapter.setText(this.tvOtherAmount, otherAmountText);
		}
		if ((dirtyFlags & 0x821L) != 0) {
			this.rowBaseAmount.setVisibility(baseAmountVisibility);
			TextViewBindingAdapter.setText(this.tvBaseAmount, baseAmountText);
		}
	}

	public static ActivityCostDetailsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCostDetailsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ActivityCostDetailsBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_cost_details, root, attachToRoot,
				bindingComponent);
	}

	public static ActivityCostDetailsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCostDetailsBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent and goes through bind, so the root tag check applies.
		return bind(inflater.inflate(R.layout.activity_cost_details, null,
				false), bindingComponent);
	}

	public static ActivityCostDetailsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCostDetailsBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Any view whose root tag does not name this layout, including one with no tag, causes a
		// RuntimeException.
		if (!"layout/activity_cost_details_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ActivityCostDetailsBinding(bindingComponent, view);
	}
}
