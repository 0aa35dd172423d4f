package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.multitype.ItemAdapter;
import app.ui.status.StatusBindingAdapters;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.status.ServiceLoadingState;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.vm.UserChangeTeacherVM;

/**
 * Binding for im_activity_change_teacher: the list shows vm.liveItemList through rAdapter, and
 * vm.liveLoadingState drives both the load view and the refresh layout.
 */
public class UserChangeTeacherBinding2 extends ActivityChangeTeacherBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final RecyclerView rvList;

  public long mDirtyFlags = -1L;

  public UserChangeTeacherBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserChangeTeacherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (BaseLoadView) bindings[1]
        , (SmartRefreshLayout) bindings[2]
        );
    this.loadView.setTag(null);
    this.refreshLayout.setTag(null);
    this.rootLayout = (View) bindings[0];
    this.rootLayout.setTag(null);
    this.rvList = (RecyclerView) bindings[3];
    this.rvList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.rAdapter == variableId) {
      setRAdapter((ItemAdapter) variable);
    } else if (BR.vm == variableId) {
      setVm((UserChangeTeacherVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRAdapter(@Nullable ItemAdapter rAdapter) {
    this.mRAdapter = rAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.rAdapter);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable UserChangeTeacherVM vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    switch (localFieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1:
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserChangeTeacherVM vm = mVm;
    ItemAdapter rAdapter = mRAdapter;
    MutableLiveData<List<Object>> liveItemList = null;
    List<Object> items = null;
    MutableLiveData<ServiceLoadingState> liveLoadingState = null;
    ServiceLoadingState loadingState = null;

    if ((dirtyFlags & 0x1dL) != 0) {
      if (vm != null) {
        liveItemList = (MutableLiveData) vm.getLiveItemList();
      }
      updateLiveDataRegistration(0, liveItemList);
      if (liveItemList != null) {
        items = liveItemList.getValue();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (vm != null) {
        liveLoadingState = vm.getLiveLoadingState();
      }
      updateLiveDataRegistration(1, liveLoadingState);
      if (liveLoadingState != null) {
        loadingState = liveLoadingState.getValue();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      StatusBindingAdapters.setLoadViewStatus(this.loadView, loadingState);
      StatusBindingAdapters.setRefreshViewStatus(this.refreshLayout, loadingState);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      DataBindingExt.setAdapter(this.rvList, rAdapter, items, null, null);
    }
  }
}
