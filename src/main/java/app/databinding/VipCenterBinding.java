/*
 * Binds a membership-center screen to a VipCenterModel and a VipIntroAdapter. The model exposes
 * five LiveData values, watched in observer slots 0 to 4, for start price, end price, intro list,
 * user list and an update-visible flag. Setters, LiveData changes and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings then takes those bits, re-reads and
 * re-registers only the affected LiveData, and updates just the matching views. One-time setup
 * runs only on a full invalidation, and clicks on the upgrade text are sent through a
 * ClickListener back to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback2.ClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.VipCenterModel;
import oms.mmc.mine.vip.center.VipIntroAdapter;
import dramevex.plug.variables.ViewIds;

public class VipCenterBinding extends VipCenterBindingBase implements ClickListener.ClickCallback {

  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps four id'd views that have no binding expressions to array slots 8 to 11, so mapBindings
    // can place them beside the tagged views in slots 0 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBaseTopView, 8);
    sViewsWithIds.put(R.id.vTlVip, 9);
    sViewsWithIds.put(R.id.vAppBarLayoutPerson, 10);
    sViewsWithIds.put(R.id.vVp2Vip, 11);
  }
  // views
  @NonNull
  public final ConstraintLayout constraintRoot;
  @NonNull
  public final TextView upgradeText;
  @NonNull
  public final AppCompatTextView endPriceText;
  @Nullable
  public final android.view.View.OnClickListener clickListener;
  /**
   * Bits: 0x1 start price, 0x2 end price, 0x4 intro list, 0x8 user list, 0x10 update flag, 0x20
   * intro adapter, 0x40 vm, 0x80 full rebind. The starting value of -1 is overwritten by
   * invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public VipCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots hold the eight tagged views plus the four mapped ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public VipCenterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 5 matches the five LiveData slots handled in onFieldChange. The
    // views for base-class fields are taken from their array slots here.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[11]
        );
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.upgradeText = (android.widget.TextView) bindings[1];
    this.upgradeText.setTag(null);
    this.endPriceText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.endPriceText.setTag(null);
    // Base-class views also had mapping tags, which are cleared the same way as this class's own
    // views.
    this.vATvStartPrice.setTag(null);
    this.vATvYear.setTag(null);
    this.vClVipUpdate.setTag(null);
    this.vRvIntro.setTag(null);
    this.vVp2User.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x80 is set, but every mask in executeBindings contains 0x80, so a full
        // invalidation refreshes every view.
        dirtyFlags = 0x80L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an unknown id, so a caller can tell that the layout has no such variable.
    if (ViewIds.introAdapter == variableId) {
      setIntroAdapter((VipIntroAdapter) variable);
    }
    else if (ViewIds.vm == variableId) {
      setVm((VipCenterModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setIntroAdapter(@Nullable VipIntroAdapter introAdapter) {
    this.mIntroAdapter = introAdapter;
    synchronized(this) {
        // Bit 0x20 is part of only the 0xe4 mask, so a new adapter re-runs only the intro-list
        // binding.
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(ViewIds.introAdapter);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable VipCenterModel vm) {
    this.vm = vm;
    synchronized(this) {
        // Bit 0x40 is in every LiveData mask (0xc1, 0xc2, 0xe4, 0xc8, 0xd0), so a new model
        // re-reads and re-registers all five LiveData values.
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(ViewIds.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration, so slot 0 is always
    // the start price, slot 1 the end price, and so on.
    switch (localFieldId) {
        case 0 :
            return onChangeLiveUpdateStartPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeLiveUpdateEndPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeMIntroList((androidx.lifecycle.MutableLiveData<java.util.List<VipIntroAdapter.IntroItem>>) object, fieldId);
        case 3 :
            return onChangeLiveUserItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        case 4 :
            return onChangeLiveIsShowUpdateVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLiveUpdateStartPrice(androidx.lifecycle.MutableLiveData<java.lang.String> LiveUpdateStartPrice, int fieldId) {
      // Reacts only to a whole-value change (_all). It marks the start-price bit and returns true
      // so the base class schedules a rebind.
      if (fieldId == ViewIds._all) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  public final boolean onChangeLiveUpdateEndPrice(androidx.lifecycle.MutableLiveData<java.lang.String> LiveUpdateEndPrice, int fieldId) {
      // Same pattern for slot 1, marking bit 0x2.
      if (fieldId == ViewIds._all) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  public final boolean onChangeMIntroList(androidx.lifecycle.MutableLiveData<java.util.List<VipIntroAdapter.IntroItem>> MIntroList, int fieldId) {
      // Same pattern for slot 2, marking bit 0x4.
      if (fieldId == ViewIds._all) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  public final boolean onChangeLiveUserItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveUserItemList, int fieldId) {
      // Same pattern for slot 3, marking bit 0x8.
      if (fieldId == ViewIds._all) {
          synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  public final boolean onChangeLiveIsShowUpdateVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsShowUpdateVip, int fieldId) {
      // Same pattern for slot 4, marking bit 0x10.
      if (fieldId == ViewIds._all) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under the lock lets any change that arrives during this
        // pass trigger a later pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String liveUpdateStartPriceGetValue = null;
    boolean liveIsShowUpdateVipGetValue = false;
    VipIntroAdapter introAdapter = mIntroAdapter;
    VipCenterModel vm = this.vm;
    java.lang.String liveUpdateEndPriceGetValue = null;
    java.util.List<java.lang.Object> liveUserItemListGetValue = null;
    java.util.List<oms.mmc.mine.vip.center.VipIntroAdapter.IntroItem> mIntroListGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveIsShowUpdateVip = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> liveUpdateStartPrice = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> liveUpdateEndPrice = null;
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> liveUserItemList = null;
    androidx.lifecycle.MutableLiveData<java.util.List<VipIntroAdapter.IntroItem>> mIntroList = null;
    java.lang.Boolean liveIsShowUpdateVipValue = null;

    // 0xff covers all eight bits, so the value-reading block is skipped only when nothing is
    // dirty.
    if ((dirtyFlags & 0xffL) != 0) {


        // Example: 0xc1 is 0x80 | 0x40 | 0x1, so the start price is read again after a full
        // rebind, a new vm or a change to the start price itself.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read vm.liveUpdateStartPrice
                    liveUpdateStartPrice = vm.getLiveUpdateStartPrice();
                }
                // Moves observer slot 0 to the current LiveData; with a null vm the null passed
                // here leaves the slot with nothing to observe.
                updateLiveDataRegistration(0, liveUpdateStartPrice);


                if (liveUpdateStartPrice != null) {
                    // read vm.liveUpdateStartPrice.getValue()
                    liveUpdateStartPriceGetValue = liveUpdateStartPrice.getValue();
                }
        }
        // 0xc2 adds the end-price bit 0x2 to the full-rebind and vm bits.
        if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    // read vm.liveUpdateEndPrice
                    liveUpdateEndPrice = vm.getLiveUpdateEndPrice();
                }
                updateLiveDataRegistration(1, liveUpdateEndPrice);


                if (liveUpdateEndPrice != null) {
                    // read vm.liveUpdateEndPrice.getValue()
                    liveUpdateEndPriceGetValue = liveUpdateEndPrice.getValue();
                }
        }
        // 0xe4 also includes the adapter bit 0x20, so the list is read again whenever the adapter
        // changes and both reach setAdapter together.
        if ((dirtyFlags & 0xe4L) != 0) {
                if (vm != null) {
                    // read vm.mIntroList
                    mIntroList = vm.getMIntroList();
                }
                updateLiveDataRegistration(2, mIntroList);


                if (mIntroList != null) {
                    // read vm.mIntroList.getValue()
                    mIntroListGetValue = mIntroList.getValue();
                }
        }
        // 0xc8 adds the user-list bit 0x8 to the full-rebind and vm bits.
        if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    // read vm.liveUserItemList
                    liveUserItemList = vm.getLiveUserItemList();
                }
                updateLiveDataRegistration(3, liveUserItemList);


                if (liveUserItemList != null) {
                    // read vm.liveUserItemList.getValue()
                    liveUserItemListGetValue = liveUserItemList.getValue();
                }
        }
        // 0xd0 adds the update-flag bit 0x10 to the full-rebind and vm bits.
        if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    // read vm.liveIsShowUpdateVip
                    liveIsShowUpdateVip = vm.getLiveIsShowUpdateVip();
                }
                updateLiveDataRegistration(4, liveIsShowUpdateVip);


                if (liveIsShowUpdateVip != null) {
                    // read vm.liveIsShowUpdateVip.getValue()
                    liveIsShowUpdateVipValue = liveIsShowUpdateVip.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.liveIsShowUpdateVip.getValue())
                liveIsShowUpdateVipGetValue = ViewDataBinding.safeUnbox(liveIsShowUpdateVipValue);
        }
    }
    // These settings do not depend on any variable, so they run only on a full invalidation: a
    // debounced click handler, a one-line setting on the start price, and a year suffix made of
    // "/" plus a string resource.
    if ((dirtyFlags & 0x80L) != 0) {

        CommonBindingExt.onClickWithDebouncing(this.upgradeText, clickListener);
        CommonBindingExt.setLineForText(this.vATvStartPrice, 1);
        TextViewBindingAdapter.setText(this.vATvYear, "/" + this.vATvYear.getResources().getString(R.string.lj_service_nian));
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        // A null end price from a missing model or value is still passed on to the text view.
        TextViewBindingAdapter.setText(this.endPriceText, liveUpdateEndPriceGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        TextViewBindingAdapter.setText(this.vATvStartPrice, liveUpdateStartPriceGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        // safeUnbox turned a missing model, LiveData or value into false before this call.
        CommonBindingExt.visible(this.vClVipUpdate, liveIsShowUpdateVipGetValue);
    }
    if ((dirtyFlags & 0xe4L) != 0) {

        androidx.recyclerview.widget.RecyclerView bindingAdapter = this.vRvIntro;
        // Gets the current adapter and list together, so a change to either one produces a single
        // call.
        RecyclerViewExtKt.setAdapter(bindingAdapter, introAdapter, mIntroListGetValue, null);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        androidx.viewpager2.widget.ViewPager2 bindingVisibilityForAnyEmpty = this.vVp2User;
        // Receives the list value, which is null when the model or LiveData is missing.
        CommonBindingExt.visibleForAnyEmpty(bindingVisibilityForAnyEmpty, liveUserItemListGetValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // vm
      VipCenterModel vm = this.vm;
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm
      vmJavaLangObjectNull = (vm) != (null);

      // Only one ClickListener is created, so sourceId is not checked. A click made while no model
      // is set does nothing.
      if (vmJavaLangObjectNull) {
          vm.goAgreement();
      }
  }
}
