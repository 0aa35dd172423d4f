/*
 * Shows the view model's current user record in a header: the name text, a birthday text obtained
 * from the view model, a sex icon and an example label whose visibility is computed. The record
 * LiveData is observed in slot 0. A new record value, a new vm or invalidateAll each set a bit in
 * mDirtyFlags. Every one of those bits falls under mask 0x7, so any change recomputes and pushes
 * all four outputs together. Bits 3 and 4 only record which icon branch was taken.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class TarotMainBinding extends TarotArrayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These seven views carry no binding tag and fill slots 5 to 11, after the tagged views in
        // 0 to 4.
        sViewsWithIds.put(R.id.vBaseTopView, 5);
        sViewsWithIds.put(R.id.vClTopUser, 6);
        sViewsWithIds.put(R.id.vTvChangeFiles, 7);
        sViewsWithIds.put(R.id.vTabLayout, 8);
        sViewsWithIds.put(R.id.vViewPager, 9);
        sViewsWithIds.put(R.id.vLlBottom, 10);
        sViewsWithIds.put(R.id.vMultipleUserView, 11);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvExample;

    public TarotMainBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the tagged root, user name, sex icon, birthday and example label in 0 to
        // 4, and the ID lookups in 5 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TarotMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for vm.mUserRecord.
        super(bindingComponent, root, 1
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[11]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvExample = (android.widget.TextView) bindings[4];
        this.tvExample.setTag(null);
        // These three base-class views were found by binding tags, so their tags are cleared as
        // well.
        this.vIvUserSex.setTag(null);
        this.vTvUserBirthday.setTag(null);
        this.vTvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone lies inside mask 0x7, so the first pass binds everything.
                mDirtyFlags = 0x4L;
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
            if (oms.mmc.liba_power.ExtraKeys.vm == variableId) {
                setVm((oms.mmc.liba_power.tarot.viewmodel.UserRecordViewModel) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.tarot.viewmodel.UserRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.vm);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so a record change arrives here with
        // localFieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeUserRecord((androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.RecordModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserRecord(androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.RecordModel> UserRecord, int fieldId) {
        // Only a whole-value change marks bit 0 and asks for a rebind by returning true.
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable boleanVIvUserSexAndroidDrawableDrawableLjSexManAndroidDrawableDrawableLjSexWoman = null;
        oms.mmc.liba_power.tarot.viewmodel.UserRecordViewModel vm = this.mVm;
        java.lang.String vmGetBirthdayDataArgUserRecord = null;
        java.lang.String userRecordName = null;
        java.lang.String userRecordId = null;
        boolean userRecordIsMale = false;
        boolean boleanIsExampleRecordUserRecordId = false;
        com.talvavan.pay.model.RecordModel userRecord = null;
        androidx.lifecycle.LiveData<com.talvavan.pay.model.RecordModel> userRecord1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.mUserRecord
                    userRecord1 = vm.getMUserRecord();
                }
            // Registers on every pass, so replacing the vm moves the observer to the new LiveData.
            // With no vm, the slot gets null and the record stays null.
            updateLiveDataRegistration(0, userRecord1);

            if (userRecord1 != null) {
                // read vm.mUserRecord.getValue()
                userRecord = userRecord1.getValue();
            }

                // With no record, the name and id stay null and isMale stays false.
                if (userRecord != null) {
                    userRecordName = userRecord.getName();
                    userRecordId = userRecord.getId();
                    userRecordIsMale = userRecord.isMale();
                }
                // Mirrors the icon choice into the local flags: bit 4 for a male record and bit 3
                // otherwise, as the flag mapping lists.
                if((dirtyFlags & 0x7L) != 0) {
                    if(userRecordIsMale) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // When a vm is present, it is asked for the birthday even if the record is null.
                // Only a missing vm gives null text.
                vmGetBirthdayDataArgUserRecord = (vm != null) ? vm.getBirthdayData(userRecord) : null;
                // Runs on every pass, and receives a null id when no record is present.
                boleanIsExampleRecordUserRecordId = oms.mmc.centerservice.manage.LJUserManage.INSTANCE.isExampleRecord(userRecordId);
                // Example: a null record leaves isMale false, so the lj_sex_woman drawable is
                // loaded through the icon view's own context.
                boleanVIvUserSexAndroidDrawableDrawableLjSexManAndroidDrawableDrawableLjSexWoman = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.vIvUserSex.getContext(), userRecordIsMale ? R.drawable.lj_sex_man : R.drawable.lj_sex_woman);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The four outputs are always pushed together because they share the single mask.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvExample, boleanIsExampleRecordUserRecordId);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vIvUserSex, boleanVIvUserSexAndroidDrawableDrawableLjSexManAndroidDrawableDrawableLjSexWoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvUserBirthday, vmGetBirthdayDataArgUserRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvUserName, userRecordName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.mUserRecord
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): vm.mUserRecord.isMale() == false
        flag 4 (0x10L): vm.mUserRecord.isMale() == true
    flag mapping end*/
}
