/*
 * Binds the phone login screen to a NewLoginVM. It shows the chosen country, the account and
 * verify-code text, the verify-code countdown and the agreement state, and sends taps and typed
 * text back to the view model. Five LiveData values from the vm are observed in local slots 0 to
 * 4. A change in one of them, a new vm or invalidateAll sets bits in mDirtyFlags; executeBindings
 * reads and clears those bits, re-registers the LiveData it needs and updates only the views whose
 * bits are set. Clicks go through PositionClickListener instances whose ids
 * _internalCallbackOnClick dispatches, and the two InverseBindingListener fields copy edited text
 * into the vm.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding3.BindingIds;
import app.listener4.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function2;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperContextExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;
import oms.mmc.lib_im.bean.PickerTypeData;

public class LoginBinding extends LoginCodeBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on; all are created once
     * in the constructor and attached in the full-rebind pass.
     */
    public final View.OnClickListener agreementClickListener;
    public final View.OnClickListener qqClickListener;
    public final View.OnClickListener verifyCodeClickListener;
    public final View.OnClickListener countryClickListener;
    public final View.OnClickListener wechatClickListener;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener weiboClickListener;
    public final NestedScrollView mboundView0;
    /**
     * Inverse half of the two-way account binding: it copies the etAccount text into the vm's
     * phone account LiveData and does nothing when the vm or that LiveData is null. The resulting
     * change marks bit 0x8, and the rebind writes the same text back through
     * TextViewBindingAdapter.setText, which leaves the view alone when the text is unchanged, so
     * the round trip ends there.
     */
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etAccount);

            NewLoginVM vm = LoginBinding.this.mVm;
            if (vm != null) {
                MutableLiveData<String> phoneLoginAccountModel = vm.getPhoneLoginAccountData();
                if (phoneLoginAccountModel != null) {
                    phoneLoginAccountModel.setValue(text);
                }
            }
        }
    }
    ;
    /**
     * Same two-way pattern for the verify-code field, feeding the vm's verify-code LiveData and so
     * bit 0x4.
     */
    public InverseBindingListener verifyCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etVerifyCode);

            NewLoginVM vm = LoginBinding.this.mVm;
            if (vm != null) {
                MutableLiveData<String> loginVerifyCodeModel = vm.getLoginVerifyCodeData();
                if (loginVerifyCodeModel != null) {
                    loginVerifyCodeModel.setValue(text);
                }
            }
        }
    }
    ;

    // Bits 0x1-0x10: observed LiveData fields, 0x20: vm, 0x40: full rebind, 0x80/0x100: countdown state
    public long mDirtyFlags = -1L;

    static {
        // Views without a binding expression are found by id into slots 10 to 13; slots 0 to 9 are
        // views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAccount, 10);
        sViewsWithIds.put(R.id.tvCode, 11);
        sViewsWithIds.put(R.id.blockOtherLogin, 12);
        sViewsWithIds.put(R.id.tvOtherLogin, 13);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves observer slots 0 to 4, which updateLiveDataRegistration and
        // onFieldChange use. The other arguments pass mapped views in the parent constructor's
        // order.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[12]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
        );
        this.btnCountry.setTag(null);
        this.btnGetVerifyCode.setTag(null);
        this.btnLogin.setTag(null);
        this.btnQQ.setTag(null);
        this.btnWeChat.setTag(null);
        this.btnWeiBo.setTag(null);
        this.etAccount.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        setRootTag(root);
        // listeners
        agreementClickListener = new PositionClickListener(this, 4);
        weiboClickListener = new PositionClickListener(this, 7);
        wechatClickListener = new PositionClickListener(this, 5);
        countryClickListener = new PositionClickListener(this, 1);
        verifyCodeClickListener = new PositionClickListener(this, 2);
        qqClickListener = new PositionClickListener(this, 6);
        loginClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every block in executeBindings includes bit 0x40 in
            // its mask, so all views, listeners and watchers are redone.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false, so the caller knows this
        // layout does not use it.
        if (BindingIds.vm == variableId) {
            setVm((NewLoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(NewLoginVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // A new vm sets 0x20, which is part of every LiveData mask, so the next pass fetches
            // and re-registers all five LiveData from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slot numbers passed to updateLiveDataRegistration: slot 0 is the
        // countdown tick and slot 4 the agreement flag. Returning true is what makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmTimeTickData((MutableLiveData<Long>) object, fieldId);
            case 1:
                return onChangeVmPickerCountry((MutableLiveData<PickerTypeData>) object, fieldId);
            case 2:
                return onChangeVmLoginVerifyCodeData((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeVmPhoneLoginAccountData((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeVmAgreementData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmTimeTickData(MutableLiveData<Long> VmTimeTickData, int fieldId) {
        // Only the whole-object change id marks the tick dirty; any other field id is ignored and
        // returns false, and the four handlers below follow the same rule for their own bits.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmPickerCountry(MutableLiveData<PickerTypeData> VmPickerCountry, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmLoginVerifyCodeData(MutableLiveData<String> VmLoginVerifyCodeData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmPhoneLoginAccountData(MutableLiveData<String> VmPhoneLoginAccountData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmAgreementData(MutableLiveData<Boolean> VmAgreementData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewLoginVM vm = this.mVm;
        long vmTimeTickDataValue;
        boolean vmTimeTickDataBoolean;
        boolean vmTimeTickDataBooleanInverted;
        String vmPickerCountryValueText;
        String vmLoginVerifyCodeDataValue;
        String vmPhoneLoginAccountDataValue;
        boolean vmAgreementDataValue;
        Function2 vmOnPrivacyClick;

        // 0x7f covers the five LiveData bits, the vm bit and the full-rebind bit; when none is
        // set, every derived value takes its default.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask below is one LiveData bit plus 0x60, so that LiveData is re-read on its
            // own change, on a new vm or on a full rebind; here 0x61 is the tick.
            long timeTickDirty = dirtyFlags & 0x61L;
            if (timeTickDirty != 0) {
                LiveData vmTimeTickData;
                if (vm != null) {
                    vmTimeTickData = vm.getTimeTickData();
                } else {
                    vmTimeTickData = null;
                }
                // Re-registering on each pass moves the observer to the current vm's LiveData;
                // with a null vm, null is passed and the slot watches nothing.
                updateLiveDataRegistration(0, vmTimeTickData);
                // safeUnbox turns a missing value into 0L, so having no countdown is treated the
                // same as an expired one.
                vmTimeTickDataValue = ViewDataBinding.safeUnbox(vmTimeTickData != null ? (Long) vmTimeTickData.getValue() : null);
                // A positive tick sets the local 0x100 bit for the countdown text, and anything
                // else sets 0x80. These bits live only in this pass and are never stored in
                // mDirtyFlags.
                if (vmTimeTickDataValue > 0L) {
                    vmTimeTickDataBoolean = true;
                } else {
                    vmTimeTickDataBoolean = false;
                }
                if (timeTickDirty != 0) {
                    if (vmTimeTickDataBoolean) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The inverted value drives the button state, so it is clickable only when the
                // tick is not positive, for example once it reaches 0.
                vmTimeTickDataBooleanInverted = !vmTimeTickDataBoolean;
            } else {
                vmTimeTickDataValue = 0L;
                vmTimeTickDataBooleanInverted = false;
                vmTimeTickDataBoolean = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData vmPickerCountry;
                if (vm != null) {
                    vmPickerCountry = vm.getPickerCountry();
                } else {
                    vmPickerCountry = null;
                }
                updateLiveDataRegistration(1, vmPickerCountry);
                PickerTypeData vmPickerCountryValue;
                if (vmPickerCountry != null) {
                    vmPickerCountryValue = (PickerTypeData) vmPickerCountry.getValue();
                } else {
                    vmPickerCountryValue = null;
                }
                if (vmPickerCountryValue != null) {
                    vmPickerCountryValueText = vmPickerCountryValue.getText();
                } else {
                    vmPickerCountryValueText = null;
                }
            } else {
                vmPickerCountryValueText = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData vmLoginVerifyCodeData;
                if (vm != null) {
                    vmLoginVerifyCodeData = vm.getLoginVerifyCodeData();
                } else {
                    vmLoginVerifyCodeData = null;
                }
                updateLiveDataRegistration(2, vmLoginVerifyCodeData);
                if (vmLoginVerifyCodeData != null) {
                    vmLoginVerifyCodeDataValue = (String) vmLoginVerifyCodeData.getValue();
                } else {
                    vmLoginVerifyCodeDataValue = null;
                }
            } else {
                vmLoginVerifyCodeDataValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData vmPhoneLoginAccountData;
                if (vm != null) {
                    vmPhoneLoginAccountData = vm.getPhoneLoginAccountData();
                } else {
                    vmPhoneLoginAccountData = null;
                }
                updateLiveDataRegistration(3, vmPhoneLoginAccountData);
                if (vmPhoneLoginAccountData != null) {
                    vmPhoneLoginAccountDataValue = (String) vmPhoneLoginAccountData.getValue();
                } else {
                    vmPhoneLoginAccountDataValue = null;
                }
            } else {
                vmPhoneLoginAccountDataValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData vmAgreementData;
                if (vm != null) {
                    vmAgreementData = vm.getAgreementData();
                } else {
                    vmAgreementData = null;
                }
                updateLiveDataRegistration(4, vmAgreementData);
                // A null LiveData or value unboxes to false, so false is then passed to
                // CommonBindingExt.selected.
                vmAgreementDataValue = ViewDataBinding.safeUnbox(vmAgreementData != null ? (Boolean) vmAgreementData.getValue() : null);
            } else {
                vmAgreementDataValue = false;
            }
            // The privacy callback is fetched only on a new vm or full rebind, and it is null when
            // there is no vm.
            vmOnPrivacyClick = (dirtyFlags & 0x60L) != 0 && vm != null ? vm.onPrivacyClick() : null;
        } else {
            vmTimeTickDataValue = 0L;
            vmOnPrivacyClick = null;
            vmPickerCountryValueText = null;
            vmTimeTickDataBooleanInverted = false;
            vmPhoneLoginAccountDataValue = null;
            vmAgreementDataValue = false;
            vmLoginVerifyCodeDataValue = null;
            vmTimeTickDataBoolean = false;
        }

        String btnGetVerifyCodeText;
        if ((dirtyFlags & 0x100L) != 0) {
            // The tick is divided by 1000 and floored to whole seconds for the format argument;
            // for example, 59500 gives 59.
            long seconds = vmTimeTickDataValue / 1000L;
            btnGetVerifyCodeText = btnGetVerifyCode.getResources()
                    .getString(R.string.talvavan_login_quick_send_code, Long.valueOf(seconds));
        } else {
            btnGetVerifyCodeText = null;
        }
        // When the tick is dirty and not positive, the fixed prompt string replaces the countdown
        // text. When the tick is not dirty, the text stays null and the button is not touched
        // below.
        long timeTickDirty = dirtyFlags & 0x61L;
        if (timeTickDirty != 0) {
            if (!vmTimeTickDataBoolean) {
                btnGetVerifyCodeText = btnGetVerifyCode.getResources().getString(R.string.talvavan_login_quick_number_text);
            }
        } else {
            btnGetVerifyCodeText = null;
        }

        // Listeners and text watchers are attached only on a full rebind. A new vm needs no
        // re-attach, because they read mVm when they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.btnCountry, countryClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnGetVerifyCode, verifyCodeClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnLogin, loginClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnQQ, qqClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnWeChat, wechatClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnWeiBo, weiboClickListener);
            // The three text callbacks are null and only the inverse listener is given, so each
            // text change runs accountWatcher.
            TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, null, null, null, verifyCodeWatcher);
            CommonBindingExt.onClickWithDebouncing(this.tvAgreement, agreementClickListener);
        }
        // The country text is null when the vm, its LiveData or the picked value is missing, which
        // empties the button text.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.btnCountry, vmPickerCountryValueText);
        }
        if (timeTickDirty != 0) {
            // Clickable and enabled both follow the inverted tick, so the button is off while a
            // countdown is running.
            this.btnGetVerifyCode.setClickable(vmTimeTickDataBooleanInverted);
            this.btnGetVerifyCode.setEnabled(vmTimeTickDataBooleanInverted);
            TextViewBindingAdapter.setText(this.btnGetVerifyCode, btnGetVerifyCodeText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, vmPhoneLoginAccountDataValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.etVerifyCode, vmLoginVerifyCodeDataValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CommonBindingExt.selected(this.tvAgreement, vmAgreementDataValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes the fixed agreement text, a color int, the two bracketed phrases to mark in
            // it and the vm's privacy callback, which may be null.
            DataBindingExt.bindTextClick(this.tvAgreement, "我已阅读并同意《服务协议》和《隐私政策》", -2904712,
                    SuperContextExtKt.newStringArray("《服务协议》", "《隐私政策》"), vmOnPrivacyClick);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mVm at tap time and ignores the tap when it is null. Cases 5, 6 and 7
        // come from wechatClickListener, qqClickListener and weiboClickListener, and pass 0, 1 and
        // 2 to otherLoginClick.
        switch (sourceId) {
            case 1: {
                NewLoginVM vm = this.mVm;
                if (vm != null) {
                    vm.showCountryPicker(callbackArg_0);
                }
                break;
            }
            case 2: {
                NewLoginVM vm = this.mVm;
                if (vm != null) {
                    vm.getVerifyCode(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                NewLoginVM vm = this.mVm;
                if (vm != null) {
                    vm.verifyCodeLogin(callbackArg_0);
                }
                break;
            }
            case 4: {
                NewLoginVM vm = this.mVm;
                if (vm != null) {
                    vm.onAgreementChange();
                }
                break;
            }
            case 5: {
                NewLoginVM vm = this.mVm;
                if (vm != null) {
                    vm.otherLoginClick(callbackArg_0, 0);
                }
                break;
            }
            case 6: {
                NewLoginVM vm = this.mVm;
                if (vm != null) {
                    vm.otherLoginClick(callbackArg_0, 1);
                }
                break;
            }
            case 7: {
                NewLoginVM vm = this.mVm;
                if (vm != null) {
                    vm.otherLoginClick(callbackArg_0, 2);
                }
                break;
            }
            default:
                break;
        }
    }
}
