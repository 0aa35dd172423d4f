/*
 * Binds a month-analysis screen to a ZWMonthAnalyseModel and a ZWMonthAnalyseAdapter, refreshing
 * only the views whose inputs changed. Setters and LiveData change callbacks OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads and re-registers the model's three LiveData fields, and writes text, an image,
 * visibility values and list data into the views. A click on the bottom layout goes through
 * ClickListener to _internalCallbackOnClick, which calls the model's goToPay. The constructor ends
 * with invalidateAll so the first pass sets every view, including the click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.callback2.ClickListener;
import dramevex.plug.variables.ViewIds;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLGoogView;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMonthAnalyseAdapter;
import oms.mmc.zwplus.model.ZWMonthAnalyseModel;

public class MonthAnalyseBinding extends ZwMonthAnalyseBinding  implements  ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have ids but no expressions, so they are listed here to make mapBindings
        // put them at slots 8 and 9 of the bindings array that the second constructor reads.
        sViewsWithIds.put(R.id.vBaseLoadView, 8);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // listeners
    public final View.OnClickListener mCallback9;

    public MonthAnalyseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array whose indices match the casts in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MonthAnalyseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching LiveData slots 0 to 2 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[7]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.bottomLayout = (android.widget.LinearLayout) bindings[6];
        // The views were only tagged so mapBindings could find them; clearing the tags leaves them
        // untagged afterwards.
        this.bottomLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.vIvSex.setTag(null);
        this.vMultipleUserView.setTag(null);
        this.vTvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which belongs to no variable; only it attaches the click
                // listener, and because 0x3f, 0x31, 0x3a and 0x34 all contain 0x20, every branch
                // of executeBindings runs.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags starts as all ones, so this reports pending work from construction until
            // the first executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false so the caller knows the variable was not taken; a
        // value of the wrong type fails the cast.
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((ZWMonthAnalyseAdapter) variable);
        }
        else if (ViewIds.vm == variableId) {
            setVm((ZWMonthAnalyseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ZWMonthAnalyseAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized(this) {
            // Flag 3 (0x8) is tested only inside mask 0x3a, so a new adapter re-reads the data
            // list and resets the RecyclerView without touching the other views.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ZWMonthAnalyseModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Flag 4 (0x10) is inside 0x31, 0x3a and 0x34, so a new model re-reads all three
            // LiveData fields and refreshes every view except the click listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 pay state, 1 data list,
        // 2 top bean; true means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeMIsPay((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMDataList((MutableLiveData<List<ZwPPALLGoogView>>) object, fieldId);
            case 2 :
                return onChangeMTopBean((MutableLiveData<ZwPPALLTopView>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIsPay(MutableLiveData<Boolean> MIsPay, int fieldId) {
        // Only a change reported as ViewIds._all marks the view dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMDataList(MutableLiveData<List<ZwPPALLGoogView>> MDataList, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMTopBean(MutableLiveData<ZwPPALLTopView> MTopBean, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String MTopBeanLunarMonth2SolarTextX = null;
        androidx.lifecycle.MutableLiveData<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLTopView> MTopBean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MIsPay = null;
        java.lang.String MTopBeanUserBirthdaySolarTextX = null;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLGoogView>> MDataList = null;
        boolean CommonBindingExtVisibleMIsPayX = false;
        oms.mmc.zwplus.model.ZWMonthAnalyseModel vm = this.mVm;
        boolean CommonBindingExtVisibleMIsPayXInverse = false;
        java.lang.String MTopBeanUserInfosX = null;
        oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLTopView MTopBeanX = null;
        int CommonBindingExtGetSexImgMTopBean = 0;
        java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLGoogView> MDataListX = null;
        oms.mmc.zwplus.adapter.ZWMonthAnalyseAdapter MAdapterX = this.mAdapter;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.mIsPay
                        MIsPay = vm.getMIsPay();
                    }
                    // Registering in slot 0 makes later changes of this LiveData arrive in
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, MIsPay);


                    if (MIsPay != null) {
                        // read vm.mIsPay.getValue()
                        java.lang.Boolean mIsPayGetValue = MIsPay.getValue();


                        // read ViewDataBinding.safeUnbox(vm.mIsPay.getValue())
                        CommonBindingExtVisibleMIsPayX = ViewDataBinding.safeUnbox(mIsPayGetValue);
                    }


                    // read !ViewDataBinding.safeUnbox(vm.mIsPay.getValue())
                    CommonBindingExtVisibleMIsPayXInverse = !CommonBindingExtVisibleMIsPayX;
            }
            // Mask 0x3a includes the adapter flag because setAdapter below needs both the adapter
            // and the list, so either change reloads the list.
            if ((dirtyFlags & 0x3aL) != 0) {
                    if (vm != null) {
                        // read vm.mDataList
                        MDataList = vm.getMDataList();
                    }
                    updateLiveDataRegistration(1, MDataList);


                    if (MDataList != null) {
                        // read vm.mDataList.getValue()
                        MDataListX = MDataList.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.mTopBean
                        MTopBean = vm.getMTopBean();
                    }
                    updateLiveDataRegistration(2, MTopBean);


                    if (MTopBean != null) {
                        // read vm.mTopBean.getValue()
                        MTopBeanX = MTopBean.getValue();
                    }


                    // With no top bean the three strings stay null and are still written to their
                    // text views in the 0x34 branch below.
                    if (MTopBeanX != null) {
                        // read vm.mTopBean.getValue().getLunarMonth2SolarText()
                        MTopBeanLunarMonth2SolarTextX = MTopBeanX.getLunarMonth2SolarText();
                        // read vm.mTopBean.getValue().getUserBirthdaySolar()
                        MTopBeanUserBirthdaySolarTextX = MTopBeanX.getUserBirthdaySolar();
                        // read vm.mTopBean.getValue().getUserInfos()
                        MTopBeanUserInfosX = MTopBeanX.getUserInfos();
                    }


                    // getSexImg is called even when the top bean is null; with no model the image
                    // resource stays 0.
                    if (vm != null) {
                        // read vm.getSexImg(vm.mTopBean.getValue())
                        CommonBindingExtGetSexImgMTopBean = vm.getSexImg(MTopBeanX);
                    }
            }
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // The adapter and the list are passed together, so replacing either rebinds the
            // RecyclerView with both current values.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView, MAdapterX, MDataListX, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so it is attached only on flag 5, which only
            // invalidateAll sets.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.bottomLayout, mCallback9);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The two views always receive opposite values, so exactly one of bottomLayout and
            // vMultipleUserView is flagged visible.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.bottomLayout, CommonBindingExtVisibleMIsPayXInverse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vMultipleUserView, CommonBindingExtVisibleMIsPayX);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, MTopBeanUserBirthdaySolarTextX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, MTopBeanLunarMonth2SolarTextX);
            oms.mmc.centerservice.util.CommonBindingExt.setImageRes(this.vIvSex, CommonBindingExtGetSexImgMTopBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvName, MTopBeanUserInfosX);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        oms.mmc.zwplus.model.ZWMonthAnalyseModel vm = this.mVm;



        vmJavaLangObjectNull = (vm) != (null);
        // With no model set the click does nothing.
        if (vmJavaLangObjectNull) {



            vm.goToPay();
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mIsPay
        flag 1 (0x2L): vm.mDataList
        flag 2 (0x4L): vm.mTopBean
        flag 3 (0x8L): mAdapter
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
