/*
 * Concrete data binding for the tarot meaning-detail layout. It watches two LiveData fields of the
 * view model and copies the card name into a title TextView and the card image string into an
 * ImageView. Changes are tracked as bits in mDirtyFlags. setVm, the LiveData callbacks and
 * invalidateAll set bits under a lock. executeBindings takes and clears those bits, then re-reads
 * and re-registers only the LiveData whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.bean.TarotMeanData;

public class TarotMeanDetailBinding2 extends TarotMeanDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
    null;

  /**
   * Maps view ids to slots 3 to 6 of the bindings array; slots 0 to 2 (container, image and title)
   * are not in this map and are found by mapBindings through their tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.vBaseTopView, 3);
      sViewsWithIds.put(R.id.vBaseLoadView, 4);
      sViewsWithIds.put(R.id.vRecyvlerView, 5);
      sViewsWithIds.put(R.id.mMultipleUserView, 6);
    };

  // views
  public final android.widget.LinearLayout container;
  // dirty flag
  public  long mDirtyFlags = -1L;

  public TarotMeanDetailBinding2(DataBindingComponent bindingComponent, View root) {
      // Seven is the number of slots in the bindings array, indexes 0 through 6.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public TarotMeanDetailBinding2(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
    // The 2 is the local field count: the two LiveData observed under ids 0 and 1.
    super(bindingComponent, root, 2
      , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[6]
      , (oms.mmc.centerservice.widget.BaseLoadView) bindings[4]
      , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[2]
      );
      this.container = (android.widget.LinearLayout) bindings[0];
    // Clears the tags used to find these views during mapBindings.
    this.container.setTag(null);
      this.vImgTarot.setTag(null);
    this.vTvTitle.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with only the 0x8 bit and schedules a binding pass.
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    // Taking a snapshot and clearing it under the lock means changes that arrive during this pass
    // set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        LiveData androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataVmMTarotMeanDetailLiveData = null;
        java.lang.String vmLiveCardImgGetValue = null;
        TarotMeanData androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataGetValue = null;
        java.lang.String vmTarotCardName = null;
        LiveData liveCardImg = null;
        oms.mmc.liba_power.tarot.viewmodel.TarotMeanDetailViewModel vm = mVm;

        // 0xf covers all four bits, so a pass with no bits set reads nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0x1, 0x4 and 0x8, so the title inputs are re-read when the detail
            // LiveData changed, vm was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read vm != null ? vm.mTarotMeanDetailLiveData : null
                    androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataVmMTarotMeanDetailLiveData = (vm) != null ? vm.getMTarotMeanDetailLiveData() : null;
                // Registering on every such pass moves the observer to whichever LiveData the
                // current vm returns, or drops it when that is null.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataVmMTarotMeanDetailLiveData);

                if (androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataVmMTarotMeanDetailLiveData != null) {
                    androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataGetValue = (TarotMeanData) androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataVmMTarotMeanDetailLiveData.getValue();
                }

                // A null vm, LiveData or value leaves vmTarotCardName null, and that null is then
                // set as the title text.
                if (androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataGetValue != null) {
                    // read vm.mTarotMeanDetailLiveData.getValue().tarotCardName
                    vmTarotCardName = androidxLifecycleLiveDataOmsMmcLiba_powerTarotBeanTarotMeanDataGetValue.getTarotCardName();
                }
            }
            // 0xe is bits 0x2, 0x4 and 0x8. Example: only the image LiveData fires, so the flags
            // are 0x2; 0x2 & 0xd is 0 and the title is skipped, while 0x2 & 0xe is 0x2 and the
            // image reloads.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read vm != null ? vm.liveCardImg : null
                    liveCardImg = (vm) != null ? vm.getLiveCardImg() : null;
                updateLiveDataRegistration(1, liveCardImg);

                if (liveCardImg != null) {
                    // read vm.liveCardImg.getValue()
                    vmLiveCardImgGetValue = (java.lang.String) liveCardImg.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when vm, the LiveData or its value is missing; the other two arguments
            // are always null here.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vImgTarot, vmLiveCardImgGetValue, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, vmTarotCardName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops pending bits; 0x8 alone still passes both
                // the 0xd and 0xe checks, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction because of invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the detail data and
        // 1 for the image string; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTarotMeanLiveChanged((androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.tarot.bean.TarotMeanData>) object, fieldId);
            case 1 :
                return onStringLiveChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTarotMeanLiveChanged(androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.tarot.bean.TarotMeanData> object, int fieldId) {
        // Only the whole-object field id marks the flag; returning true tells ViewDataBinding to
        // schedule a rebind.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringLiveChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than ExtraKeys.vm, so the caller can tell that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (ExtraKeys.vm == variableId) {
            setVm((oms.mmc.liba_power.tarot.viewmodel.TarotMeanDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.tarot.viewmodel.TarotMeanDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData from the new vm, so the old
            // registrations are replaced.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's vm property before the rebind is scheduled.
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): vm.mTarotMeanDetailLiveData
        flag 1 (0x2L): vm.liveCardImg
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
