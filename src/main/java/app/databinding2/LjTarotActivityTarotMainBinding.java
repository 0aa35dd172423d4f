/*
 * Keeps a tarot main screen's views in step with a TarotMainViewModel. setVm and three LiveData
 * listeners (local field slots 0 to 2) only set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later reads those bits to choose which view groups to refresh.
 * Slots 0 and 1 both register the model's getMTarotMainBeanDataLiveData object: one feeds the two
 * images and the other feeds the text views. Slot 2 watches the user record.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.content.res.AppCompatResources;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.bean.TarotMainBeanData;
import oms.mmc.liba_power.tarot.viewmodel.TarotMainViewModel;

public class LjTarotActivityTarotMainBinding extends TarotMainBinding2 {
  /**
   * No included layouts are used, so mapBindings receives null for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to binding-array slots 15 to 24 for views that have an id but no binding expression.
   * Slots 0 to 14 come from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vBaseTopView, 15);
    sViewsWithIds.put(R.id.vBaseLoadView, 16);
    sViewsWithIds.put(R.id.nestedScrollView, 17);
    sViewsWithIds.put(R.id.vFlChangeFile, 18);
    sViewsWithIds.put(R.id.vLlKaPaiLeft, 19);
    sViewsWithIds.put(R.id.vLlKaPaiRight, 20);
    sViewsWithIds.put(R.id.vLlLuckPai, 21);
    sViewsWithIds.put(R.id.vLlYsPai, 22);
    sViewsWithIds.put(R.id.vLlPaiYi, 23);
    sViewsWithIds.put(R.id.vMultipleUserView, 24);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView xinYunContent;

  @NonNull
  public final android.widget.TextView yunShiName;

  @NonNull
  public final android.widget.TextView yunShiContent;

  @NonNull
  public final android.widget.TextView taLuoName;

  @NonNull
  public final android.widget.TextView taLuoContent;

  @NonNull
  public final android.widget.TextView tvExample;

  @NonNull
  public final android.widget.ImageView renGeImage;

  @NonNull
  public final android.widget.ImageView lingHunImage;

  @NonNull
  public final android.widget.TextView xinYunName;

  // variables
  public long mDirtyFlags = -1L;

  public LjTarotActivityTarotMainBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 25 is the size of the bindings array, one more than the highest slot (24) listed in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public LjTarotActivityTarotMainBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the count of observable local fields and matches slots 0, 1 and 2 in onFieldChange.
    // The view arguments follow the order of the parent constructor's parameters.
    super(bindingComponent, root, 3
        , (androidx.core.widget.NestedScrollView) bindings[17]
        , (BaseLoadView) bindings[16]
        , (BaseTopView) bindings[15]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[22]
        , (MultipleUserView) bindings[24]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Each tagged view is read from its slot and then has its tag cleared, so the binding markers
    // don't stay on the views.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.xinYunContent = (android.widget.TextView) bindings[10];
    this.xinYunContent.setTag(null);
    this.yunShiName = (android.widget.TextView) bindings[11];
    this.yunShiName.setTag(null);
    this.yunShiContent = (android.widget.TextView) bindings[12];
    this.yunShiContent.setTag(null);
    this.taLuoName = (android.widget.TextView) bindings[13];
    this.taLuoName.setTag(null);
    this.taLuoContent = (android.widget.TextView) bindings[14];
    this.taLuoContent.setTag(null);
    this.tvExample = (android.widget.TextView) bindings[4];
    this.tvExample.setTag(null);
    this.renGeImage = (android.widget.ImageView) bindings[5];
    this.renGeImage.setTag(null);
    this.lingHunImage = (android.widget.ImageView) bindings[6];
    this.lingHunImage.setTag(null);
    this.xinYunName = (android.widget.TextView) bindings[9];
    this.xinYunName.setTag(null);
    this.vIvUserSex.setTag(null);
    this.vTvUserBirthday.setTag(null);
    this.vTvUserName.setTag(null);
    this.vTvYsContent.setTag(null);
    this.vTvYsTitle.setTag(null);
    // Links the root to this binding before invalidateAll schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c), so this one bit
        // refreshes all three groups. Overwriting earlier bits loses nothing, because 0x10 covers
        // them.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one just set by a LiveData change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the vm id is handled. Any other id returns false so the caller knows the variable was
    // not taken. A value of the wrong type throws ClassCastException in the cast.
    if (ExtraKeys.vm == variableId) {
      setVm((TarotMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable TarotMainViewModel Vm) {
    // The model is stored before 0x8 is set and a rebind is requested, so the pass that follows
    // reads the new model.
    this.mVm = Vm;
    synchronized(this) {
      // 0x8 is in every mask, so a new model refreshes all groups and moves all three LiveData
      // observers onto the new model's objects.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ExtraKeys.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the first argument of the updateLiveDataRegistration calls in
    // executeBindings. An unknown slot returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeSelf((MutableLiveData<TarotMainBeanData>) object, fieldId);
      case 1 :
        return onChangeContent((MutableLiveData<TarotMainBeanData>) object, fieldId);
      case 2 :
        return onChangeUserRecord((MutableLiveData<RecordModel>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSelf(MutableLiveData<TarotMainBeanData> Data, int fieldId) {
    // Only the whole-object change id counts. Returning true tells the framework a rebind is
    // needed; false leaves the binding untouched.
    if (fieldId == ExtraKeys._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeContent(MutableLiveData<TarotMainBeanData> Data, int fieldId) {
    // Slot 1 listens to the same LiveData as slot 0, so one value change reaches both listeners
    // and sets both 0x1 and 0x2.
    if (fieldId == ExtraKeys._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserRecord(MutableLiveData<RecordModel> Data, int fieldId) {
    if (fieldId == ExtraKeys._all) {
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
    // Copying and zeroing under the lock means a change that arrives while views are being written
    // sets a fresh bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every value starts as null or false, so a null model, LiveData or value writes null or false
    // into the views instead of skipping them.
    java.lang.String vmSelfLingHunImg = null;
    java.lang.String vmContentTitle = null;
    java.lang.String vmUserRecordValueName = null;
    java.lang.String vmContentDesc = null;
    java.lang.String vmContentXinYunPaiName = null;
    java.lang.String vmSelfRenGeImg = null;
    oms.mmc.liba_power.tarot.viewmodel.TarotMainViewModel vm = this.mVm;
    oms.mmc.liba_power.tarot.bean.YunShiPai vmContentYunShiPai = null;
    java.lang.String vmUserRecordValueId = null;
    java.lang.String vmContentYunShiPaiContent = null;
    oms.mmc.liba_power.tarot.bean.TaLuoPaiYi vmContentTaLuoPaiYi = null;
    java.lang.String vmContentXinYunPaiContent = null;
    android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVmUserRecordValueIsMaleAndroidDrawableLjSexManAndroidDrawableLjSexWoman = null;
    java.lang.String vmContentYunShiPaiName = null;
    oms.mmc.liba_power.tarot.bean.Self vmSelfGetValue = null;
    androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.RecordModel> vmUserRecord = null;
    java.lang.String vmContentTaLuoPaiYiContent = null;
    java.lang.String stringValueOfVmGetBirthdayDataVmUserRecordValue = null;
    androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.tarot.bean.TarotMainBeanData> vmContent = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmUserRecordValueIsMale = false;
    androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.tarot.bean.TarotMainBeanData> vmSelf = null;
    boolean vmIsExampleRecordVmUserRecordValueId = false;
    oms.mmc.liba_power.tarot.bean.TarotMainBeanData vmSelfValue = null;
    java.lang.String vmContentTaLuoPaiYiName = null;
    oms.mmc.liba_power.tarot.bean.XinYunPai vmContentXinYunPai = null;
    oms.mmc.liba_power.tarot.bean.TarotMainBeanData vmContentValue = null;
    com.talvavan.pay.model.RecordModel vmUserRecordValue = null;

    // 0x1f is the union of every bit the blocks below react to. With none set, nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {


        // Runs for 0x10, 0x8 or 0x1. Example: after a slot 0 change dirtyFlags is 0x1, so 0x1 &
        // 0x19 is non-zero but 0x1 & 0x1c is zero, and the user record is not read again.
        if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.mTarotMainBeanDataLiveData
                    vmSelf = vm.getMTarotMainBeanDataLiveData();
                }
                // Registration runs even when vmSelf is null, which detaches any observer left on
                // a previous model's LiveData.
                updateLiveDataRegistration(0, vmSelf);


                if (vmSelf != null) {
                    // read vm.mTarotMainBeanDataLiveData.value
                    vmSelfValue = vmSelf.getValue();
                }


                if (vmSelfValue != null) {
                    // read vm.mTarotMainBeanDataLiveData.value.self
                    vmSelfGetValue = vmSelfValue.getSelf();
                }


                if (vmSelfGetValue != null) {
                    // read vm.mTarotMainBeanDataLiveData.value.self.lingHunImg
                    vmSelfLingHunImg = vmSelfGetValue.getLingHunImg();
                    // read vm.mTarotMainBeanDataLiveData.value.self.renGeImg
                    vmSelfRenGeImg = vmSelfGetValue.getRenGeImg();
                }
        }


        // Runs for 0x10, 0x8 or 0x2. It reads the same LiveData as the block above but takes the
        // title, the description and the name and content of the three card groups.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.mTarotMainBeanDataLiveData
                    vmContent = vm.getMTarotMainBeanDataLiveData();
                }
                updateLiveDataRegistration(1, vmContent);


                if (vmContent != null) {
                    // read vm.mTarotMainBeanDataLiveData.value
                    vmContentValue = vmContent.getValue();
                }


                if (vmContentValue != null) {
                    // read vm.mTarotMainBeanDataLiveData.value.title
                    vmContentTitle = vmContentValue.getTitle();
                    // read vm.mTarotMainBeanDataLiveData.value.xinYunPai
                    vmContentXinYunPai = vmContentValue.getXinYunPai();
                    // read vm.mTarotMainBeanDataLiveData.value.desc
                    vmContentDesc = vmContentValue.getDesc();
                    // read vm.mTarotMainBeanDataLiveData.value.yunShiPai
                    vmContentYunShiPai = vmContentValue.getYunShiPai();
                    // read vm.mTarotMainBeanDataLiveData.value.taLuoPaiYi
                    vmContentTaLuoPaiYi = vmContentValue.getTaLuoPaiYi();
                }


                if (vmContentXinYunPai != null) {
                    // read vm.mTarotMainBeanDataLiveData.value.xinYunPai.name
                    vmContentXinYunPaiName = vmContentXinYunPai.getName();
                    // read vm.mTarotMainBeanDataLiveData.value.xinYunPai.content
                    vmContentXinYunPaiContent = vmContentXinYunPai.getContent();
                }


                if (vmContentYunShiPai != null) {
                    // read vm.mTarotMainBeanDataLiveData.value.yunShiPai.content
                    vmContentYunShiPaiContent = vmContentYunShiPai.getContent();
                    // read vm.mTarotMainBeanDataLiveData.value.yunShiPai.name
                    vmContentYunShiPaiName = vmContentYunShiPai.getName();
                }


                if (vmContentTaLuoPaiYi != null) {
                    // read vm.mTarotMainBeanDataLiveData.value.taLuoPaiYi.content
                    vmContentTaLuoPaiYiContent = vmContentTaLuoPaiYi.getContent();
                    // read vm.mTarotMainBeanDataLiveData.value.taLuoPaiYi.name
                    vmContentTaLuoPaiYiName = vmContentTaLuoPaiYi.getName();
                }
        }
        // Runs for 0x10, 0x8 or 0x4, and also resolves the birthday text, the example-record check
        // and the sex drawable.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (vm != null) {
                    // read vm.mUserRecord
                    vmUserRecord = vm.getMUserRecord();
                }
                updateLiveDataRegistration(2, vmUserRecord);


                if (vmUserRecord != null) {
                    // read vm.mUserRecord.value
                    vmUserRecordValue = vmUserRecord.getValue();
                }


                // With no record, id and name stay null and isMale stays false.
                if (vmUserRecordValue != null) {
                    // read vm.mUserRecord.value.id
                    vmUserRecordValueId = vmUserRecordValue.getId();
                    // read vm.mUserRecord.value.name
                    vmUserRecordValueName = vmUserRecordValue.getName();
                    // read vm.mUserRecord.value.isMale
                    androidxDatabindingViewDataBindingSafeUnboxVmUserRecordValueIsMale = vmUserRecordValue.isMale();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmUserRecordValueIsMale) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // getBirthdayData receives the record even when it is null. Only a null model
                // skips the call and leaves the birthday text null.
                if (vm != null) {
                    // read vm.getBirthdayData(vm.mUserRecord.value)
                    stringValueOfVmGetBirthdayDataVmUserRecordValue = vm.getBirthdayData(vmUserRecordValue);
                }


                // read LJUserManage.INSTANCE.isExampleRecord(vm.mUserRecord.value.id)
                vmIsExampleRecordVmUserRecordValueId = oms.mmc.centerservice.manage.LJUserManage.INSTANCE.isExampleRecord(vmUserRecordValueId);


                // read vm.mUserRecord.value.isMale ? @drawable/lj_sex_man : @drawable/lj_sex_woman
                androidxDatabindingViewDataBindingSafeUnboxVmUserRecordValueIsMaleAndroidDrawableLjSexManAndroidDrawableLjSexWoman = AppCompatResources.getDrawable(vIvUserSex.getContext(), androidxDatabindingViewDataBindingSafeUnboxVmUserRecordValueIsMale ? R.drawable.lj_sex_man : R.drawable.lj_sex_woman);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {

        // Images reload only after a slot 0 change, a new model or a full invalidation. A null URL
        // is passed to loadImage as it is.
        oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.renGeImage, vmSelfRenGeImg, (Integer) null, (Boolean) null);
        oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.lingHunImage, vmSelfLingHunImg, (Integer) null, (Boolean) null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // Passes the isExampleRecord result to visible. That check runs with a null id when there
        // is no record.
        oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvExample, vmIsExampleRecordVmUserRecordValueId);
        // With no record, isMale stays false, so the lj_sex_woman drawable resolved above is
        // shown.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vIvUserSex, androidxDatabindingViewDataBindingSafeUnboxVmUserRecordValueIsMaleAndroidDrawableLjSexManAndroidDrawableLjSexWoman);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvUserBirthday, stringValueOfVmGetBirthdayDataVmUserRecordValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvUserName, vmUserRecordValueName);
    }
    // The text views refresh only for 0x10, 0x8 or 0x2, so a user record change on its own leaves
    // them as they are.
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xinYunContent, vmContentXinYunPaiContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yunShiName, vmContentYunShiPaiName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yunShiContent, vmContentYunShiPaiContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taLuoName, vmContentTaLuoPaiYiName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taLuoContent, vmContentTaLuoPaiYiContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xinYunName, vmContentXinYunPaiName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvYsContent, vmContentDesc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvYsTitle, vmContentTitle);
    }
  }
}
