/*
 * Binds the register form to a NewLoginVM. Seven LiveData values from the view model drive the
 * country button, the three input fields, the code button's countdown, the agreement check and
 * password visibility. Each value is observed, so a change sets its own dirty bit and schedules a
 * rebind. Text typed into the three inputs flows back into the same LiveData through
 * inverse-binding watchers, and five debounced click listeners reach view-model actions through
 * _internalCallbackOnClick by source id. executeBindings snapshots the bits, recomputes only the
 * values whose bits are set, and pushes them to the views; listeners and watchers are attached
 * only on a full invalidation.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding3.BindingIds;
import app.listener4.PositionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperContextExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;
import oms.mmc.lib_im.bean.PickerTypeData;

public class FragmentRegisterBinding extends RegisterBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includes = null;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    static {
        // Only three label views need an id lookup, at slots 9 to 11. The root and the other bound
        // views are in slots 0 to 8, which are not listed here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvAccount, 9);
        viewsWithIds.put(R.id.tvCode, 10);
        viewsWithIds.put(R.id.tvPassword, 11);
    }
    // views
    @NonNull
    public final NestedScrollView rootScrollView;
    // click listeners, each tagged with its source id for _internalCallbackOnClick
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    public InverseBindingListener etAccountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.registerAccountData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            NewLoginVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmRegisterAccountData = vm.getRegisterAccountData();
                if (vmRegisterAccountData != null) {
                    vmRegisterAccountData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as etAccountWatcher for the password field. Once that LiveData is registered as
     * field 3, setValue leads to onRegisterPasswordChanged, and the next pass pushes the same text
     * back.
     */
    public InverseBindingListener etPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.registerPasswordData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            NewLoginVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmRegisterPasswordData = vm.getRegisterPasswordData();
                if (vmRegisterPasswordData != null) {
                    vmRegisterPasswordData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the verification code, which feeds field 6.
     */
    public InverseBindingListener etVerifyCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.registerVerifyCodeData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            NewLoginVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmRegisterVerifyCodeData = vm.getRegisterVerifyCodeData();
                if (vmRegisterVerifyCodeData != null) {
                    vmRegisterVerifyCodeData.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x40 mark LiveData fields 0 to 6 as changed, 0x80 a new view model and 0x100 a
     * full invalidation. Bits from 0x200 upward are only set on the local copy inside
     * executeBindings. The constructor's invalidateAll replaces this starting value with 0x100.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, for indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @SuppressWarnings({"unchecked"})
    public FragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of locally observed fields, matching ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. The view arguments follow the parent
        // constructor's order rather than slot order.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.btnCountry.setTag(null);
        this.btnGetVerifyCode.setTag(null);
        this.btnLogin.setTag(null);
        this.checkPassVisible.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.etVerifyCode.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvAgreement.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears the field under the lock. The bits OR-ed in further down
        // change only this local copy, never the field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or a LiveData is null: null
        // texts, false flags, a countdown of 0 and a null privacy handler.
        NewLoginVM vm = mVm;
        long vmTimeTickDataValue = 0;
        boolean vmTimeTickDataCounting = false;
        boolean btnGetVerifyCodeEnabled = false;
        String vmPickerCountryText = null;
        String vmRegisterAccountDataValue = null;
        String vmRegisterPasswordDataValue = null;
        boolean vmAgreementDataValue = false;
        boolean vmPassVisibleDataValue = false;
        int etPasswordInputType = 0;
        Function2<View, String, Unit> vmOnPrivacyClick = null;
        String vmRegisterVerifyCodeDataValue = null;

        // 0x1ff covers every source bit, 0x1 through 0x100. Each inner mask is one field bit plus
        // 0x80 and 0x100, so a new view model or a full invalidation recomputes every value.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Long> vmTimeTickData = null;
                if (vm != null) {
                    vmTimeTickData = vm.getTimeTickData();
                }
                // Observes this LiveData as field 0, moving observation to a different object when
                // a new view model supplies one; null ends observation of field 0.
                updateLiveDataRegistration(0, vmTimeTickData);
                vmTimeTickDataValue = safeUnbox(vmTimeTickData != null ? vmTimeTickData.getValue() : null);
                // A null value unboxes to 0, so only a positive remaining time counts as running.
                // For example, 0 or null leaves the code button enabled.
                vmTimeTickDataCounting = vmTimeTickDataValue > 0;

                if ((dirtyFlags & 0x181L) != 0) {
                    if (vmTimeTickDataCounting) {
                        // 0x400 selects the formatted countdown text below; 0x200 marks the idle
                        // case.
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                btnGetVerifyCodeEnabled = !vmTimeTickDataCounting;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<PickerTypeData> vmPickerCountry = null;
                if (vm != null) {
                    vmPickerCountry = vm.getPickerCountry();
                }
                // Registered as field 1. The button text stays null when either the LiveData or
                // its value is null.
                updateLiveDataRegistration(1, vmPickerCountry);
                PickerTypeData vmPickerCountryValue = null;
                if (vmPickerCountry != null) {
                    vmPickerCountryValue = vmPickerCountry.getValue();
                }
                if (vmPickerCountryValue != null) {
                    vmPickerCountryText = vmPickerCountryValue.getText();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> vmRegisterAccountData = null;
                if (vm != null) {
                    vmRegisterAccountData = vm.getRegisterAccountData();
                }
                updateLiveDataRegistration(2, vmRegisterAccountData);
                if (vmRegisterAccountData != null) {
                    vmRegisterAccountDataValue = vmRegisterAccountData.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> vmRegisterPasswordData = null;
                if (vm != null) {
                    vmRegisterPasswordData = vm.getRegisterPasswordData();
                }
                updateLiveDataRegistration(3, vmRegisterPasswordData);
                if (vmRegisterPasswordData != null) {
                    vmRegisterPasswordDataValue = vmRegisterPasswordData.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> vmAgreementData = null;
                if (vm != null) {
                    vmAgreementData = vm.getAgreementData();
                }
                updateLiveDataRegistration(4, vmAgreementData);
                // A null agreement value unboxes to false, leaving tvAgreement unselected.
                vmAgreementDataValue = safeUnbox(vmAgreementData != null ? vmAgreementData.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> vmPassVisibleData = null;
                if (vm != null) {
                    vmPassVisibleData = vm.getPassVisibleData();
                }
                updateLiveDataRegistration(5, vmPassVisibleData);
                vmPassVisibleDataValue = safeUnbox(vmPassVisibleData != null ? vmPassVisibleData.getValue() : null);

                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (vmPassVisibleDataValue) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 145 = visible password text, 129 = hidden password text
                etPasswordInputType = vmPassVisibleDataValue ? 145 : 129;
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (vm != null) {
                    // The privacy handler is not LiveData, so it is fetched only for a new view
                    // model or a full invalidation.
                    vmOnPrivacyClick = vm.onPrivacyClick();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> vmRegisterVerifyCodeData = null;
                if (vm != null) {
                    vmRegisterVerifyCodeData = vm.getRegisterVerifyCodeData();
                }
                updateLiveDataRegistration(6, vmRegisterVerifyCodeData);
                if (vmRegisterVerifyCodeData != null) {
                    vmRegisterVerifyCodeDataValue = vmRegisterVerifyCodeData.getValue();
                }
            }
        }
        String btnGetVerifyCodeText = null;
        // Worked example: a tick value of 59500 becomes 59 by integer division, and that number is
        // formatted into the countdown string.
        if ((dirtyFlags & 0x400L) != 0) {
            long vmTimeTickDataSeconds = vmTimeTickDataValue / 1000L;
            btnGetVerifyCodeText = btnGetVerifyCode.getResources().getString(R.string.talvavan_login_quick_send_code, Long.valueOf(vmTimeTickDataSeconds));
        }
        // When the countdown bits are dirty and the countdown is not running, the default text is
        // used. If 0x181 is clear the text is null, but the setter block below is skipped as well,
        // so the button keeps its text.
        if ((dirtyFlags & 0x181L) != 0) {
            if (!vmTimeTickDataCounting) {
                btnGetVerifyCodeText = btnGetVerifyCode.getResources().getString(R.string.talvavan_login_quick_number_text);
            }
        }
        else {
            btnGetVerifyCodeText = null;
        }
        // Listeners and watchers never change, so only a full invalidation attaches them. A new
        // view model needs no reattachment, because the callbacks and watchers read mVm when they
        // fire.
        if ((dirtyFlags & 0x100L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.btnCountry, mCallback1);
            CommonBindingExt.onClickWithDebouncing(this.btnGetVerifyCode, mCallback3);
            CommonBindingExt.onClickWithDebouncing(this.btnLogin, mCallback5);
            CommonBindingExt.onClickWithDebouncing(this.checkPassVisible, mCallback4);
            // Each watcher goes in the inverse-listener position, so typed text reaches the view
            // model.
            TextViewBindingAdapter.setTextWatcher(etAccount, null, null, null, etAccountWatcher);
            TextViewBindingAdapter.setTextWatcher(etPassword, null, null, null, etPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(etVerifyCode, null, null, null, etVerifyCodeWatcher);
            CommonBindingExt.onClickWithDebouncing(this.tvAgreement, mCallback2);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.btnCountry, vmPickerCountryText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Clickable and enabled both follow the inverse of counting, so the button cannot be
            // pressed during the countdown.
            this.btnGetVerifyCode.setClickable(btnGetVerifyCodeEnabled);
            this.btnGetVerifyCode.setEnabled(btnGetVerifyCodeEnabled);
            TextViewBindingAdapter.setText(this.btnGetVerifyCode, btnGetVerifyCodeText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The toggle's selected state and the password input type come from the same
            // visibility value, keeping icon and field in step.
            CommonBindingExt.selected(this.checkPassVisible, vmPassVisibleDataValue);
            if(getBuildSdkInt() >= 3) {

                this.etPassword.setInputType(etPasswordInputType);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // These three pushes close the two-way loop with the watchers. The library setter
            // skips text equal to what the field already shows.
            TextViewBindingAdapter.setText(this.etAccount, vmRegisterAccountDataValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, vmRegisterPasswordDataValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.etVerifyCode, vmRegisterVerifyCodeDataValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            CommonBindingExt.selected(this.tvAgreement, vmAgreementDataValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Binds a fixed text, a colour value and two clickable strings, handing clicks to the
            // view model's privacy handler. That handler is null when there is no view model.
            DataBindingExt.bindTextClick(this.tvAgreement,
                    "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u300a\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b",
                    -2904712,
                    SuperContextExtKt.newStringArray("\u300a\u670d\u52a1\u534f\u8bae\u300b",
                    "\u300a\u9690\u79c1\u653f\u7b56\u300b"), vmOnPrivacyClick);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time and does nothing when it is null. sourceId is the id
        // given to each PositionClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                NewLoginVM vm = mVm;
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.showCountryPicker(callbackArg_0);
                }
                break;
            }
            case 4: {
                NewLoginVM vm = mVm;
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.accountRegister(callbackArg_0);
                }
                break;
            }
            case 5: {
                NewLoginVM vm = mVm;
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.onAgreementChange();
                }
                break;
            }
            case 2: {
                NewLoginVM vm = mVm;
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.getVerifyCode(callbackArg_0,1);
                }
                break;
            }
            case 3: {
                NewLoginVM vm = mVm;
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.onChangePassVisible();
                }
                break;
            }
        }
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

    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100, which every mask in executeBindings includes. The next pass
                // therefore recomputes and pushes every value and attaches the listeners.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false.
        if (BindingIds.vm == variableId) {
            setVm((NewLoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewLoginVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 dirties every view-model-derived value. The new view model's LiveData objects
            // are registered during the next executeBindings, not here.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so case n handles the
        // LiveData registered as field n and sets dirty bit 1 << n. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onTimeTickChanged((MutableLiveData<Long>) object, fieldId);
            case 1 :
                return onPickerCountryChanged((MutableLiveData<PickerTypeData>) object, fieldId);
            case 2 :
                return onRegisterAccountChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onRegisterPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onAgreementChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onPassVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onRegisterVerifyCodeChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTimeTickChanged(MutableLiveData<Long> VmTimeTickData, int fieldId) {
        // Only a change to the whole value sets the bit. Returning true tells the caller to
        // schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPickerCountryChanged(MutableLiveData<PickerTypeData> VmPickerCountry, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegisterAccountChanged(MutableLiveData<String> VmRegisterAccountData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegisterPasswordChanged(MutableLiveData<String> VmRegisterPasswordData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgreementChanged(MutableLiveData<Boolean> VmAgreementData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPassVisibleChanged(MutableLiveData<Boolean> VmPassVisibleData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40 so the next pass re-reads the code and sets etVerifyCode's text.
     */
    public final boolean onRegisterVerifyCodeChanged(MutableLiveData<String> VmRegisterVerifyCodeData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
