/*
 * Drives one screen from a MoneyExplainModel and an ItemAdapter through Android data binding. The
 * model's pay-guide flag decides which of two scroll areas is visible, its centre list goes with
 * the adapter to setMultiAdapter, its report LiveData feeds an AskResView, and its detail-only
 * flag toggles two MultipleUserView instances. Two ClickCallback listeners, built with this
 * binding and the ids 1 and 2 that _internalCallbackOnClick switches on, are attached to the
 * pay-guide image and the pay text. The setters and LiveData callbacks set mDirtyFlags bits under
 * the object lock, and executeBindings reruns only the groups whose masks match the snapshot it
 * clears.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener2.ClickCallback;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.model.MoneyExplainModel;

public class MoneyExplainBinding2 extends MoneyFragmentBinding implements ClickCallback.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no views to look up by id
     * alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final RecyclerView recyclerCenter;
    public final NestedScrollView scrollViewBottom;
    public final ImageView imgPayGuide;
    public final TextView tvPayAction;
    public final AskResView askResView;
    public final NestedScrollView scrollViewMain;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    public MoneyExplainBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 9-slot array. Slots 0, 3 and 8 go to the superclass and the other
        // six fill this class's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MoneyExplainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields observed, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (BaseLoadView) bindings[0]
            , (MultipleUserView) bindings[3]
            , (MultipleUserView) bindings[8]
            );
        // Each mapped view's tag is cleared once it is held in a field. Note that scrollViewMain
        // comes from slot 1, not after the views listed before it.
        this.recyclerCenter = (RecyclerView) bindings[2];
        this.recyclerCenter.setTag(null);
        this.scrollViewBottom = (NestedScrollView) bindings[4];
        this.scrollViewBottom.setTag(null);
        this.imgPayGuide = (ImageView) bindings[5];
        this.imgPayGuide.setTag(null);
        this.tvPayAction = (TextView) bindings[6];
        this.tvPayAction.setTag(null);
        this.askResView = (AskResView) bindings[7];
        this.askResView.setTag(null);
        this.scrollViewMain = (NestedScrollView) bindings[1];
        this.scrollViewMain.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vMultipleUserView.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        // This runs after both callbacks exist, so the full pass it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough: every mask below contains it, and it is the only
                // bit that reaches the click-listener block.
                mDirtyFlags = 0x40L;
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
        // Only mAdapter and vm are accepted. Any other id returns false and marks nothing.
        if (BR.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((MoneyExplainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(ItemAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            // 0x10 appears only in mask 0x72. Example: 0x10 & 0x72 = 0x10 but 0x10 & 0x61 = 0, so
            // a new adapter reruns only the list group.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(MoneyExplainModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every group mask except the click block's, since 0x20 & 0x40 = 0. A new
            // model therefore rebinds all data but keeps the existing listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the pay-guide flag, centre list, detail-only flag and report, in the
        // order executeBindings registers them. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowPayGuide((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCenterList((MutableLiveData<List<Object>>) object, fieldId);
            case 2 :
                return onChangeIsOnlyShowDetail((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsShowPayGuide(MutableLiveData<Boolean> IsShowPayGuide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterList(MutableLiveData<List<Object>> CenterList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOnlyShowDetail(MutableLiveData<Boolean> IsOnlyShowDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportBean(MutableLiveData<IMChatReportBean> ReportBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. Bits set by a change during this
            // pass start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ItemAdapter mAdapter = this.mAdapter;
        final MoneyExplainModel vm = this.mVm;
        LiveData<IMChatReportBean> vmReportBeanDynamic = null;
        LiveData<Boolean> vmIsOnlyShowDetailDynamic = null;

        List<Object> vmCenterListGet = null;
        Boolean vmIsOnlyShowDetailDynamicGet = null;
        boolean vmIsOnlyShowDetailVisible = false;
        boolean vmIsShowPayGuideDynamicGet = false;
        boolean vmIsShowPayGuideDynamic2 = false;
        IMChatReportBean vmReportBeanDynamicGet3 = null;
        LiveData<List<Object>> vmCenterListDynamic = null;
        LiveData<Boolean> vmIsShowPayGuideDynamic = null;

        // 0x7f covers all seven bits, so any pending change enters this section.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        if (vm != null) {
                            vmIsShowPayGuideDynamic = vm.getMIsShowPayGuide();
                        }
                        updateLiveDataRegistration(0, vmIsShowPayGuideDynamic);

                        // A missing model, a missing LiveData or a null value all unbox to false
                        // here.
                        vmIsShowPayGuideDynamicGet = ViewDataBinding.safeUnbox(vmIsShowPayGuideDynamic != null
                                ? vmIsShowPayGuideDynamic.getValue() : null);
                        // Example: a guide value of true gives false here, and a null value gives
                        // true. Each of the two scroll views below gets one of these two opposite
                        // values.
                        vmIsShowPayGuideDynamic2 = ViewDataBinding.safeUnbox(!vmIsShowPayGuideDynamicGet);
                }

                if ((dirtyFlags & 0x72L) != 0) {

                        if (vm != null) {
                            vmCenterListDynamic = vm.getMCenterList();
                        }
                        // Registering null when vm is null drops any earlier observer for id 0
                        // under the same slot.
                        updateLiveDataRegistration(1, vmCenterListDynamic);

                        if (vmCenterListDynamic != null) {
                            // The list stays null when there is no model or no value yet, and it
                            // is passed on that way.
                            vmCenterListGet = vmCenterListDynamic.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            vmIsOnlyShowDetailDynamic = vm.getMIsOnlyShowDetail();
                        }
                        updateLiveDataRegistration(2, vmIsOnlyShowDetailDynamic);

                        if (vmIsOnlyShowDetailDynamic != null) {
                            vmIsOnlyShowDetailDynamicGet = vmIsOnlyShowDetailDynamic.getValue();
                        }
                        // the user views are shown only when not restricted to the detail
                        vmIsOnlyShowDetailVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmIsOnlyShowDetailDynamicGet));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            vmReportBeanDynamic = vm.getLiveImChatReportBean();
                        }
                        updateLiveDataRegistration(3, vmReportBeanDynamic);

                        if (vmReportBeanDynamic != null) {
                            vmReportBeanDynamicGet3 = vmReportBeanDynamic.getValue();
                        }
                }
        }

        if ((dirtyFlags & 0x61L) != 0) {

                // scrollViewMain gets the negated flag and scrollViewBottom the flag itself, so
                // exactly one of them receives true.
                CommonBindingExt.visible(this.scrollViewMain, vmIsShowPayGuideDynamic2);
                CommonBindingExt.visible(this.scrollViewBottom, vmIsShowPayGuideDynamicGet);
        }
        if ((dirtyFlags & 0x72L) != 0) {

                // The adapter comes from the field snapshot taken at the start of this pass. Both
                // it and the list may be null here.
                RecyclerViewExtKt.setMultiAdapter(this.recyclerCenter, mAdapter, vmCenterListGet, null, Boolean.TRUE, null);
        }
        // Only rebind-all triggers this block, so changing vm or the adapter does not wire the
        // listeners again. The callbacks read this.mVm when clicked, so they do not need to be
        // rebuilt.
        if ((dirtyFlags & 0x40L) != 0) {

                // Both views use the listeners built in the constructor. Clicks go through
                // onClickWithDebouncing rather than a plain setOnClickListener.
                CommonBindingExt.onClickWithDebouncing(this.imgPayGuide, mCallback3);
                CommonBindingExt.onClickWithDebouncing(this.tvPayAction, mCallback4);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // The report value is passed as is, so it is null when there is no model, no
                // LiveData or no value yet.
                CommonBindingExt.setAskResData(this.askResView, vmReportBeanDynamicGet3);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // Both user views get the single value computed in the 0x64 group.
                CommonBindingExt.visible(this.vMultipleUserView, vmIsOnlyShowDetailVisible);
                CommonBindingExt.visible(this.vMultipleUserViewBottom, vmIsOnlyShowDetailVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean androidx_databinding_ViewDataBindingSafeUnboxPropsVmNotNull0 = false;
        MoneyExplainModel vm = this.mVm;
        androidx_databinding_ViewDataBindingSafeUnboxPropsVmNotNull0 = (vm) != (null);

        // Ids 1 and 2 behave the same: each calls goToPay on the model read at click time, and a
        // click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                if (androidx_databinding_ViewDataBindingSafeUnboxPropsVmNotNull0) {
                    vm.goToPay();
                }
                break;
            }
            case 2: {
                if (androidx_databinding_ViewDataBindingSafeUnboxPropsVmNotNull0) {
                    vm.goToPay();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 isShowPayGuide, 0x2 centerList, 0x4 isOnlyShowDetail, 0x8 reportBean,
    // 0x10 mAdapter, 0x20 vm, 0x40 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
