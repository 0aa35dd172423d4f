/*
 * Binds the rainbow card tool screen to a ToolRainbowCardVM and an ItemAdapter, and routes twelve
 * click listeners back into the vm. Three LiveData values from the vm (item list, chat report bean
 * and pull state) are registered in slots 0, 1 and 2. Their changes, plus setVm, setRAdapter and
 * invalidateAll, each set a bit in mDirtyFlags. executeBindings takes and clears those bits, reads
 * only the LiveData values some dirty bit needs, and updates the load view, the RecyclerView and
 * the three bottom views under separate masks. Click listeners and RecyclerView decoration are
 * attached only on the full-rebind pass, and clicks come back through _internalCallbackOnClick by
 * number.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import loading.PullState;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.centerservice.widget.ToolVipBottomView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolRainbowCardVM;
import ui.callbacks.PositionClickListener;

/**
 * The binding is its own click callback: every PositionClickListener built in the constructor
 * receives this instance.
 */
public class ToolRainbowCardBinding2 extends ToolRainbowCardBinding
	implements PositionClickListener.ClickCallback
{
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Each clickListenerCardN is built with the number N, and clickListenerReload with 12; these
	 * are the numbers _internalCallbackOnClick switches on.
	 */
	public final View.OnClickListener clickListenerCard3;
	public final View.OnClickListener clickListenerCard9;
	public final View.OnClickListener clickListenerCard5;
	public final View.OnClickListener clickListenerCard11;
	public final View.OnClickListener clickListenerCard1;
	public final View.OnClickListener clickListenerCard8;
	public final View.OnClickListener clickListenerCard10;
	public final View.OnClickListener clickListenerReload;
	public final View.OnClickListener clickListenerCard2;
	public final View.OnClickListener clickListenerCard7;
	public final View.OnClickListener clickListenerCard6;
	public final View.OnClickListener clickListenerCard4;

	/**
	 * These fields hold the views found by binding tag in slots 0 to 16, except slot 12 (the load
	 * view), which the superclass holds along with the id-mapped views.
	 */
	public final FrameLayout flRoot;
	public final AppCompatImageView ivBottom;
	public final AppCompatImageView ivCenterEnd;
	public final AppCompatImageView ivCenterStart;
	public final AppCompatImageView ivClose;
	public final AppCompatImageView ivLeft;
	public final AppCompatImageView ivNext;
	public final AppCompatImageView ivPrev;
	public final AppCompatImageView ivRefresh;
	public final AppCompatImageView ivRight;
	public final AppCompatImageView ivStartBtn;
	public final AppCompatImageView ivTop;
	public final ToolGuideAskBottomView guideAskBottom;
	public final ToolVipBottomView vipBottom;
	public final AskResView askRes;
	public final RecyclerView rvCards;
	// dirty flags: 0x1 vm.liveItemList, 0x2 vm.liveImChatReportBean, 0x4 vm.pullState,
	// 0x8 rAdapter, 0x10 vm, 0x20 full rebind
	public long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 17 to 28 are found by view id; slots 0 to 16 have no entry and are found by
		// binding tag.
		sViewsWithIds.put(R.id.guide_layout, 17);
		sViewsWithIds.put(R.id.guide_layout_start, 18);
		sViewsWithIds.put(R.id.card_center_start_view, 19);
		sViewsWithIds.put(R.id.start_card_btn, 20);
		sViewsWithIds.put(R.id.guide_layout_end, 21);
		sViewsWithIds.put(R.id.end_card_title_view, 22);
		sViewsWithIds.put(R.id.card_line_view, 23);
		sViewsWithIds.put(R.id.card_line2_view, 24);
		sViewsWithIds.put(R.id.card_center_end_view, 25);
		sViewsWithIds.put(R.id.card_center_tag_view, 26);
		sViewsWithIds.put(R.id.end_card_view, 27);
		sViewsWithIds.put(R.id.end_card_btn, 28);
	}

	public ToolRainbowCardBinding2(DataBindingComponent bindingComponent, View root)
	{
		// The count 29 is one more than the highest slot, 28.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
	}

	public ToolRainbowCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 3 is the count of LiveData slots 0, 1 and 2 shared by updateLiveDataRegistration and
		// onFieldChange.
		super(bindingComponent, root, 3, (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[26], (View) bindings[24], (View) bindings[23], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[27], (FrameLayout) bindings[17], (LinearLayoutCompat) bindings[21], (LinearLayoutCompat) bindings[18], (BaseLoadView) bindings[12], (AppCompatTextView) bindings[20]);
		// Each tagged view's tag is cleared once the view is held in a field, since the tag was
		// only needed for mapping.
		this.loadView.setTag(null);
		this.flRoot = (FrameLayout) bindings[0];
		this.flRoot.setTag(null);
		this.ivCenterStart = (AppCompatImageView) bindings[1];
		this.ivCenterStart.setTag(null);
		this.ivCenterEnd = (AppCompatImageView) bindings[10];
		this.ivCenterEnd.setTag(null);
		this.ivStartBtn = (AppCompatImageView) bindings[11];
		this.ivStartBtn.setTag(null);
		this.rvCards = (RecyclerView) bindings[13];
		this.rvCards.setTag(null);
		this.guideAskBottom = (ToolGuideAskBottomView) bindings[14];
		this.guideAskBottom.setTag(null);
		this.vipBottom = (ToolVipBottomView) bindings[15];
		this.vipBottom.setTag(null);
		this.askRes = (AskResView) bindings[16];
		this.askRes.setTag(null);
		this.ivPrev = (AppCompatImageView) bindings[2];
		this.ivPrev.setTag(null);
		this.ivNext = (AppCompatImageView) bindings[3];
		this.ivNext.setTag(null);
		this.ivLeft = (AppCompatImageView) bindings[4];
		this.ivLeft.setTag(null);
		this.ivRight = (AppCompatImageView) bindings[5];
		this.ivRight.setTag(null);
		this.ivTop = (AppCompatImageView) bindings[6];
		this.ivTop.setTag(null);
		this.ivBottom = (AppCompatImageView) bindings[7];
		this.ivBottom.setTag(null);
		this.ivClose = (AppCompatImageView) bindings[8];
		this.ivClose.setTag(null);
		this.ivRefresh = (AppCompatImageView) bindings[9];
		this.ivRefresh.setTag(null);
		setRootTag(root);
		// Listeners are built after the views and before invalidateAll, so the full-rebind pass
		// that attaches them never reads an unassigned field.
		clickListenerCard3 = new PositionClickListener(this, 3);
		clickListenerCard9 = new PositionClickListener(this, 9);
		clickListenerCard5 = new PositionClickListener(this, 5);
		clickListenerCard11 = new PositionClickListener(this, 11);
		clickListenerCard1 = new PositionClickListener(this, 1);
		clickListenerCard8 = new PositionClickListener(this, 8);
		clickListenerCard10 = new PositionClickListener(this, 10);
		clickListenerReload = new PositionClickListener(this, 12);
		clickListenerCard2 = new PositionClickListener(this, 2);
		clickListenerCard7 = new PositionClickListener(this, 7);
		clickListenerCard6 = new PositionClickListener(this, 6);
		clickListenerCard4 = new PositionClickListener(this, 4);
		// invalidateAll sets only 0x20, which every mask in executeBindings includes, so the first
		// pass reads all three LiveData values and sets every view.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) {
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		// Exactly two variable ids are accepted; any other id returns false, and a value of the
		// wrong type fails at its cast.
		if (BR.rAdapter == variableId)
		{
			setRAdapter((ItemAdapter) variable);
		}
		else if (BR.vm == variableId)
		{
			setVm((ToolRainbowCardVM) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setRAdapter(ItemAdapter RAdapter)
	{
		this.rAdapter = RAdapter;
		synchronized (this) {
			// Bit 0x8 re-runs setMultiAdapter, which also needs the item list, so both the 0x3d
			// read mask and the 0x39 apply mask include it.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.rAdapter);
		super.requestRebind();
	}

	@Override
	public void setVm(ToolRainbowCardVM Vm)
	{
		this.vm = Vm;
		synchronized (this) {
			// Bit 0x10 appears in every mask because a new vm brings new LiveData objects that
			// must be registered and read.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.vm);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock means a change during this pass sets fresh bits
			// for another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ItemAdapter rAdapter = this.rAdapter;
		ToolRainbowCardVM vm = this.vm;
		boolean itemListEmpty = false;
		List<Object> valueItemList = null;
		IMChatReportBean dataImChatReportBean = null;
		PullState valuePullState = null;
		LiveData<List<Object>> vmLiveItemList = null;
		LiveData<IMChatReportBean> vmImChatReportBean = null;
		LiveData<PullState> vmPullState = null;

		// 0x3f is the union of all six bits, so any dirty flag enters this block.
		if ((dirtyFlags & 0x3fL) != 0) {

			// 0x3d is every bit except 0x2. The list is read when the list changes, when the pull
			// state changes (to compute itemListEmpty), when the adapter changes (setMultiAdapter
			// needs it), for a new vm, or on a full rebind.
			if ((dirtyFlags & 0x3dL) != 0) {

				if (vm != null) {
					// read vm.liveItemList
					vmLiveItemList = vm.getLiveItemList();
				}
				// Registering a null LiveData stops observing the previous vm's list.
				updateLiveDataRegistration(0, vmLiveItemList);

				if (vmLiveItemList != null) {
					// read vm.liveItemList.getValue()
					valueItemList = vmLiveItemList.getValue();
				}
				// For example, if only the adapter changed (flags 0x8), 0x8 & 0x35 is zero, so
				// itemListEmpty stays false; it goes unused then because the loading update under
				// the same mask is skipped too.
				if ((dirtyFlags & 0x35L) != 0) {
					// a null or empty list counts as empty
					itemListEmpty = !(valueItemList != null && valueItemList.size() > 0);
				}
			}
			// 0x32 limits the report bean read to its own change, a new vm or a full rebind.
			if ((dirtyFlags & 0x32L) != 0) {

				if (vm != null) {
					// read vm.liveImChatReportBean
					vmImChatReportBean = vm.getLiveImChatReportBean();
				}
				updateLiveDataRegistration(1, vmImChatReportBean);

				if (vmImChatReportBean != null) {
					// read vm.liveImChatReportBean.getValue()
					dataImChatReportBean = vmImChatReportBean.getValue();
				}
			}
			// The pull state is read under 0x35, the same mask that gates setLoadingState, so it
			// is fetched only when it will be applied.
			if ((dirtyFlags & 0x35L) != 0) {

				if (vm != null) {
					// read vm.pullState
					vmPullState = vm.getPullState();
				}
				updateLiveDataRegistration(2, vmPullState);

				if (vmPullState != null) {
					// read vm.pullState.getValue()
					valuePullState = vmPullState.getValue();
				}
			}
		}
		// This block runs only when 0x20 is set, so setVm does not reattach listeners. The
		// listeners read this.vm at click time, so a later vm is still reached.
		if ((dirtyFlags & 0x20L) != 0) {
			DataBindingExt.onLoadingReloadClick(this.loadView, this.clickListenerReload);
			CommonBindingExt.onClickWithDebouncing(this.ivCenterStart, this.clickListenerCard1);
			CommonBindingExt.onClickWithDebouncing(this.ivCenterEnd, this.clickListenerCard10);
			CommonBindingExt.onClickWithDebouncing(this.ivStartBtn, this.clickListenerCard11);
			// The numeric and null arguments are passed as they stand on every full rebind.
			RecyclerViewExtKt.setAdapterLinearDecoration(this.rvCards, 12.0F, 12.0F, 12.0F, 200.0F, 16.0F, null, null, null, null, null, null);
			CommonBindingExt.onClickWithDebouncing(this.ivPrev, this.clickListenerCard2);
			CommonBindingExt.onClickWithDebouncing(this.ivNext, this.clickListenerCard3);
			CommonBindingExt.onClickWithDebouncing(this.ivLeft, this.clickListenerCard4);
			CommonBindingExt.onClickWithDebouncing(this.ivRight, this.clickListenerCard5);
			CommonBindingExt.onClickWithDebouncing(this.ivTop, this.clickListenerCard6);
			CommonBindingExt.onClickWithDebouncing(this.ivBottom, this.clickListenerCard7);
			CommonBindingExt.onClickWithDebouncing(this.ivClose, this.clickListenerCard8);
			CommonBindingExt.onClickWithDebouncing(this.ivRefresh, this.clickListenerCard9);
		}
		// For example, a pull state change alone (0x4) reads the list and the pull state, computes
		// itemListEmpty and runs this update. Because 0x4 & 0x39 and 0x4 & 0x32 are both zero, the
		// RecyclerView and the bottom views are left untouched.
		if ((dirtyFlags & 0x35L) != 0) {
			BaseLoadView loadView = this.loadView;
			// The empty-state string is resolved from the load view's own resources on each pass
			// that reaches here.
			DataBindingExt.setLoadingState(loadView, valuePullState, itemListEmpty,
					loadView.getResources().getString(R.string.dramevex_data_empty), null);
		}
		if ((dirtyFlags & 0x39L) != 0) {
			// A null adapter or a null list is passed on unchanged when there is no vm or the
			// LiveData has no value.
			RecyclerViewExtKt.setMultiAdapter(this.rvCards, rAdapter, valueItemList, null, null, Boolean.TRUE);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			// The same bean, possibly null, goes to all three bottom views, so they always update
			// together.
			CommonBindingExt.setToolGuideAskBottomData(this.guideAskBottom, dataImChatReportBean);
			CommonBindingExt.setVipBottomReportData(this.vipBottom, dataImChatReportBean);
			CommonBindingExt.setAskResData(this.askRes, dataImChatReportBean);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			// This is an assignment, so earlier bits are dropped; 0x20 alone matches every mask.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Slots 0, 1 and 2 are the item list, report bean and pull state LiveData registered in
		// executeBindings; any other slot returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeVmItemList((androidx.lifecycle.MutableLiveData<List<Object>>) object, fieldId);
			case 1 :
				return onChangeVmImChatReportBean((androidx.lifecycle.MutableLiveData<IMChatReportBean>) object, fieldId);
			case 2 :
				return onChangeVmPullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<List<Object>> VmItemList, int fieldId) {
		// Only a BR._all notice sets bit 0x1; returning true lets ViewDataBinding request the
		// rebind.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmImChatReportBean(androidx.lifecycle.MutableLiveData<IMChatReportBean> VmImChatReportBean, int fieldId) {
		// Same rule as for the list, but this sets bit 0x2, which only the 0x32 mask reads.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<PullState> VmPullState, int fieldId) {
		// Bit 0x4 leads to both the list and the pull state being re-read, because the loading
		// update needs both.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// Case numbers match those given to PositionClickListener in the constructor: 1 to 11
		// belong to the image views and 12 to the load view's reload listener.
		switch(sourceId) {
			case 10: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull = false;

				// this.vm is read at click time; when it is null, the click is ignored.
				vmJavaLangObjectNull = (vm) != (null);
				if (vmJavaLangObjectNull) {

					// Cases 1 to 11 all call clickCard with the clicked view, so here the view
					// argument is the only thing that tells them apart.
					vm.clickCard(callbackArg_0);
				}
				break;
			}
			case 11: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm1 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull1 = false;

				vmJavaLangObjectNull1 = (vm1) != (null);
				if (vmJavaLangObjectNull1) {

					vm1.clickCard(callbackArg_0);
				}
				break;
			}
			case 1: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm2 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull2 = false;

				vmJavaLangObjectNull2 = (vm2) != (null);
				if (vmJavaLangObjectNull2) {

					vm2.clickCard(callbackArg_0);
				}
				break;
			}
			case 2: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm3 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull3 = false;

				vmJavaLangObjectNull3 = (vm3) != (null);
				if (vmJavaLangObjectNull3) {

					vm3.clickCard(callbackArg_0);
				}
				break;
			}
			case 3: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm4 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull4 = false;

				vmJavaLangObjectNull4 = (vm4) != (null);
				if (vmJavaLangObjectNull4) {

					vm4.clickCard(callbackArg_0);
				}
				break;
			}
			case 4: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm5 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull5 = false;

				vmJavaLangObjectNull5 = (vm5) != (null);
				if (vmJavaLangObjectNull5) {

					vm5.clickCard(callbackArg_0);
				}
				break;
			}
			case 5: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm6 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull6 = false;

				vmJavaLangObjectNull6 = (vm6) != (null);
				if (vmJavaLangObjectNull6) {

					vm6.clickCard(callbackArg_0);
				}
				break;
			}
			case 6: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm7 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull7 = false;

				vmJavaLangObjectNull7 = (vm7) != (null);
				if (vmJavaLangObjectNull7) {

					vm7.clickCard(callbackArg_0);
				}
				break;
			}
			case 7: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm8 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull8 = false;

				vmJavaLangObjectNull8 = (vm8) != (null);
				if (vmJavaLangObjectNull8) {

					vm8.clickCard(callbackArg_0);
				}
				break;
			}
			case 8: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm9 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull9 = false;

				vmJavaLangObjectNull9 = (vm9) != (null);
				if (vmJavaLangObjectNull9) {

					vm9.clickCard(callbackArg_0);
				}
				break;
			}
			case 9: {
				// vm.clickCard(callbackArg0)
				ToolRainbowCardVM vm10 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull10 = false;

				vmJavaLangObjectNull10 = (vm10) != (null);
				if (vmJavaLangObjectNull10) {

					vm10.clickCard(callbackArg_0);
				}
				break;
			}
			case 12: {
				// vm.loadData(true, false)
				ToolRainbowCardVM vm11 = this.vm;
				// vm  != null
				boolean vmJavaLangObjectNull11 = false;

				vmJavaLangObjectNull11 = (vm11) != (null);
				if (vmJavaLangObjectNull11) {

					// Only case 12 calls loadData, always with the fixed arguments true and false.
					vm11.loadData(true, false);
				}
				break;
			}
		}
	}
}
