/*
 * Keeps the listen-nature screen's views in step with a ToolListenNatureVM and an ItemAdapter.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads the view model and re-registers its
 * three LiveData sources. It then pushes values into the background image, the name text, the play
 * button and the RecyclerView. Each bit stands for one input, so a change redraws only the views
 * that depend on it, and a full invalidation sets a bit that every group checks.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ListenNatureBean;
import oms.mmc.liba_power.tool.vm.ToolListenNatureVM;

public class ListenNatureBinding extends ToolListenFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the bindings array. These four views are found by id, while
   * slots 0 to 4 hold the views whose tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {

    sViewsWithIds.put(R.id.count_time_view, 5);

    sViewsWithIds.put(R.id.change_view, 6);

    sViewsWithIds.put(R.id.time_view, 7);

    sViewsWithIds.put(R.id.bottom_layout, 8);
  }

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pending-change bits: 0x1 music-list LiveData, 0x2 play-state LiveData, 0x4 item LiveData, 0x8
   * adapter, 0x10 view model, 0x20 full invalidation. The value starts at -1, with all bits set,
   * and is changed under the lock on this.
   */
  public long dirtyFlags = -1;

  public ListenNatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the highest slot, 8, plus one. mapBindings fills the array that the second
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ListenNatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots, matching cases 0 to 2 in onFieldChange and the three
    // registrations in executeBindings. Each cast relies on the layout putting that view type at
    // that slot.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[8]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[7]
        );
    // Each view found through its tag has the tag cleared once it is stored.
    this.imgBgView.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[4];
    this.recyclerView.setTag(null);
    this.nameView.setTag(null);
    this.playView.setTag(null);
    this.setRootTag(root);
    // Marks everything dirty so that the first executeBindings runs every group, including the
    // grid decoration.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the full-invalidation bit alone. Every group mask includes 0x20,
      // so the next pass redraws all views.
      dirtyFlags = 0x20L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means a change has not yet been pushed to the views.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids fall through to false, so the caller can tell that the variable does not belong
    // to this binding.
    if (BR.rAdapter == variableId) {
      this.setRAdapter((ItemAdapter) variable);
    }
    else if (BR.vm == variableId) {
      this.setVm((ToolListenNatureVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRAdapter(@Nullable ItemAdapter rAdapter) {
    // Stores the adapter first and then sets 0x8 under the lock, so the pass that reads mRAdapter
    // sees the new adapter.
    this.mRAdapter = rAdapter;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(BR.rAdapter);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable ToolListenNatureVM vm) {
    this.mVm = vm;
    synchronized(this) {
      // 0x10 is in every group mask, so a new view model re-runs all three LiveData reads and
      // registrations.
      dirtyFlags |= 0x10L;
    }
    this.notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the music list, 1 the
    // play state and 2 the item data. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLiveMusicData((MutableLiveData<List<Object>>) object, fieldId);
      case 1 :
        return onChangeIsPlay((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeVmData((MutableLiveData<ListenNatureBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmData(MutableLiveData<ListenNatureBean> VmData, int fieldId) {
    // Only a whole-value change (BR._all) sets the item bit. A true result tells the base class
    // that the binding needs a refresh.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIsPlay(MutableLiveData<Boolean> IsPlay, int fieldId) {
    // Same rule for the play state: only BR._all sets 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLiveMusicData(MutableLiveData<List<Object>> LiveMusicData, int fieldId) {
    // Same rule for the music list: only BR._all sets 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen under one lock. A change that arrives while the views
      // update sets fresh bits, and a later pass picks it up.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable playViewAndroidDrawableServiceIconPauseJavaLangObjectNullplayViewAndroidDrawableServiceIconPlay = null;
    java.lang.String vmDataPicture = null;
    java.lang.String vmDataName = null;
    ItemAdapter rAdapter = this.mRAdapter;
    java.util.List<java.lang.Object> liveMusicDataVmValue = null;
    ToolListenNatureVM vm = this.mVm;
    java.lang.Object isPlayVmJavaLangObjectNull = null;
    boolean vmIsPlayValueJavaLangObjectNull = false;
    androidx.lifecycle.MutableLiveData<ListenNatureBean> vmData = null;
    ListenNatureBean vmDataValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsPlay = null;
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmLiveMusicData = null;

    // 0x3f covers every input bit. When none is set, nothing is read from the view model.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x39 is full invalidation, view model, adapter or music list. The adapter bit is here
      // because setMultiAdapter below needs the list even when only the adapter changed.
      if ((dirtyFlags & 0x39L) != 0) {

                if (vm != null) {
                  // read vm.liveMusicData
                  vmLiveMusicData = vm.getLiveMusicData();
                }
                // Slot 0 is re-registered even when vm is null, which drops the observer on any
                // earlier list LiveData.
                updateLiveDataRegistration(0, vmLiveMusicData);


                if (vmLiveMusicData != null) {
                  // read vm.liveMusicData.getValue()
                  liveMusicDataVmValue = vmLiveMusicData.getValue();
                }
      }
      if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                  // read vm.liveIsPlay
                  vmIsPlay = vm.getLiveIsPlay();
                }
                updateLiveDataRegistration(1, vmIsPlay);


                if (vmIsPlay != null) {
                  // read vm.liveIsPlay.getValue()
                  isPlayVmJavaLangObjectNull = vmIsPlay.getValue();
                }

        // A null LiveData or a null value leaves the flag false, so the play icon is shown.
        if ((dirtyFlags & 0x32L) != 0) {
          if (isPlayVmJavaLangObjectNull != null) {
            // read vm.liveIsPlay.getValue().booleanValue()
            vmIsPlayValueJavaLangObjectNull = ((java.lang.Boolean) isPlayVmJavaLangObjectNull).booleanValue();
          }
          if((dirtyFlags & 0x32L) != 0) {
            if(vmIsPlayValueJavaLangObjectNull) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
          }


                // pause icon while playing, play icon otherwise
                playViewAndroidDrawableServiceIconPauseJavaLangObjectNullplayViewAndroidDrawableServiceIconPlay = vmIsPlayValueJavaLangObjectNull ? AppCompatResources.getDrawable(playView.getContext(), R.drawable.service_icon_pause) : AppCompatResources.getDrawable(playView.getContext(), R.drawable.service_icon_play);
        }
      }
      // 0x34 is full invalidation, view model or item LiveData.
      if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                  // read vm.liveData
                  vmData = vm.getLiveData();
                }
                updateLiveDataRegistration(2, vmData);


                if (vmData != null) {
                  // read vm.liveData.getValue()
                  vmDataValue = vmData.getValue();
                }


                // With no current item, picture and name stay null and are still passed to the
                // views below.
                if (vmDataValue != null) {
                  // read vm.liveData.getValue().getPicture()
                  vmDataPicture = vmDataValue.getPicture();
                  // read vm.liveData.getValue().getName()
                  vmDataName = vmDataValue.getName();
                }
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {

          CommonBindingExt.loadImage(this.imgBgView, vmDataPicture, (android.graphics.drawable.Drawable) null, (java.lang.Float) null);
          TextViewBindingAdapter.setText(this.nameView, vmDataName);
    }
    if ((dirtyFlags & 0x39L) != 0) {

          RecyclerViewExtKt.setMultiAdapter(this.recyclerView, rAdapter, liveMusicDataVmValue
              , null, java.lang.Boolean.valueOf(true), null);
    }
    // The grid decoration is applied only on a full invalidation, so it runs once per
    // invalidateAll rather than on each data change.
    if ((dirtyFlags & 0x20L) != 0) {

          RecyclerViewExtKt.setAdapterGridDecoration(this.recyclerView, 12.0f, 12.0f, null, null);
    }
    // Example: liveIsPlay posts true, so onChangeIsPlay sets 0x2. Since 0x2 & 0x32 is nonzero, the
    // pause drawable is set, while the 0x34 and 0x39 groups are skipped.
    if ((dirtyFlags & 0x32L) != 0) {

          ImageViewBindingAdapter.setImageDrawable(this.playView, playViewAndroidDrawableServiceIconPauseJavaLangObjectNullplayViewAndroidDrawableServiceIconPlay);
    }
  }

}
