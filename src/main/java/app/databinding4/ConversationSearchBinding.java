/*
 * Concrete data binding for a conversation search screen that observes three LiveData values of a
 * ConversationSearchVm: the conversation list, the search key and a pull state. It pushes them
 * into a clear button, a search text, a RecyclerView and a loading view. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and refreshes only the views whose inputs changed. Reload clicks on the
 * loading view come back through _internalCallbackOnClick and call loadData on the view model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

import app.callback7.ItemClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.vm.ConversationSearchVm;
import loading.PullState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConversationSearchBinding extends TeacherActivityConversationSearchBinding implements ItemClickListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression, mapped to their slots in the bindings array:
   * etSearch to 5 and btnCancel to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.etSearch, 5);
    sViewsWithIds.put(R.id.btnCancel, 6);
  }

  public final LinearLayoutCompat mboundView0;

  public final View.OnClickListener mCallback7;

  // dirty bits: 0x1 item list, 0x2 search key, 0x4 pull state, 0x8 vm, 0x10 adapter, 0x20 all
  public long mDirtyFlags = -1;

  public ConversationSearchBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a seven-slot array, one slot per view this binding needs, indexed as the
    // constructor below reads them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ConversationSearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields are reserved for the LiveData observers registered in executeBindings:
    // slot 0 for the list, 1 for the search key and 2 for the pull state.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (oms.mmc.centerservice.widget.BaseLoadView) bindings[3]
        );
    // Clears the layout tags that were used to locate these views, now that mapping is done.
    this.btnClean.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.rvResponse.setTag(null);
    this.tvSearch.setTag(null);
    this.vBaseLoadView.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this is the
    // only callback.
    this.mCallback7 = new ItemClickListener(this, 1);
    // Replaces the initial all-ones mDirtyFlags with just the 0x20 bit, which every mask in
    // executeBindings includes, and schedules the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives while views are being
    // updated sets fresh bits and gets its own later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ConversationSearchVm vm = this.mVm;
    ItemAdapter adapter = this.mAdapter;
    LiveData<List<V2TIMConversation>> vmItemListData = null;
    List<V2TIMConversation> vmItemListDataValue = null;
    int vmItemListDataSize = 0;
    boolean vmItemListDataSizeIsGt0FirstRead = false;
    String vmSearchKeyValue = null;
    PullState vmPullStateValue = null;
    String vmSearchEmptyText = null;
    boolean vmSearchKeyNotNull = false;
    boolean vmSearchKeyNotEmpty = false;

    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x39 covers the list, vm, adapter and full-refresh bits; the adapter bit is included
        // because the setAdapter call near the end needs the current list value alongside the new
        // adapter.
        if ((dirtyFlags & 0x39L) != 0) {
                if (vm != null) {
                    // read vm.itemListData
                    vmItemListData = vm.getItemListData();
                }
                // Points the observer in local field 0 at the current list LiveData, so later list
                // changes reach onChangeItemListData.
                updateLiveDataRegistration(0, vmItemListData);

                if (vmItemListData != null) {
                    // read vm.itemListData.getValue()
                    vmItemListDataValue = vmItemListData.getValue();
                }

            // 0x29 drops the adapter bit because the size only feeds the RecyclerView visibility,
            // which does not depend on the adapter; a null list counts as size 0.
            if ((dirtyFlags & 0x29L) != 0) {
                // read vm.itemListData.getValue().size()
                vmItemListDataSize = vmItemListDataValue != null ? vmItemListDataValue.size() : 0;
                vmItemListDataSizeIsGt0FirstRead = vmItemListDataSize > 0;
            }
        }
        // 0x2f covers list, search key, pull state, vm and full refresh; the list bit is included
        // because the loading view's empty state depends on whether the list is empty.
        if ((dirtyFlags & 0x2fL) != 0) {
                LiveData<String> vmSearchKeyData = null;
                LiveData<PullState> vmPullState = null;
                if (vm != null) {
                    // read vm.searchKeyData and vm.pullState
                    vmSearchKeyData = vm.getSearchKeyData();
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(1, vmSearchKeyData);
                updateLiveDataRegistration(2, vmPullState);

                if (vmSearchKeyData != null) {
                    // read vm.searchKeyData.getValue()
                    vmSearchKeyValue = vmSearchKeyData.getValue();
                }

                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateValue = vmPullState.getValue();
                }

                // The empty-state text is rebuilt on each pass through this block by formatting
                // the string resource with the current search key.
                vmSearchEmptyText = vBaseLoadView.getResources().getString(R.string.teacher_conversation_search_empty, vmSearchKeyValue);

                // read vm.searchKeyData.getValue() != null
                vmSearchKeyNotNull = vmSearchKeyValue != null;
                // This check is always true here; it records whether the search key is null as
                // derived bit 0x80 for non-null or 0x40 for null, which the code below tests.
                if((dirtyFlags & 0x2fL) != 0) {
                    if(vmSearchKeyNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // True only when the key is non-null and has at least one character; an empty
                // string gives false, which hides the clear button and the search text.
                vmSearchKeyNotEmpty = (dirtyFlags & 0x2aL) != 0 && vmSearchKeyValue != null && vmSearchKeyValue.length() > 0;
        }
    }

    boolean vmItemListDataSizeIsGt0;
    boolean vmItemListDataEmpty;

    // List emptiness is computed only with a non-null search key, reading the list again; if its
    // value is null the size falls back to vmItemListDataSize from the earlier read.
    if ((dirtyFlags & 0x80L) != 0) {

            if (vm != null) {
                // read vm.itemListData
                vmItemListData = vm.getItemListData();
            }
            updateLiveDataRegistration(0, vmItemListData);

            if (vmItemListData != null) {
                // read vm.itemListData.getValue()
                vmItemListDataValue = vmItemListData.getValue();
            }

            vmItemListDataSizeIsGt0 = (vmItemListDataValue != null ? vmItemListDataValue.size() : vmItemListDataSize) > 0;

        vmItemListDataEmpty = !vmItemListDataSizeIsGt0;
    } else {
        // With a null key the list is never treated as empty, so the loading view gets false for
        // its empty flag.
        vmItemListDataSizeIsGt0 = vmItemListDataSizeIsGt0FirstRead;
        vmItemListDataEmpty = false;
    }
    boolean vmItemListDataEmptyAndSearchKeyNotNull = false;

    // Example: key "abc" with a list of zero conversations passes true here, so the loading view
    // can show the formatted empty text; the same empty list with a null key passes false.
    if (((dirtyFlags & 0x2fL) != 0) && vmSearchKeyNotNull) {
        vmItemListDataEmptyAndSearchKeyNotNull = vmItemListDataEmpty;
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        CommonBindingExt.visible(this.btnClean, vmSearchKeyNotEmpty);
        CommonBindingExt.visible(this.tvSearch, vmSearchKeyNotEmpty);
        TextViewBindingAdapter.setText(this.tvSearch, vmSearchKeyValue);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        CommonBindingExt.visible(this.rvResponse, vmItemListDataSizeIsGt0);
    }
    // The full-refresh bit is set only by invalidateAll, so the item animation and the reload
    // click are wired once per invalidation, not on every data change.
    if ((dirtyFlags & 0x20L) != 0) {
                DataBindingExt.itemChangeAnimation(this.rvResponse, null);
                DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, mCallback7);
    }
    if ((dirtyFlags & 0x39L) != 0) {
        DataBindingExt.setAdapter(this.rvResponse, adapter, vmItemListDataValue, null, null);
    }
    if ((dirtyFlags & 0x2fL) != 0) {
        DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, vmItemListDataEmptyAndSearchKeyNotNull, vmSearchEmptyText, null);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    oms.mmc.lib_im.vm.ConversationSearchVm vm = this.mVm;

    // Without a view model the reload click does nothing.
    if (vm != null) {
      vm.loadData();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for ids other than vm and adapter, telling the caller this binding has no such
    // variable.
    boolean variableSet = true;
    if (ViewKeys.vm == variableId) {
      setVm((oms.mmc.lib_im.vm.ConversationSearchVm) variable);
    }
    else if (ViewKeys.adapter == variableId) {
      setAdapter((app.multitype.ItemAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(app.multitype.ItemAdapter adapter) {
    this.mAdapter = adapter;
    synchronized(this) {
        // The adapter bit is only in masks 0x39 and 0x3f, so the next pass re-reads the list and
        // calls setAdapter again without touching the visibility bindings.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(ViewKeys.adapter);
    super.requestRebind();
  }

  @Override
  public void setVm(oms.mmc.lib_im.vm.ConversationSearchVm vm) {
    this.mVm = vm;
    synchronized(this) {
        // The vm bit is in every mask except the full-refresh one, so a new view model makes the
        // next pass re-read and re-register all three LiveData values.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ViewKeys.vm);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, discarding other pending bits, whose work 0x20 covers because
        // it is in every mask checked in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; returning true asks the base
    // class to rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItemListData((androidx.lifecycle.MutableLiveData<java.util.List<com.tencent.imsdk.v2.V2TIMConversation>>) object, fieldId);
      case 1 :
        return onChangeVmSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmPullState((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemListData(androidx.lifecycle.MutableLiveData<java.util.List<com.tencent.imsdk.v2.V2TIMConversation>> ItemListData, int fieldId) {
    // Only the _all field id marks the list dirty; any other id returns false without setting a
    // bit.
    if (fieldId == ViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchKey, int fieldId) {
    if (fieldId == ViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<loading.PullState> VmPullState, int fieldId) {
    if (fieldId == ViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
}
