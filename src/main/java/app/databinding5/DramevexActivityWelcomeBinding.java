/*
 * Binds the welcome screen's root container, ad frame, bottom image and progress bar to a
 * WelComeVM, showing or hiding the ad frame and the progress bar from two Boolean LiveData values.
 * Setting the view model, or a change in either LiveData, sets bits in dirtyFlags. executeBindings
 * then fetches the LiveData from the view model, registers them in observer slots 0 and 1, and
 * applies visibility. A change in one LiveData recomputes only the view it drives; the flag
 * mapping below names each bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.WelComeVM;

public class DramevexActivityWelcomeBinding extends WelcomeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The bottom image has no binding tag and is found by id in slot 3.
    sViewsWithIds.put(R.id.bottom_img_view, 3);
  }

  /**
   * Starts at -1 so hasPendingBindings is true until the constructor's invalidateAll narrows it to
   * 0x8.
   */
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final ProgressBar progressBar;

  public DramevexActivityWelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 root container, 1 progress bar, 2 ad frame, 3 bottom image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DramevexActivityWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves the two observer slots that executeBindings fills with the LiveData values.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (FrameLayout) bindings[0]
        );
    this.adLayout.setTag(null);
    this.mainContainer.setTag(null);
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean isShowAd = false;
    boolean isShowLoading = false;
    WelComeVM vm = this.vm;

    // 0xf is any of the four bits, so every pass with pending work enters this block.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1 | 0x4 | 0x8. Example: only the ad LiveData changed, so the flags are 0x1; 0x1
        // & 0xd is 1 and the ad frame is recomputed, while 0x1 & 0xe is 0 and the progress bar is
        // left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> vmLiveIsShowAD = null;
                if (vm != null) {
                  vmLiveIsShowAD = vm.getLiveIsShowAD();
                }
                // Replaces whatever LiveData sat in slot 0. Swapping the view model stops
                // observing the old one, and null unregisters the slot.
                updateLiveDataRegistration(0, vmLiveIsShowAD);

                // safeUnbox maps a null value or a missing view model to false, so the ad frame is
                // hidden until the LiveData holds true.
                isShowAd = safeUnbox(vmLiveIsShowAD != null ? vmLiveIsShowAD.getValue() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, covering the loading LiveData, a new view model and full
        // invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> vmLiveIsShowLoading = null;
                if (vm != null) {
                  vmLiveIsShowLoading = vm.getLiveIsShowLoading();
                }
                updateLiveDataRegistration(1, vmLiveIsShowLoading);

                isShowLoading = safeUnbox(vmLiveIsShowLoading != null ? vmLiveIsShowLoading.getValue() : null);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        CommonBindingExt.visible(this.adLayout, isShowAd);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        CommonBindingExt.visible(this.progressBar, isShowLoading);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.vm == variableId) {
      setVm((oms.mmc.fortunetelling.corelibrary.vm.WelComeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable WelComeVM vm) {
    this.vm = vm;
    synchronized(this) {
      // 0x4 is in both masks, so a new view model refreshes the ad frame and the progress bar.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is in both masks as well, so a full invalidation rebinds both views and re-registers
      // both LiveData values.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /* flag mapping
    flag 0 (0x1L): vm.liveIsShowAD
    flag 1 (0x2L): vm.liveIsShowLoading
    flag 2 (0x4L): vm
    flag 3 (0x8L): null
  flag mapping end*/
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration: 0 for the ad LiveData,
    // 1 for loading.
    switch (localFieldId) {
      case 0 :
        return onChangeIsShowAd((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeIsShowLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeIsShowAd(androidx.lifecycle.MutableLiveData<Boolean> LiveIsShowAD, int fieldId) {
    // Only the whole-object change id counts. Returning true sets the 0x1 bit and lets the binding
    // schedule a rebind.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeIsShowLoading(androidx.lifecycle.MutableLiveData<Boolean> LiveIsShowLoading, int fieldId) {
    // Same as for the ad LiveData, but it sets bit 0x2 so that only the progress bar mask matches.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
