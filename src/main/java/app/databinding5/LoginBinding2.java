/*
 * Data binding for a password login screen backed by a NewLoginVM. executeBindings reads five
 * LiveData values from the view model (account, password, picked country, agreement flag and
 * password visibility). It observes each under a local id that onFieldChange maps back to a dirty
 * bit, then writes only the views whose bits are set. Two inverse listeners copy typed text back
 * into the view model, and eight click listeners funnel through _internalCallbackOnClick into view
 * model actions. Dirty bits: 0x1 account, 0x2 password, 0x4 country, 0x8 agreement, 0x10
 * visibility, 0x20 view model, 0x40 full rebind.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperContextExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;
import oms.mmc.lib_im.bean.PickerTypeData;

import app.databinding3.BindingIds;
import app.listener4.PositionClickListener;
import kotlin.jvm.functions.Function2;
public class LoginBinding2 extends LoginBindingBase implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views at slots 11 to 14 are located by id and only handed to the base class; no binding
        // expression touches them.
        sViewsWithIds.put(R.id.tvAccount, 11);
        sViewsWithIds.put(R.id.tvPassword, 12);
        sViewsWithIds.put(R.id.blockOtherLogin, 13);
        sViewsWithIds.put(R.id.tvOtherLogin, 14);
    }
    // views
    public final View.OnClickListener loginClickListener;
    /**
     * Each click listener is a PositionClickListener built in the constructor with this binding
     * and a source id that _internalCallbackOnClick switches on, for example 4 for login and 1 for
     * country.
     */
    public final View.OnClickListener countryClickListener;
    public final View.OnClickListener passVisibleClickListener;
    @NonNull
    public final NestedScrollView rootScrollView;
    public final View.OnClickListener agreementClickListener;
    public final View.OnClickListener weiboClickListener;
    public final View.OnClickListener wechatClickListener;
    public final View.OnClickListener qqClickListener;
    public final View.OnClickListener forgetPassClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener accountTextWatcher = new InverseBindingListener() {
        // Runs when etAccount's text changes and writes the text into passwordLoginAccountData. A
        // null view model or a null LiveData drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordLoginAccountData.getValue()
            //         is viewModel.passwordLoginAccountData.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            NewLoginVM viewModel = LoginBinding2.this.vm;
            if (viewModel != null) {
                MutableLiveData<String> passwordLoginAccountData = viewModel.getPasswordLoginAccountData();
                if (passwordLoginAccountData != null) {
                    // setValue notifies the observer registered in executeBindings. That sets bit
                    // 0x1 and rebinds etAccount with the same text, and
                    // TextViewBindingAdapter.setText leaves unchanged contents alone, so the round
                    // trip does not loop.
                    passwordLoginAccountData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        // Same round trip for etPassword and passwordData, using bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordData.getValue()
            //         is viewModel.passwordData.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            NewLoginVM viewModel = LoginBinding2.this.vm;
            if (viewModel != null) {
                MutableLiveData<String> passwordData = viewModel.getPasswordData();
                if (passwordData != null) {
                    passwordData.setValue(callbackArg_0);
                }
            }
        }
    };

    // runtime flag
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1 with all bits set, so a pass counts as pending from
            // construction until the first executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits together under the lock. A LiveData change or setVm during
            // this pass sets new bits for the next one rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        NewLoginVM viewModel = this.vm;
        // vm was read once into a local above, so a setVm arriving during this pass only affects
        // the next one.
        String loginAccount;
        String password;
        String pickerCountryText;
        boolean agreementChecked;
        boolean passVisible;
        Function2 privacyClick;
        int passwordInputType;
        // 0x7f covers bits 0x1 through 0x40. When none of them is set, every local gets its empty
        // default in the else branch.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is one value's own bit plus 0x20 and 0x40, so a new view model or a full
            // rebind refetches everything. For example, a password change alone gives 0x2, which
            // matches 0x62 but not 0x61, 0x64, 0x68 or 0x70.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData passwordLoginAccountData;
                if (viewModel != null) {
                    passwordLoginAccountData = viewModel.getPasswordLoginAccountData();
                } else {
                    passwordLoginAccountData = null;
                }
                // Registers an observer under local id 0, the case that onFieldChange sends to
                // onPasswordLoginAccountChanged. Passing null when there is no view model drops
                // the earlier observation.
                updateLiveDataRegistration(0, passwordLoginAccountData);
                if (passwordLoginAccountData != null) {
                    loginAccount = (String) passwordLoginAccountData.getValue();
                } else {
                    loginAccount = null;
                }
            } else {
                // Defaults set in skipped branches are never written to views, because each view
                // update below is guarded by the same mask.
                loginAccount = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.getPasswordData();
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(1, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData pickerCountry;
                if (viewModel != null) {
                    pickerCountry = viewModel.getPickerCountry();
                } else {
                    pickerCountry = null;
                }
                // Only the picked item's text reaches the views. A null LiveData, value or text
                // all give null country text.
                updateLiveDataRegistration(2, pickerCountry);
                PickerTypeData pickerCountryValue;
                if (pickerCountry != null) {
                    pickerCountryValue = (PickerTypeData) pickerCountry.getValue();
                } else {
                    pickerCountryValue = null;
                }
                if (pickerCountryValue != null) {
                    pickerCountryText = pickerCountryValue.getText();
                } else {
                    pickerCountryText = null;
                }
            } else {
                pickerCountryText = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData agreementData;
                if (viewModel != null) {
                    agreementData = viewModel.getAgreementData();
                } else {
                    agreementData = null;
                }
                updateLiveDataRegistration(3, agreementData);
                // safeUnbox turns a missing Boolean into false, so no view model or no value means
                // not selected.
                agreementChecked = ViewDataBinding.safeUnbox(agreementData != null ? (Boolean) agreementData.getValue() : null);
            } else {
                agreementChecked = false;
            }
            // 0x70 is the visibility bit plus 0x20 and 0x40. The one result drives both the
            // selected state of checkPassVisible and the password input type.
            long passVisibleFlags = dirtyFlags & 0x70L;
            if (passVisibleFlags != 0) {
                LiveData passVisibleData;
                if (viewModel != null) {
                    passVisibleData = viewModel.getPassVisibleData();
                } else {
                    passVisibleData = null;
                }
                updateLiveDataRegistration(4, passVisibleData);
                passVisible = ViewDataBinding.safeUnbox(passVisibleData != null ? (Boolean) passVisibleData.getValue() : null);
                if (passVisibleFlags != 0) {
                    dirtyFlags |= passVisible ? 0x100L : 0x80L;
                }
                // text + visible password : text + password
                passwordInputType = passVisible ? 145 : 129;
            } else {
                passVisible = false;
                passwordInputType = 0;
            }
            // The privacy handler depends only on the view model itself, so it is refetched only
            // on 0x20 or 0x40.
            privacyClick = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.onPrivacyClick() : null;
        } else {
            privacyClick = null;
            loginAccount = null;
            password = null;
            pickerCountryText = null;
            passVisible = false;
            passwordInputType = 0;
            agreementChecked = false;
        }
        // Listeners and text watchers depend on no variable, so they are installed only on a full
        // rebind, normally the first pass after the constructor's invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.btnCountry, this.countryClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnForgetPass, this.forgetPassClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnLogin, this.loginClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnQQ, this.qqClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnWeChat, this.wechatClickListener);
            CommonBindingExt.onClickWithDebouncing(this.btnWeiBo, this.weiboClickListener);
            CommonBindingExt.onClickWithDebouncing(this.checkPassVisible, this.passVisibleClickListener);
            // The three raw text callback slots are null and the last gets the inverse listener,
            // so only the two-way text update is hooked.
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, accountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordTextWatcher);
            CommonBindingExt.onClickWithDebouncing(this.tvAgreement, this.agreementClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.btnCountry, pickerCountryText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CommonBindingExt.selected(this.checkPassVisible, passVisible);
            // setInputType needs API level 3, and getBuildSdkInt reports the running device's
            // level.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.etPassword.setInputType(passwordInputType);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, loginAccount);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, password);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingExt.selected(this.tvAgreement, agreementChecked);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes the fixed agreement sentence, the two quoted titles it contains and
            // privacyClick to DataBindingExt.bindTextClick. This reruns only when the view model
            // changes or on a full rebind.
            DataBindingExt.bindTextClick(this.tvAgreement, "我已阅读并同意《服务协议》和《隐私政策》", -2904712, SuperContextExtKt.newStringArray("《服务协议》", "《隐私政策》"), privacyClick);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x40 is in every mask above, so the next pass rebinds
                // all views and reinstalls the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Only the vm variable is known. Any other id returns false and changes nothing.
          if (BindingIds.vm == variableId) {
             setVm((NewLoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewLoginVM vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 0x20 makes the next pass refetch every LiveData and re-register its observer
            // against the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 account, 1 password, 2
        // country, 3 agreement, 4 password visibility. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onPasswordLoginAccountChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPickerCountryChanged((MutableLiveData<oms.mmc.lib_im.bean.PickerTypeData>) object, fieldId);
            case 3 :
                return onAgreementChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onPassVisibleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onPasswordLoginAccountChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Only a whole-object change marks the account bit; any other fieldId returns false and
        // marks nothing. The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8
        // and 0x10.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onPasswordChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onPickerCountryChanged(MutableLiveData<PickerTypeData> mutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onAgreementChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onPassVisibleChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each PositionClickListener was built with. Every case reads vm once
        // and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    // Any change the view model makes to passVisibleData comes back through bit
                    // 0x10, updating checkPassVisible's selected state and etPassword's input type
                    // together.
                    viewModel.onChangePassVisible();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.passwordLogin(callbackArg_0);
                }
                break;
            }
            // Cases 6, 7 and 8 share otherLoginClick and differ only in the second argument. It is
            // 0 from wechatClickListener, 1 from qqClickListener and 2 from weiboClickListener,
            // per the listeners built in the constructor.
            case 6: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.otherLoginClick(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.forgetPassword(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.otherLoginClick(callbackArg_0, 2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.showCountryPicker(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.onAgreementChange();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                NewLoginVM viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.otherLoginClick(callbackArg_0, 1);
                }
                break;
            }
            default:
                break;
        }
    }

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root scroll view, 11 to 14 are found by id, and the rest come
        // from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching local ids 0 to 4 used with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags the layout used so mapBindings could find these views.
        this.btnCountry.setTag(null);
        this.btnForgetPass.setTag(null);
        this.btnLogin.setTag(null);
        this.btnQQ.setTag(null);
        this.btnWeChat.setTag(null);
        this.btnWeiBo.setTag(null);
        this.checkPassVisible.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvAgreement.setTag(null);
        setRootTag(root);
        // listeners
        weiboClickListener = new PositionClickListener(this, 8);
        loginClickListener = new PositionClickListener(this, 4);
        countryClickListener = new PositionClickListener(this, 1);
        passVisibleClickListener = new PositionClickListener(this, 2);
        wechatClickListener = new PositionClickListener(this, 6);
        agreementClickListener = new PositionClickListener(this, 5);
        qqClickListener = new PositionClickListener(this, 7);
        forgetPassClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }
}
