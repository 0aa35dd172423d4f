/*
 * Binds a conversation list screen to a ConversationVm and an ItemAdapter. Six LiveData values of
 * the view model are observed, each change sets a bit in dirtyFlags, and executeBindings later
 * reads the bits to update only the affected views. Clicks, pull-to-refresh and load-more from the
 * views arrive through listener objects built with a numeric source id, and the _internalCallback
 * methods route each id to a view-model call, doing nothing while vm is null. setVm and setAdapter
 * set their own bits and request a rebind, so the views show the new values on the next binding
 * pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import app.multitype.ItemAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConversationCategoryData;
import oms.mmc.lib_im.bean.PickerTypeData;
import oms.mmc.lib_im.vm.ConversationVm;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import loading.PullState;

/**
 * Implements the three callback interfaces so the listener objects built in the constructor can
 * call back into this binding along with their source id.
 */
public class ConversationBinding extends ConversationFragmentBinding implements LoadMoreListener.LoadMoreCallback, ItemClickListener.ItemClickCallback, RefreshListener.RefreshCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views without a binding tag are found by id during mapBindings and stored at these slots; 11
     * to 13 follow the tagged views at slots 0 to 10.
     */
    @Nullable
    public static final SparseIntArray INCLUDED_VIEWS = new SparseIntArray();
    static {
        INCLUDED_VIEWS.put(R.id.titleLayout, 11);
        INCLUDED_VIEWS.put(R.id.tvTitle, 12);
        INCLUDED_VIEWS.put(R.id.blockNetworkError, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageClose;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener0;
    @Nullable
    public final OnLoadMoreListener loadMoreListener;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final OnRefreshListener refreshListener;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener5;

    public ConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, one for each view index 0 to 13 that the next constructor reads, and
        // fills them from root's tags and the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, INCLUDED_VIEWS));
    }
    public ConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 to the base class, matching the six LiveData slots 0 to 5 handled by
        // onFieldChange; each view is cast from its slot, so a slot holding another view type
        // throws ClassCastException.
        super(bindingComponent, root, 6
            , (AppCompatTextView) bindings[13]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (SwipeRecyclerView) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (BaseLoadView) bindings[7]
            , (SmartRefreshLayout) bindings[8]
            );
        // Tags used to locate the views are cleared once the views are picked out, so each view is
        // left with a null tag.
        this.blockNotification.setTag(null);
        this.blockSms.setTag(null);
        this.btnSendSms.setTag(null);
        this.btnStatus.setTag(null);
        this.btnUserType.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageClose = (AppCompatImageView) bindings[2];
        this.imageClose.setTag(null);
        this.swipeRecyclerView.setTag(null);
        this.tvPop.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        // Stores this binding on root, so a later bind on root returns this same instance.
        setRootTag(root);
        // listeners
        clickListener0 = new ItemClickListener(this, 2);
        loadMoreListener = new LoadMoreListener(this, 6);
        clickListener1 = new ItemClickListener(this, 5);
        clickListener2 = new ItemClickListener(this, 1);
        clickListener3 = new ItemClickListener(this, 8);
        refreshListener = new RefreshListener(this, 7);
        clickListener4 = new ItemClickListener(this, 4);
        clickListener5 = new ItemClickListener(this, 3);
        // Marks everything dirty, so the first pass sets the listeners and reads every view-model
        // value.
        invalidateAll();
    }
    /**
     * Bits 0x1 to 0x20 stand for the six observed LiveData slots 0 to 5, 0x40 for vm, 0x80 for
     * adapter and 0x100 for a full rebind. The all-ones start value is replaced by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x100 rather than OR-ing it, because that bit alone passes every mask in
            // executeBindings and so refreshes all views.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from LiveData changes that have not
            // been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm and adapter ids are accepted; any other id returns false to report that the
        // variable is not part of this layout.
        if (BR.vm == variableId) {
            setVm((ConversationVm) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ConversationVm Vm) {
        // The field is written before the bit is set, so the pass started by requestRebind reads
        // the new view model. Because 0x40 is in every read mask, that pass also moves all six
        // LiveData registrations to it.
        this.vm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        // 0x80 only reaches the item-list read and the setAdapter call (masks 0x1ca and 0x1c2), so
        // a new adapter is attached without touching the other views.
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration for each LiveData; true
        // tells the base class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationEnable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemListData((MutableLiveData<List<Object>>) object, fieldId);
            case 2 :
                return onChangeStatusOption((MutableLiveData<PickerTypeData>) object, fieldId);
            case 3 :
                return onChangePullState((MutableLiveData<PullState>) object, fieldId);
            case 4 :
                return onChangeTypeOption((MutableLiveData<ConversationCategoryData>) object, fieldId);
            case 5 :
                return onChangeSendSmsEnable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePullState(MutableLiveData<PullState> PullState, int fieldId) {
        // Only a whole-value change (BR._all) sets 0x8. That bit drives setPullState and the
        // loading view, and also triggers a reread of the list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotificationEnable(MutableLiveData<Boolean> NotificationEnable, int fieldId) {
        // Bit 0x1 reaches only the visibility of the notification block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusOption(MutableLiveData<PickerTypeData> StatusOption, int fieldId) {
        // Bit 0x4 refreshes the status button's text and selected state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSendSmsEnable(MutableLiveData<Boolean> SendSmsEnable, int fieldId) {
        // Bit 0x20 feeds only the visibility of the SMS block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemListData(MutableLiveData<List<Object>> ItemListData, int fieldId) {
        // Bit 0x2 rereads the list for both the adapter and the loading view's empty check.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTypeOption(MutableLiveData<ConversationCategoryData> TypeOption, int fieldId) {
        // Bit 0x10 refreshes the short name shown on the user-type button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * sourceId is the number given to each click listener in the constructor; no click listener
     * uses 6 or 7, and any unmatched id falls through without action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                ConversationVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.showStatusDialog(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                ConversationVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onSearchClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                ConversationVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // The category picker is always opened with an empty string as its second
                    // argument.
                    vm.showCategoryPicker(callbackArg_0, "");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                ConversationVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.showSmsSendConfirmDialog(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                ConversationVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // The reload from the loading view passes (true, false), which differs from
                    // pull-to-refresh's (true, true) only in the second argument.
                    vm.loadConversationData(true, false);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                ConversationVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.popClick();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked, so every load-more event asks the view model for
     * loadConversationData(false, true).
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // vm
        ConversationVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.loadConversationData(false, true);
        }
    }
    /**
     * Refresh events also ignore sourceId and call loadConversationData(true, true); while vm is
     * null the gesture has no effect here.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // vm
        ConversationVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.loadConversationData(true, true);
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are updated sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value below starts as null or false, so a missing vm or LiveData binds empty text,
        // a false state and a null list instead of failing.
        ConversationVm vm = this.vm;
        String vmTypeOptionDataShortName = null;
        PullState vmPullStateValue = null;
        List<Object> vmItemListDataValue = null;
        String vmStatusOptionDataText = null;
        Boolean vmNotificationEnableValue = null;
        ConversationCategoryData vmTypeOptionDataValue = null;
        PickerTypeData vmStatusOptionDataValue = null;
        LiveData<PickerTypeData> vmStatusOptionData = null;
        ItemAdapter adapter = this.adapter;
        LiveData<Boolean> vmSendSmsEnable = null;
        LiveData<PullState> vmPullState = null;
        LiveData<ConversationCategoryData> vmTypeOptionData = null;
        LiveData<Boolean> vmNotificationEnable = null;
        boolean vmStatusOptionDataValueJavaLangStringNormal = false;
        LiveData<List<Object>> vmItemListData = null;
        Boolean vmSendSmsEnableValue = null;
        boolean vmItemListDataValueEmpty = false;
        boolean vmNotificationEnableValueJavaLangObjectNull1 = false;
        boolean vmSendSmsEnableValueJavaLangObjectNull1 = false;
        String vmStatusOptionDataType = null;

        // 0x1ff covers all nine bits, and every later mask lies inside it; with no bit set,
        // nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.typeOptionData
                        vmTypeOptionData = vm.getTypeOptionData();
                    }
                // Called even when vmTypeOptionData is null, so that the LiveData of a previous
                // view model is unregistered from slot 4.
                updateLiveDataRegistration(4, vmTypeOptionData);


                        if (vmTypeOptionData != null) {
                            // read vm.typeOptionData.getValue()
                            vmTypeOptionDataValue = vmTypeOptionData.getValue();
                        }


                        if (vmTypeOptionDataValue != null) {
                            // read vm.typeOptionData.getValue().getShortName()
                            vmTypeOptionDataShortName = vmTypeOptionDataValue.getShortName();
                        }
            }


            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.statusOptionData
                        vmStatusOptionData = vm.getStatusOptionData();
                    }
                updateLiveDataRegistration(2, vmStatusOptionData);


                        if (vmStatusOptionData != null) {
                            // read vm.statusOptionData.getValue()
                            vmStatusOptionDataValue = vmStatusOptionData.getValue();
                        }

                    // Text and type are read only from a non-null option; a null option leaves the
                    // text null and, through "normal".equals(null), the selected state false.
                    if((vmStatusOptionDataValue) != null) {
                        {
                            // read vm.statusOptionData.getValue().getText()
                            vmStatusOptionDataText = vmStatusOptionDataValue.getText();
                        }
                        {
                            // read vm.statusOptionData.getValue().getType()
                            vmStatusOptionDataType = vmStatusOptionDataValue.getType();
                        }
                    }
                        // read "normal".equals(vm.statusOptionData.getValue().getType())
                        vmStatusOptionDataValueJavaLangStringNormal = "normal".equals(vmStatusOptionDataType);
            }


            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.notificationEnable
                        vmNotificationEnable = vm.getNotificationEnable();
                    }
                updateLiveDataRegistration(0, vmNotificationEnable);


                        if (vmNotificationEnable != null) {
                            // read vm.notificationEnable.getValue()
                            vmNotificationEnableValue = vmNotificationEnable.getValue();
                        }

                        // read !vm.notificationEnable.getValue()
                        vmNotificationEnableValueJavaLangObjectNull1 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmNotificationEnableValue));
            }


            // 0x1ca adds the pull-state and adapter bits to the list's own bit, because the empty
            // check (0x14a) and setAdapter (0x1c2) both need the current list value.
            if ((dirtyFlags & 0x1caL) != 0) {

                    if (vm != null) {
                        // read vm.itemListData
                        vmItemListData = vm.getItemListData();
                    }
                updateLiveDataRegistration(1, vmItemListData);


                        if (vmItemListData != null) {
                            // read vm.itemListData.getValue()
                            vmItemListDataValue = vmItemListData.getValue();
                        }

                // Emptiness is computed only under the loading-view mask; a null list and a
                // zero-size list both count as empty, so an unset LiveData gives true.
                if ((dirtyFlags & 0x14aL) != 0) {
                        // read vm.itemListData.getValue() == null || (vm.itemListData.getValue()).size() == 0
                        vmItemListDataValueEmpty = vmItemListDataValue == null || vmItemListDataValue.size() == 0;
                }
            }
            // The pull state is also reread on the list bit 0x2, so a list change resends the
            // current pull state to the loading view.
            if ((dirtyFlags & 0x14aL) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                updateLiveDataRegistration(3, vmPullState);


                        if (vmPullState != null) {
                            // read vm.pullState.getValue()
                            vmPullStateValue = vmPullState.getValue();
                        }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.sendSmsEnable
                        vmSendSmsEnable = vm.getSendSmsEnable();
                    }
                updateLiveDataRegistration(5, vmSendSmsEnable);


                        if (vmSendSmsEnable != null) {
                            // read vm.sendSmsEnable.getValue()
                            vmSendSmsEnableValue = vmSendSmsEnable.getValue();
                        }

                        // read vm.sendSmsEnable.getValue().booleanValue()
                        vmSendSmsEnableValueJavaLangObjectNull1 = ViewDataBinding.safeUnbox(vmSendSmsEnableValue);
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

                // The notification block gets true when notificationEnable is false or unset:
                // safeUnbox turns null into false, and the negation turns that into true.
                CommonBindingExt.visible(this.blockNotification, vmNotificationEnableValueJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0x160L) != 0) {

                // A null sendSmsEnable value unboxes to false, so the SMS block gets false until
                // the LiveData holds true.
                CommonBindingExt.visible(this.blockSms, vmSendSmsEnableValueJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // Listeners and static setup are applied only on a full rebind (0x100), which the
                // constructor's invalidateAll provides; setters and LiveData changes never set
                // this bit.
                CommonBindingExt.onClickWithDebouncing(this.btnSendSms, this.clickListener4);
                CommonBindingExt.onClickWithDebouncing(this.btnStatus, this.clickListener2);
                CommonBindingExt.onClickWithDebouncing(this.btnUserType, this.clickListener5);
                CommonBindingExt.onClickWithDebouncing(this.imageClose, this.clickListener0);
                DataBindingExt.itemChangeAnimation(this.swipeRecyclerView, null);
                CommonBindingExt.onClickWithDebouncing(this.tvPop, this.clickListener3);
                DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, this.clickListener1);
                DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, this.loadMoreListener);
                DataBindingExt.setPullRefreshAction(this.vSmartRefresh, this.refreshListener);
        }
        if ((dirtyFlags & 0x144L) != 0) {

                CommonBindingExt.selected(this.btnStatus, vmStatusOptionDataValueJavaLangStringNormal);
                TextViewBindingAdapter.setText(this.btnStatus, vmStatusOptionDataText);
        }
        if ((dirtyFlags & 0x150L) != 0) {

                TextViewBindingAdapter.setText(this.btnUserType, vmTypeOptionDataShortName);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

                // Boolean.TRUE and null are passed as the last two arguments; the call repeats
                // whenever vm, adapter or the list changes.
                DataBindingExt.setAdapter(this.swipeRecyclerView, adapter, vmItemListDataValue, Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0x14aL) != 0) {

                // The empty-state text is loaded on each pass through the loading view's own
                // Resources.
                DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, vmItemListDataValueEmpty, this.vBaseLoadView.getResources().getString(R.string.teacher_conversation_empty), null);
        }
        if ((dirtyFlags & 0x148L) != 0) {

                // 0x148 leaves out the list bit, so the refresh layout's state follows only
                // pull-state and view-model changes.
                DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateValue);
        }
    }
}
