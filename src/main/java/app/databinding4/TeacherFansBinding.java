/*
 * Binds a fans list screen to a TeacherFansVM and an ItemAdapter. The view model's two LiveData
 * fields, the item list and the pull state, are registered as observed fields 0 and 1. Their
 * changes and the setters set bits in mDirtyFlags: 0x1 list, 0x2 pull state, 0x4 vm, 0x8 adapter
 * and 0x10 full invalidation. executeBindings tests masks of those bits and redoes only the
 * affected calls. Four listeners built in the constructor route search, retry, refresh and
 * load-more events into the _internalCallback methods, which forward them to the current view
 * model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.multitype.ItemAdapter;
import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherFansVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import loading.PullState;

public class TeacherFansBinding extends ImTeacherFansBinding implements ItemClickListener.ItemClickCallback, LoadMoreListener.LoadMoreCallback, RefreshListener.RefreshCallback {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final LinearLayoutCompat rootLayout;

  // listeners
  public final View.OnClickListener searchClickListener;

  public final View.OnClickListener retryListener;

  public final OnLoadMoreListener loadMoreListener;

  public final OnRefreshListener refreshListener;

  public long mDirtyFlags = -1L;

  static {
    // The top view has no binding expression, so it is found by id into slot 5. Slots 1 to 4 hold
    // the tagged bound views.
    sViewsWithIds.put(R.id.vBaseTopView, 5);
  }

  public TeacherFansBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the array size: the root, four tagged views and one id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is in the 0x1f, 0x17, 0x1d and 0x16 masks, so a full invalidation redoes every step,
      // including attaching the listeners.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int mLocalFieldId, Object object, int localFieldId) {
    switch(mLocalFieldId) {
      case 0 :
      // Field 0 is the LiveData registered for vm.liveItemList and field 1 is vm.pullState. Any
      // other id is ignored.
      return onLiveItemListChange((MutableLiveData<List<Object>>) object, localFieldId);
      case 1 :
      return onPullStateChange((MutableLiveData<PullState>) object, localFieldId);
    }
    return false;
  }

  private boolean onLiveItemListChange(MutableLiveData<List<Object>> liveItemList, int fieldId) {
    // Only the _all notification sets bit 0x1. Returning true tells ViewDataBinding that a rebind
    // is needed.
    if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
 }
 private boolean onPullStateChange(MutableLiveData<PullState> pullState, int fieldId) {
    if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
 }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TeacherFansVM vm = this.mVm;
    java.util.List<java.lang.Object> dataLiveItemList = null;
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> liveItemList = null;
    ItemAdapter adapter = this.mAdapter;
    PullState dataPullState = null;
    int dataLiveItemListSize = 0;
    androidx.lifecycle.MutableLiveData<PullState> pullState = null;
    boolean vmLiveItemListIsNullOrSizeInt0 = false;

    // 0x1f covers every bit, so any dirty state first re-reads vm.liveItemList and re-registers it
    // as field 0. When the vm has changed, this moves the observer to the new LiveData.
    if ((dirtyFlags & 0x1fL) != 0) {

        if (vm != null) {
          // read vm.liveItemList
          liveItemList = vm.getLiveItemList();
        }
        updateLiveDataRegistration(0, liveItemList);


        if (liveItemList != null) {
          // read vm.liveItemList.getValue()
          dataLiveItemList = liveItemList.getValue();
        }
        // 0x17 covers list, pull state, vm or full invalidation; an adapter change on its own
        // skips this step.
        if ((dirtyFlags & 0x17L) != 0) {

                  // The empty flag ends up true when the list is null or has size 0. A null list
                  // leaves the size at 0, 0 > 0 is false and negation gives true; a list of 3
                  // gives false.
                  if (dataLiveItemList != null) {
                    // read vm.liveItemList.getValue().size()
                    dataLiveItemListSize = dataLiveItemList.size();
                  }


                  // read vm.liveItemList.getValue().size() > 0
                  vmLiveItemListIsNullOrSizeInt0 = (dataLiveItemListSize) > (0);
                  // read !vm.liveItemList.getValue().size() > 0
                  vmLiveItemListIsNullOrSizeInt0 = !vmLiveItemListIsNullOrSizeInt0;
        }
        // The pull state is read and re-registered as field 1 under the same 0x17 mask. If only
        // the adapter changed, dataPullState stays null, but the steps that use it are skipped by
        // their own masks.
        if ((dirtyFlags & 0x17L) != 0) {

                  if (vm != null) {
                    // read vm.pullState
                    pullState = vm.getPullState();
                  }
                  updateLiveDataRegistration(1, pullState);


                  if (pullState != null) {
                    // read vm.pullState.getValue()
                    dataPullState = pullState.getValue();
                  }
        }
    }
    // Bit 0x10 comes only from the initial all-ones value and invalidateAll. Listeners are
    // therefore attached once per full invalidation, not on every data change.
    if ((dirtyFlags & 0x10L) != 0) {
        CommonBindingExt.onClickWithDebouncing(this.btnSearch, searchClickListener);
        DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, retryListener);
        DataBindingExt.setPullRefreshAction(this.vSmartRefresh, refreshListener);
        DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, loadMoreListener);
    }
    if ((dirtyFlags & 0x17L) != 0) {

        // Passes the pull state, the empty flag derived from the list size and the text from
        // R.string.dramevex_data_empty; no drawable is given.
        DataBindingExt.setLoadingState(this.vBaseLoadView, dataPullState, vmLiveItemListIsNullOrSizeInt0, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), (android.graphics.drawable.Drawable) null);
    }
    // 0x1d covers list, vm, adapter or full invalidation, so a pull-state change on its own does
    // not hand the items to the adapter again.
    if ((dirtyFlags & 0x1dL) != 0) {

        DataBindingExt.setAdapter(this.vRv, adapter, dataLiveItemList, null, null);
    }
    // 0x16 covers pull state, vm or full invalidation, so the refresh layout follows the pull
    // state and any swap of the vm that supplies it.
    if ((dirtyFlags & 0x16L) != 0) {

        DataBindingExt.setPullState(this.vSmartRefresh, dataPullState);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The vm and adapter ids are handled; any other id returns false.
    if (oms.mmc.lib_im.ViewKeys.vm == variableId) {
      setVm((TeacherFansVM) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.adapter == variableId) {
      setAdapter((ItemAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(TeacherFansVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x4 falls inside 0x17, 0x1d and 0x16, so a new vm refreshes the list, the loading
      // view, the adapter and the pull state in one pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.vm);
    super.requestRebind();
  }

  @Override
  public void setAdapter(ItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x8 is only in 0x1f and 0x1d, so a new adapter re-reads the list and re-runs
      // setAdapter.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.adapter);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    TeacherFansVM vm = this.mVm;

    // vm != null
    boolean vmJavaLangObjectNull = false;

    // Source ids match the listeners built in the constructor. 1 is search and 2 is retry, which
    // calls loadData(true, false). A click that arrives while vm is null is dropped.
    switch(sourceId) {
      case 1: {

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.onSearchClick(callbackArg_0);
        }
        break;
      }
      case 2: {

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.loadData(true, false);
        }
        break;
      }
    }
  }
  @Override
  public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
    // localize variables for thread safety
    TeacherFansVM vm = this.mVm;

    // vm != null
    boolean vmJavaLangObjectNull = false;

    // Load more calls loadData(false, true) and refresh calls loadData(true, true). Neither
    // callback reads sourceId.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {

        vm.loadData(false, true);
    }
  }
  @Override
  public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
    // localize variables for thread safety
    TeacherFansVM vm = this.mVm;

    // vm != null
    boolean vmJavaLangObjectNull = false;

    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {

        vm.loadData(true, true);
    }
  }
  public TeacherFansBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed fields, matching the two LiveData registrations in
    // executeBindings.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[1]
        , (BaseLoadView) bindings[2]
        , (BaseTopView) bindings[5]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        );
    this.btnSearch.setTag(null);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.vBaseLoadView.setTag(null);
    this.vRv.setTag(null);
    this.vSmartRefresh.setTag(null);
    setRootTag(root);
    // listeners
    searchClickListener = new ItemClickListener(this, 1);
    retryListener = new ItemClickListener(this, 2);
    // Ids 3 and 4 go to refresh and load more. Their callbacks ignore the id, while the click
    // callback switches on 1 and 2.
    loadMoreListener = new LoadMoreListener(this, 4);
    refreshListener = new RefreshListener(this, 3);
    // Runs after the four listeners are assigned, so the pass carrying 0x10 finds them set.
    invalidateAll();
  }

}
