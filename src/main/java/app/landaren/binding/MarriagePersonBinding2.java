/*
 * Pushes a BZMarriagePersonModel and a MarriagePersonAdapter into the views. Setting either
 * variable, or a change in one of the model's three LiveData values, sets a dirty bit and requests
 * a rebind. executeBindings then clears the bits under the lock and updates only the views those
 * bits touch. Click listeners on the two birthday texts and the pair text are attached once on a
 * full rebind and lead back through _internalCallbackOnClick to the model.
 */
package app.landaren.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter;
import oms.mmc.liba_bzpp.model.BZMarriagePersonModel;

public class MarriagePersonBinding2 extends MarriagePersonBinding implements app.click.PositionClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view ids mapped to their slot in the bindings array
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids 5 to 12 follow indices 0 to 4, which hold the root and the four tagged views. Together
    // they make up the 13-slot array the constructor asks mapBindings for.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vIvMale, 5);
    sViewsWithIds.put(R.id.vTvNameTitle, 6);
    sViewsWithIds.put(R.id.vEtMale, 7);
    sViewsWithIds.put(R.id.vTvBirthdayTitle, 8);
    sViewsWithIds.put(R.id.vIvFemale, 9);
    sViewsWithIds.put(R.id.vTvFemaleNameTitle, 10);
    sViewsWithIds.put(R.id.vEtFemale, 11);
    sViewsWithIds.put(R.id.vTvFemaleBirthdayTitle, 12);
  }
  // dirty bits: 0x1 person list, 0x2 female date, 0x4 male date, 0x8 adapter, 0x10 vm, 0x20 full rebind
  public long mDirtyFlags = -1L;
  // views
  public final android.widget.LinearLayout vLlRoot;
  public final android.widget.TextView vTvFemaleBirthday;
  public final android.widget.TextView vTvMaleBirthday;
  public final android.widget.TextView vTvPair;
  public final androidx.recyclerview.widget.RecyclerView vRvPersonList;
  /**
   * There are three click listeners numbered 1, 2 and 3, and each number matches a case in
   * _internalCallbackOnClick.
   */
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback2;

  public MarriagePersonBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public MarriagePersonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed local fields, matching LiveData slots 0 to 2 in
    // onFieldChange. The casts take the superclass's eight id views from slots 5 to 12.
    super(bindingComponent, root, 3
        , (EditText) bindings[11]
        , (EditText) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        );
    this.vLlRoot = (android.widget.LinearLayout) bindings[0];
    this.vLlRoot.setTag(null);
    this.vTvFemaleBirthday = (android.widget.TextView) bindings[2];
    this.vTvFemaleBirthday.setTag(null);
    this.vTvMaleBirthday = (android.widget.TextView) bindings[1];
    this.vTvMaleBirthday.setTag(null);
    this.vTvPair = (android.widget.TextView) bindings[3];
    this.vTvPair.setTag(null);
    this.vRvPersonList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.vRvPersonList.setTag(null);
    // Tags the root with this binding so the binding can be found again from the view.
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the flags, including the initial -1, with the full-rebind bit alone. The
            // 0x39, 0x32 and 0x34 masks all contain that bit, so every view is refreshed.
            mDirtyFlags = 0x20L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so the caller can tell the variable was not accepted here.
    if (BR.mAdapter == variableId) {
      setMAdapter((MarriagePersonAdapter) variable);
    }
    else if (BR.vm == variableId) {
      setVm((BZMarriagePersonModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setMAdapter(MarriagePersonAdapter mAdapter) {
    this.mAdapter = mAdapter;
    synchronized(this) {
      // Sets only the adapter bit, so the next pass reapplies the person list but leaves both date
      // texts alone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mAdapter);
    super.requestRebind();
  }
  @Override
  public void setVm(BZMarriagePersonModel vm) {
    this.vm = vm;
    synchronized(this) {
      // The vm bit is in all three recompute masks, because a new model brings new LiveData
      // objects that must each be registered and read.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the person list, 1 the
    // female date and 2 the male date. Any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeMPersonList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter.Item>>) object, fieldId);
      case 1 :
        return onChangeMFemaleDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeMMaleDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeMPersonList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter.Item>> MPersonList, int fieldId) {
    // Only a whole-value notification (BR._all), which is what a LiveData change reports, marks
    // the list dirty. Any other field id leaves the flags untouched and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMFemaleDate(androidx.lifecycle.MutableLiveData<java.lang.String> MFemaleDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMMaleDate(androidx.lifecycle.MutableLiveData<java.lang.String> MMaleDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a change that lands during this pass sets
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter.Item> mPersonListGetValue = null;
    // Reading both variables once keeps the whole pass on one adapter and one model, even if a
    // setter runs meanwhile.
    oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter mAdapter = this.mAdapter;
    androidx.lifecycle.MutableLiveData<java.lang.String> mFemaleDate = null;
    java.lang.String mMaleDateGetValue = null;
    java.lang.String mFemaleDateGetValue = null;
    oms.mmc.liba_bzpp.model.BZMarriagePersonModel vm = this.vm;
    androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter.Item>> mPersonList = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> mMaleDate = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x39 covers the full-rebind, vm, adapter and list bits. For example, a new adapter alone
        // (0x8) enters here and reapplies the list, but it misses 0x32 and 0x34, so both date
        // texts are skipped.
        if ((dirtyFlags & 0x39L) != 0) {
            if (vm != null) {
                mPersonList = vm.getMPersonList();
            }
            // Registering a null LiveData, as when vm is null, drops the observer held in slot 0,
            // and the list value then stays null.
            updateLiveDataRegistration(0, mPersonList);


            if (mPersonList != null) {
                mPersonListGetValue = mPersonList.getValue();
            }
        }
        // 0x32 covers the full-rebind, vm and female-date bits, so a female-date change (0x2)
        // reaches only this block and the female text below.
        if ((dirtyFlags & 0x32L) != 0) {
            if (vm != null) {
                mFemaleDate = vm.getMFemaleDate();
            }
            updateLiveDataRegistration(1, mFemaleDate);


            if (mFemaleDate != null) {
                mFemaleDateGetValue = mFemaleDate.getValue();
            }
        }
        // 0x34 does the same for the male date in slot 2.
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                mMaleDate = vm.getMMaleDate();
            }
            updateLiveDataRegistration(2, mMaleDate);


            if (mMaleDate != null) {
                mMaleDateGetValue = mMaleDate.getValue();
            }
        }
    }
    // Listeners are attached only on a full rebind, which the constructor sets through
    // invalidateAll. Ordinary variable or data changes never re-attach them.
    if ((dirtyFlags & 0x20L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvFemaleBirthday, mCallback2);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvMaleBirthday, mCallback1);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvPair, mCallback3);
    }
    if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvMaleBirthday, mMaleDateGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvFemaleBirthday, mFemaleDateGetValue);
    }
    if ((dirtyFlags & 0x39L) != 0) {

            // The adapter and the list are applied together, and either one may be null when the
            // model or its LiveData is missing.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvPersonList, mAdapter, mPersonListGetValue, null);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean vmJavaLangObjectNull = false;
    oms.mmc.liba_bzpp.model.BZMarriagePersonModel vm = null;



        // Case 1 is the male birthday text (true), 2 the female one (false) and 3 the pair text.
        // Each case skips the model call when vm is null, so a click before setVm does nothing.
        switch(sourceId) {
            case 1: {
                vm = this.vm;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.chooseBirthday(true);
                }
                break;
            }
            case 2: {
                vm = this.vm;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.chooseBirthday(false);
                }
                break;
            }
            case 3: {
                vm = this.vm;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.pairNow();
                }
                break;
            }
        }
      }
}
