/*
 * Binds the marriage input screen to a BZMarriageModel. setVm stores the model, and
 * executeBindings reads its three LiveData fields (male date, female date and record), registers
 * observers on them, and writes dates, names, birthday formats and a hint's visibility into the
 * views. When an observed LiveData changes, onFieldChange sets that field's dirty bit, so the next
 * pass refreshes only the views that depend on it. Clicks on five views go through
 * PositionClickListener to _internalCallbackOnClick, which calls the matching method on whichever
 * model is set at click time.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.click.PositionClickListener;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.BZMarriageModel;

public class MarriageInputBinding extends MarriageFragmentBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout view ids to binding slots 11-17; slots 0-10 hold the views whose tags are
     * cleared in the constructor, giving the 18 slots passed to mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.vLlMan, 11);
        VIEWS_WITH_IDS.put(R.id.vEtMale, 12);
        VIEWS_WITH_IDS.put(R.id.vLlWoman, 13);
        VIEWS_WITH_IDS.put(R.id.vEtFemale, 14);
        VIEWS_WITH_IDS.put(R.id.vIvMale, 15);
        VIEWS_WITH_IDS.put(R.id.vIvFemale, 16);
        VIEWS_WITH_IDS.put(R.id.vMultipleUserViewBottom, 17);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView maleDateText;
    public final TextView detailText;
    public final TextView femaleDateText;
    public final TextView birthdayFormatText;
    public final TextView summaryText;
    public final TextView hintView;
    // listeners
    public final android.view.View.OnClickListener seeDetailListener;
    public final android.view.View.OnClickListener pairNowListener;
    public final android.view.View.OnClickListener femaleBirthdayListener;
    public final android.view.View.OnClickListener manageListener;
    public final android.view.View.OnClickListener maleBirthdayListener;

    public MarriageInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    public MarriageInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and must match slots 0, 1 and 2 used with
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (EditText) bindings[14]
            , (EditText) bindings[12]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (MultipleUserView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maleDateText = (TextView) bindings[1];
        this.maleDateText.setTag(null);
        this.detailText = (TextView) bindings[10];
        this.detailText.setTag(null);
        this.femaleDateText = (TextView) bindings[2];
        this.femaleDateText.setTag(null);
        this.birthdayFormatText = (TextView) bindings[6];
        this.birthdayFormatText.setTag(null);
        this.summaryText = (TextView) bindings[8];
        this.summaryText.setTag(null);
        this.hintView = (TextView) bindings[9];
        this.hintView.setTag(null);
        this.vFlEnter.setTag(null);
        this.vTvFemale.setTag(null);
        this.vTvHistory.setTag(null);
        this.vTvMale.setTag(null);
        setRootTag(root);
        // listeners
        this.seeDetailListener = new PositionClickListener(this, 5);
        this.pairNowListener = new PositionClickListener(this, 3);
        this.femaleBirthdayListener = new PositionClickListener(this, 2);
        this.manageListener = new PositionClickListener(this, 4);
        this.maleBirthdayListener = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit 0x10, which every mask in executeBindings includes, so the
        // first pass binds all views and attaches the click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only the vm variable is recognised; any other id returns false.
        if (BzppViewKeys.vm == variableId) {
            setVm((BZMarriageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(BZMarriageModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks (0x19, 0x1a, 0x1c), so a new model reloads
            // and re-registers every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the male date, 1 for
        // the female date and 2 for the record; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onMaleDateChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onFemaleDateChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onRecordChanged((MutableLiveData<RecordModel>) object, fieldId);
        }
        return false;
    }
    private boolean onMaleDateChanged(MutableLiveData<String> vMMaleDate, int fieldId) {
        // Only a whole-value change notification marks the bit. Returning true makes the binding
        // request a rebind, while false leaves the views as they are; the other two handlers
        // follow the same rule.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFemaleDateChanged(MutableLiveData<String> vMFemaleDate, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordChanged(MutableLiveData<RecordModel> vMRecordModel, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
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
        synchronized(this) {
            // Reading and clearing under the lock keeps changes that arrive during this pass as
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String birthDayFormat = null;
        BZMarriageModel vm = this.vm;
        java.lang.String maleDateValue = null;
        RecordModel mRecordModelGetValue = null;
        java.lang.String femaleDateValue = null;
        LiveData<java.lang.String> mMaleDate = null;
        LiveData<java.lang.String> mFemaleDate = null;
        LiveData<RecordModel> mRecordModel = null;
        java.lang.String shortBirthdayFormat = null;
        java.lang.String recordId = null;
        boolean recordIdEmpty = false;
        boolean hintVisible = false;
        java.lang.String femaleText = null;
        java.lang.String maleText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is the male-date bit 0x1 plus the vm bit 0x8 plus the full-rebind bit
                // 0x10. For example, a female date change sets only 0x2, so this block and the
                // male text update are both skipped.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            // read vm.mMaleDate
                            mMaleDate = vm.getMMaleDate();
                        }
                        // Registering on every pass, even with null, replaces whatever slot 0
                        // watched before, so a new model's date is observed instead of the old
                        // one's.
                        updateLiveDataRegistration(0, mMaleDate);


                        if (mMaleDate != null) {
                            // read vm.mMaleDate.getValue()
                            maleDateValue = mMaleDate.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (vm != null) {
                            // read vm.mFemaleDate
                            mFemaleDate = vm.getMFemaleDate();
                        }
                        updateLiveDataRegistration(1, mFemaleDate);


                        if (mFemaleDate != null) {
                            // read vm.mFemaleDate.getValue()
                            femaleDateValue = mFemaleDate.getValue();
                        }
                }
                // Mask 0x1c is the record bit 0x4 plus the vm and full-rebind bits; names,
                // birthday formats and the hint all come from the record value.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (vm != null) {
                            // read vm.mRecordModel
                            mRecordModel = vm.getMRecordModel();
                        }
                        updateLiveDataRegistration(2, mRecordModel);


                        if (mRecordModel != null) {
                            // read vm.mRecordModel.getValue()
                            mRecordModelGetValue = mRecordModel.getValue();
                        }


                        if (mRecordModelGetValue != null) {
                            // read vm.mRecordModel.getValue().maleName
                            maleText = mRecordModelGetValue.getMaleName();
                            // read vm.mRecordModel.getValue().femaleName
                            femaleText = mRecordModelGetValue.getFemaleName();
                            // read vm.mRecordModel.getValue().id
                            recordId = mRecordModelGetValue.getId();
                        }
                        // Both birthday strings are requested with the record value even when that
                        // value is null; the true form goes to birthdayFormatText and the false
                        // form to summaryText.
                        if (vm != null) {
                            // read vm.getBirthdayFormat(vm.mRecordModel.getValue(),false)
                            shortBirthdayFormat = vm.getBirthdayFormat(mRecordModelGetValue, false);
                            // read vm.getBirthdayFormat(vm.mRecordModel.getValue(),true)
                            birthDayFormat = vm.getBirthdayFormat(mRecordModelGetValue, true);
                        }


                        // read vm.mRecordModel.getValue().id is empty
                        recordIdEmpty = "".equals(recordId);
                        // Bits 0x20 and 0x40 are set only on this local copy to carry the empty-id
                        // test into the hint step; they never reach mDirtyFlags.
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(recordIdEmpty) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                }
        }

        // The hint is shown when the id is "" or exactly "simple". For example, id "" gives true,
        // and id "simple" sets 0x20 and gives true. A null id, from a missing record or model,
        // makes recordIdEmpty false and "simple".equals(null) false, so the hint is hidden.
        if ((dirtyFlags & 0x1cL) != 0) {
                    if(recordIdEmpty) {
                            hintVisible = true;
                    }
                    else {
                            // read vm.mRecordModel.getValue().id is "simple"
                            hintVisible = (dirtyFlags & 0x20L) != 0 && "simple".equals(recordId);
                    }
        }

        // Listeners are attached only on a full rebind, not when the model changes, because each
        // listener reads vm at click time.
        if ((dirtyFlags & 0x10L) != 0) {
                CommonBindingExt.onClickWithDebouncing(this.maleDateText, this.maleBirthdayListener);
                CommonBindingExt.onClickWithDebouncing(this.detailText, this.seeDetailListener);
                CommonBindingExt.onClickWithDebouncing(this.femaleDateText, this.femaleBirthdayListener);
                CommonBindingExt.onClickWithDebouncing(this.vFlEnter, this.pairNowListener);
                CommonBindingExt.onClickWithDebouncing(this.vTvHistory, this.manageListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.maleDateText, maleDateValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.femaleDateText, femaleDateValue);
        }
        // Names and both birthday formats are written together with the hint, so they all refresh
        // whenever the record or the model changes.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.birthdayFormatText, birthDayFormat);
            TextViewBindingAdapter.setText(this.summaryText, shortBirthdayFormat);
            CommonBindingExt.visible(this.hintView, hintVisible);
            TextViewBindingAdapter.setText(this.vTvFemale, femaleText);
            TextViewBindingAdapter.setText(this.vTvMale, maleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        BZMarriageModel vm = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Each case reads this.vm when the click happens and does nothing if no model is set.
        // Cases 1 and 2 both call chooseBirthday, with true for the male date and false for the
        // female date.
        switch(sourceId) {
            case 5: {
                // vm
                vm = this.vm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.seeDetail();
                }
                break;
            }
            case 3: {
                // vm
                vm = this.vm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.pairNow();
                }
                break;
            }
            case 2: {
                // vm
                vm = this.vm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.chooseBirthday(false);
                }
                break;
            }
            case 4: {
                // vm
                vm = this.vm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.goToManage();
                }
                break;
            }
            case 1: {
                // vm
                vm = this.vm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.chooseBirthday(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mMaleDate
        flag 1 (0x2L): vm.mFemaleDate
        flag 2 (0x4L): vm.mRecordModel
        flag 3 (0x8L): vm
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): record id is not empty
        flag 6 (0x40L): record id is empty
    flag mapping end*/
}
