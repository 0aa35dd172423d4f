/*
 * Binds the marriage-time fragment to a MarriageTimeModel. Setting vm raises bit 0x4, and changes
 * to the model's pay and bean LiveData raise 0x1 and 0x2 through onFieldChange. executeBindings
 * uses combinations of these bits to recompute only what depends on them: title, description and
 * value text from the bean, two link texts, and which of two scroll views is shown, chosen by the
 * pay state. The image in slot 8 gets a debounced click listener that calls goToPay on the current
 * model.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.R;

public class MarriageTimeBinding extends MarriageTimeFragmentBinding implements    PositionClickListener.ItemClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vMultipleUserView, 9);
        // The two MultipleUserViews have ids but no expressions; mapBindings places them in slots
        // 9 and 10, which go to the superclass together with the BaseLoadView in slot 0.
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 10);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvLinkOne;
    @NonNull
    public final TextView tvLinkTwo;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView7;
    @NonNull
    public final android.widget.ImageView mboundView8;
    @Nullable
    public final android.view.View.OnClickListener onClickListener;

    public MarriageTimeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MarriageTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData fields tracked, registered in executeBindings as local
        // fields 0 (pay) and 1 (bean).
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[9]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[10]
            );
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.tvValue = (TextView) bindings[4];
        this.tvValue.setTag(null);
        this.tvLinkOne = (TextView) bindings[5];
        this.tvLinkOne.setTag(null);
        this.tvLinkTwo = (TextView) bindings[6];
        this.tvLinkTwo.setTag(null);
        this.mboundView7 = (androidx.core.widget.NestedScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new app.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone meets every mask in executeBindings (0xf, 0xd, 0xc, 0xe and 0x8), so
                // one pass rebinds all views and attaches the click listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (oms.mmc.liba_bzpp.BzppViewKeys.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.MarriageTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.MarriageTimeModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xc and 0xe, so a new model re-reads pay, link data and
            // bean; the click listener (mask 0x8) is not set again, and it reads mVm at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the slots given to updateLiveDataRegistration, 0 for pay
                // and 1 for bean, and the unchecked casts rely on that order.
                return onChangePay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.BzPPALLJieHunShiJi>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Pay, int fieldId) {
        // Only a change to the whole value (_all) raises the pay bit; returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.BzPPALLJieHunShiJi> Bean, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> pay = null;
        android.text.SpannableString linkData2 = null;
        java.lang.String stringValue = null;
        boolean payGetValueFalse1 = false;
        boolean payGetValueFalse = false;
        oms.mmc.liba_bzpp.model.MarriageTimeModel vm = this.mVm;
        boolean payGetValue = false;
        LiveData<oms.mmc.centerservice.bean.BzPPALLJieHunShiJi> bean = null;
        oms.mmc.centerservice.bean.BzPPALLJieHunShiJi beanGetValue = null;
        java.lang.String vmGetDataForTypeVmBeanValue0 = null;
        java.lang.String vmGetDataForTypeVmBeanValue1 = null;
        android.text.SpannableString linkData1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means pay, vm or invalidate-all. Registering pay again on each pass makes
            // the binding observe whichever LiveData the current model holds; with a null vm, a
            // null pay or a null value, payGetValue stays false.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.pay
                        pay = vm.getMIsPay();
                    }
                    updateLiveDataRegistration(0, pay);


                    if (pay != null) {
                        // read vm.pay.getValue()
                        payGetValue = ViewDataBinding.safeUnbox(pay.getValue());
                    }


                    // read !vm.pay.getValue()
                    payGetValueFalse = !payGetValue;
                    payGetValueFalse1 = ViewDataBinding.safeUnbox(payGetValueFalse);
            }
            // Link data depends only on vm or invalidate-all (mask 0xc), since getLinkData1 and
            // getLinkData2 are plain calls with no observed field.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.getLinkData2()
                        linkData2 = vm.getLinkData2();
                        // read vm.getLinkData1()
                        linkData1 = vm.getLinkData1();
                    }
            }
            // Example: a bean update raises 0x2; 0x2 & 0xe is nonzero while 0x2 & 0xd and 0x2 &
            // 0xc are zero, so only the three texts are recomputed, from getDataForType with types
            // 0, 1 and 2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.bean
                        bean = vm.getMBean();
                    }
                    updateLiveDataRegistration(1, bean);


                    if (bean != null) {
                        // read vm.bean.getValue()
                        beanGetValue = bean.getValue();
                    }


                    if (vm != null) {
                        // read vm.getDataForType(vm.bean.getValue(), 0)
                        vmGetDataForTypeVmBeanValue0 = vm.getDataForType(beanGetValue, 0);
                        // read vm.getDataForType(vm.bean.getValue(), 2)
                        stringValue = vm.getDataForType(beanGetValue, 2);
                        // read vm.getDataForType(vm.bean.getValue(), 1)
                        vmGetDataForTypeVmBeanValue1 = vm.getDataForType(beanGetValue, 1);
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, vmGetDataForTypeVmBeanValue0);
            TextViewBindingAdapter.setText(this.tvDesc, vmGetDataForTypeVmBeanValue1);
            TextViewBindingAdapter.setText(this.tvValue, stringValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            CommonBindingExt.setLinkText(this.tvLinkOne, linkData1);
            CommonBindingExt.setLinkText(this.tvLinkTwo, linkData2);
        }
        // The click listener is attached only on an invalidate-all pass, since the listener object
        // never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.mboundView8, this.onClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two scroll views get opposite flags, so exactly one receives true: mboundView1
            // when pay holds true, mboundView7 when pay is false, null or absent.
            CommonBindingExt.visible(this.mboundView1, payGetValue);
            CommonBindingExt.visible(this.mboundView7, payGetValueFalse1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        oms.mmc.liba_bzpp.model.MarriageTimeModel vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With a null model the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.goToPay();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pay
        flag 1 (0x2L): vm.bean
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
