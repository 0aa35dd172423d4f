/*
 * Binds a message-list screen, with a load view, a top bar, a pull-to-refresh layout and a
 * recycler view, to a UserSystemMessageVM and an ItemAdapter. Setters and LiveData change
 * notifications set bits in dirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, re-reads the view model's item list and pull state, and updates only the views whose
 * mask overlaps the bits. Listener objects built in the constructor route reload clicks, refresh
 * and load-more through the _internalCallback methods to vm.loadData. Bits: 1 item list changed, 2
 * pull state changed, 4 vm set, 8 adapter set, 16 full invalidation.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.listener4.LoadMoreListener;
import app.listener4.PositionClickListener;
import app.listener4.RefreshListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.HomeMessageData;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.UserSystemMessageVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import refresh.LoadMoreAction;
import refresh.RefreshAction;
import loading.PullState;
import app.databinding3.BindingIds;

public class UserSystemMessageBinding2 extends UserSystemMessageBinding implements PositionClickListener.ClickCallback, LoadMoreListener.LoadMoreCallback, RefreshListener.RefreshCallback {

	
	public static final IncludedLayouts includes = null;
	/**
	 * Only vBaseTopView is found by id, in slot 4; slots 0 to 3 come from layout tags, which is
	 * why those views get setTag(null) in the constructor.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {	sViewsWithIds.put(R.id.vBaseTopView, 4);
	}

	public final LinearLayoutCompat rootLayout;

	public final RefreshAction mCallback5;
	public final View.OnClickListener mCallback3;
	public final LoadMoreAction mCallback4;
	public final RecyclerView recyclerView;

	/**
	 * Starts at -1 (all bits), but the constructor's invalidateAll replaces it with 16.
	 */
	public long dirtyFlags = -1;

	public  UserSystemMessageBinding2( DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
	}

	public  UserSystemMessageBinding2( DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 2 reserves observer slot 0 for the item list and slot 1 for the pull
		// state, the slots used by updateLiveDataRegistration.
		super(bindingComponent, root, 2,  (BaseLoadView) bindings[1],  (BaseTopView) bindings[4],  (SmartRefreshLayout) bindings[2] );
		rootLayout = (LinearLayoutCompat) bindings[0];
		rootLayout.setTag(null);
		recyclerView = (RecyclerView) bindings[3];
		recyclerView.setTag(null);
		this.vBaseLoadView.setTag(null);
		this.vSmartRefresh.setTag(null);
		setRootTag(root);

		// Each listener gets this binding as its callback plus a source id; the _internalCallback
		// methods ignore that id.
		mCallback5 = new RefreshListener(this, 2);
		mCallback3 = new PositionClickListener(this, 1);
		mCallback4 = new LoadMoreListener(this, 3);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and zeroing under the lock lets changes that arrive during this pass set fresh
		// bits for the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		UserSystemMessageVM vm = this.mVm;
		List itemListValue = null;
		PullState lVPullStatePullStatevalue = null;
		boolean itemListValueItemIsEmpty = false;
		ItemAdapter itemAdapter = this.mAdapter;
		MutableLiveData<List<HomeMessageData>> lVItemList = null;
		MutableLiveData<PullState> lVPullState = null;
		// 31 covers every bit, so the item list is read on any rebind; re-registering slot 0 each
		// time keeps the observer on the current vm's LiveData, or drops it when vm is null.
		if ((dirtyFlags & 31L) != 0) {

					if (vm != null) {
						// read vm.liveItemList
						lVItemList = vm.getLiveItemList();
					}
					updateLiveDataRegistration(0, lVItemList);


					if (lVItemList != null) {
						// read vm.liveItemList.value
						itemListValue = lVItemList.getValue();
					}
			// 23 leaves out bit 8, so a change to the adapter alone skips the empty check and the
			// pull state. Example: a list of 3 items gives size>0 true, which is negated to false;
			// a null or empty list ends as true.
			if ((dirtyFlags & 23L) != 0) {

						if (itemListValue != null) {
							// read vm.liveItemList.value.size()
							itemListValueItemIsEmpty = itemListValue.size() > 0;
						}


						// read !vm.liveItemList.value.size()
						itemListValueItemIsEmpty = !itemListValueItemIsEmpty;

					if (vm != null) {
						// read vm.pullState
						lVPullState = vm.getPullState();
					}
					updateLiveDataRegistration(1, lVPullState);


					if (lVPullState != null) {
						// read vm.pullState.value
						lVPullStatePullStatevalue = lVPullState.getValue();
					}
			}
		}
		// Only invalidateAll sets bit 16, so the 16f decoration spacing and the three listeners
		// are installed once per full invalidation, not on data changes.
		if ((dirtyFlags & 16L) != 0) {

				RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 16f, 16f, 16f, 16f, 16f, null, null, null, null, null, null);
				DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, mCallback3);
				DataBindingExt.setPullRefreshAction(this.vSmartRefresh, mCallback5);
				DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, mCallback4);
		}
		// 29 leaves out bit 2, so a pull-state change alone does not hand the list to the adapter
		// again.
		if ((dirtyFlags & 29L) != 0) {

				DataBindingExt.setAdapter(this.recyclerView, itemAdapter, itemListValue, null, null);
		}
		// Runs for vm, list or pull-state changes and for full invalidation, but not for a change
		// to the adapter alone.
		if ((dirtyFlags & 23L) != 0) {

				DataBindingExt.setLoadingState(this.vBaseLoadView, lVPullStatePullStatevalue, itemListValueItemIsEmpty, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
		}
		if ((dirtyFlags & 22L) != 0) {

				DataBindingExt.setPullState(this.vSmartRefresh, lVPullStatePullStatevalue);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, which drops pending bits; 16 alone still overlaps every
			// mask in executeBindings (31, 23, 29, 22, 16), so everything is rebound.
			dirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public void setAdapter(ItemAdapter adapter) {
		this.mAdapter = adapter;
		synchronized(this) {
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(BindingIds.adapter);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Unknown ids return false, so the caller can tell that the variable is not declared by
		// this layout.
		switch (variableId) {
			case BindingIds.vm:
				this.setVm((UserSystemMessageVM) variable);
				  return true;
			case BindingIds.adapter:
				this.setAdapter((ItemAdapter) variable);
				  return true;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setVm(UserSystemMessageVM vm) {
		this.mVm = vm;
		synchronized(this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(BindingIds.vm);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onMessageListChanged((MutableLiveData<List<HomeMessageData>>) object, fieldId);
			case 1 :
				return onPullStateChanged((MutableLiveData<PullState>) object, fieldId);
		}
		return false;
	}

	public final boolean onMessageListChanged(MutableLiveData<List<HomeMessageData>> LVItemList, int fieldId) {
		switch (fieldId) {
			// Only whole-object notifications (_all) mark the list dirty; any other field id
			// returns false and triggers no rebind.
			case BindingIds._all: {
				synchronized(this) {
						this.dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onPullStateChanged(MutableLiveData<PullState> LVPullState, int fieldId) {
		switch (fieldId) {
			case BindingIds._all: {
				synchronized(this) {
						this.dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		UserSystemMessageVM vm = this.mVm;
		boolean vmJavaLangObjectNull = false;



		// With no vm set, the click does nothing; the same guard is used by load more and refresh.
		vmJavaLangObjectNull = (vm) != (null);
		if (vmJavaLangObjectNull) {



			// Reload click, refresh and load more pass (true,false), (true,true) and (false,true)
			// to loadData.
			vm.loadData(true, false);
		}
	}
	@Override
	public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
		UserSystemMessageVM vm = this.mVm;
		boolean vmJavaLangObjectNull = false;



		vmJavaLangObjectNull = (vm) != (null);
		if (vmJavaLangObjectNull) {



			vm.loadData(false, true);
		}
	}
	@Override
	public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
		UserSystemMessageVM vm = this.mVm;
		boolean vmJavaLangObjectNull = false;



		vmJavaLangObjectNull = (vm) != (null);
		if (vmJavaLangObjectNull) {



			vm.loadData(true, true);
		}
	}
}
