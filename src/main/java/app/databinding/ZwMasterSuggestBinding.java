/*
 * Binds a master-suggestion screen to a ZWMasterSuggestModel. Four LiveData of the model (lucky
 * info, person list, pay flag, chat report) each feed a group of views, and the adapter variable
 * feeds the recycler. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits, re-reads and re-registers only the affected LiveData, and
 * updates only the dependent views. The pay flag splits the layout: the bottom bar receives its
 * negation and the suggestion content receives the flag. A debounced click on that bar calls the
 * model's goToPay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dramevex.plug.variables.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ClickListener;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMasterSuggestAdapter;
import oms.mmc.zwplus.bean.KaiYunInfo;
import oms.mmc.zwplus.model.ZWMasterSuggestModel;

/**
 * Implements ClickCallback so the ClickListener made in the constructor routes clicks back to
 * _internalCallbackOnClick.
 */
public class ZwMasterSuggestBinding extends MasterSuggestBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These two views are found by id rather than by binding tag and placed in slots 8 and 9,
        // the last of the ten that mapBindings allocates. They take no bound values, so their tags
        // are never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 8);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 9);
    }

    // views
    @NonNull
    public final LinearLayout vLlRoot;
    @NonNull
    public final LinearLayout vLlBottom;
    @NonNull
    public final RecyclerView vRvSuggest;
    @NonNull
    public final LinearLayout vLlContent;
    @NonNull
    public final TextView vTvName;
    @NonNull
    public final TextView vTvContent;
    @NonNull
    public final AskResView vAskRes;
    // listeners
    public final View.OnClickListener mClickListener;
    /**
     * Bits are 0x1 lucky data, 0x2 person list, 0x4 pay flag, 0x8 chat report, 0x10 adapter, 0x20
     * model and 0x40 full refresh. The value -1 marks everything pending until invalidateAll sets
     * 0x40.
     */
    public long mDirtyFlags = -1L;

    public ZwMasterSuggestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    public ZwMasterSuggestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  Object[] bindings) {
        // localFieldCount 4 reserves observer slots 0 to 3 for the model's LiveData, and the slot
        // numbers in updateLiveDataRegistration and onFieldChange must agree. Slot 8 goes up as
        // the image, slot 6 as vMultipleUserView and slot 9 as the bottom user view.
        super(bindingComponent, root, 4
                , (ImageView) bindings[8]

                , (MultipleUserView) bindings[6]

                , (MultipleUserView) bindings[9]
        );
        this.vLlRoot = (LinearLayout) bindings[0];
        this.vLlRoot.setTag(null);
        this.vLlBottom = (LinearLayout) bindings[1];
        this.vLlBottom.setTag(null);
        this.vRvSuggest = (RecyclerView) bindings[2];
        this.vRvSuggest.setTag(null);
        this.vLlContent = (LinearLayout) bindings[3];
        this.vLlContent.setTag(null);
        this.vTvName = (TextView) bindings[4];
        this.vTvName.setTag(null);
        this.vTvContent = (TextView) bindings[5];
        this.vTvContent.setTag(null);
        this.vAskRes = (AskResView) bindings[7];
        this.vAskRes.setTag(null);
        this.vMultipleUserView.setTag(null);

        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        // Runs after the listener exists, because the 0x40 pass installs mClickListener on the
        // bottom bar.
        invalidateAll();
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

    private boolean onChatReportChanged(MutableLiveData<IMChatReportBean> vm_liveImChatReportBean, int fieldId) {
        // Only a whole-value change (ViewIds._all) of the LiveData counts; any other field id is
        // reported as unhandled.
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChatReportChanged. Bit 0x2 makes the next pass repeat only the recycler
     * update.
     */
    private boolean onPersonListChanged(MutableLiveData<List<ZwPPALLPersonInfo>> vm_CenterList, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, so the next pass re-reads the flag and re-applies every visibility.
     */
    private boolean onIsPayChanged(MutableLiveData<Boolean> vm_isPay, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1, which refreshes the name text and the title/content text.
     */
    public final boolean onLuckyChanged(MutableLiveData<KaiYunInfo> vm_luckyData, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and an unknown slot
        // returns false. A true result tells the base class to request a rebind.
        switch (localFieldId) {
            case 0:
                return onLuckyChanged((MutableLiveData<KaiYunInfo>) object, fieldId);
            case 1:
                return onPersonListChanged((MutableLiveData<List<ZwPPALLPersonInfo>>) object, fieldId);
            case 2:
                return onIsPayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChatReportChanged((MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than merging them; 0x40 alone is enough because every mask
            // tested in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((ZWMasterSuggestAdapter) variable);
        } else if (ViewIds.vm == variableId) {
            setVm((ZWMasterSuggestModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ZWMasterSuggestAdapter mAdapter) {
        // An adapter change (0x10) repeats only the recycler update, which passes the adapter and
        // the current list together.
        this.mAdapter = mAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ZWMasterSuggestModel vm) {
        // A model change (0x20) is in every group mask. All four LiveData are therefore fetched
        // from the new model and re-registered, replacing the registrations held for the old one.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the update sets a
            // new bit and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmLuckyDataName = null;
        String vmLuckyDataContent = null;
        String vmLuckyDataTitle = null;
        oms.mmc.zwplus.bean.KaiYunInfo vmLuckyData = null;
        ZWMasterSuggestAdapter adapter = mAdapter;
        java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo> vmCenterListValue = null;
        boolean vmIsPay = false;
        boolean vmIsNotPay = false;
        oms.mmc.centerservice.bean.IMChatReportBean vmLiveImChatReportBeanGetValue = null;
        oms.mmc.zwplus.model.ZWMasterSuggestModel vm = mVm;
        String vmLuckyDataTitleContent = null;
        LiveData vmMLuckyData = null;
        LiveData vmLiveImChatReportBean = null;
        LiveData vmMCenterList = null;
        LiveData vmMIsPay = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means a full refresh, a model change or a lucky-data change.
            if ((dirtyFlags & 0x61L) != 0) {

                vmMLuckyData = vm != null ? vm.getMLuckyData() : null;
                // Registering in slot 0 routes later value changes to onFieldChange case 0, once a
                // lifecycle owner is set on the binding. Passing null drops the earlier
                // registration for that slot.
                updateLiveDataRegistration(0, vmMLuckyData);

                vmLuckyData = (vmMLuckyData != null) ? (oms.mmc.zwplus.bean.KaiYunInfo) vmMLuckyData.getValue() : null;

                // With title "Daily" and content "Go out", the content text becomes "Daily", a
                // line break, four spaces and then "Go out".
                if (vmLuckyData != null) {
                    vmLuckyDataName = vmLuckyData.getName();
                    vmLuckyDataContent = vmLuckyData.getContent();
                    vmLuckyDataTitle = vmLuckyData.getTitle();
                }

                // title, then the content on an indented new line
                vmLuckyDataTitleContent = (vmLuckyDataTitle + "\n    ") + vmLuckyDataContent;
            }

            // 0x72 means a full refresh, a model change, an adapter change or a person-list
            // change.
            if ((dirtyFlags & 0x72L) != 0) {
                vmMCenterList = (vm != null) ? vm.getMCenterList() : null;
                updateLiveDataRegistration(1, vmMCenterList);

                if (vmMCenterList != null) {
                    vmCenterListValue = (java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo>) vmMCenterList.getValue();
                }
            }
            // 0x64 means a full refresh, a model change or a pay-flag change. safeUnbox turns a
            // missing value into false, so the unpaid state applies until the flag is true.
            if ((dirtyFlags & 0x64L) != 0) {

                vmMIsPay = (vm != null) ? vm.getMIsPay() : null;
                updateLiveDataRegistration(2, vmMIsPay);

                vmIsPay = ViewDataBinding.safeUnbox(vmMIsPay != null ? (Boolean) vmMIsPay.getValue() : null);
                vmIsNotPay = ViewDataBinding.safeUnbox(!vmIsPay);
            }
            // 0x68 means a full refresh, a model change or a chat-report change. The report may be
            // null and is passed on as such.
            if ((dirtyFlags & 0x68L) != 0) {
                vmLiveImChatReportBean = (vm != null) ? vm.getLiveImChatReportBean() : null;
                updateLiveDataRegistration(3, vmLiveImChatReportBean);

                if (vmLiveImChatReportBean != null) {
                    vmLiveImChatReportBeanGetValue = (oms.mmc.centerservice.bean.IMChatReportBean) vmLiveImChatReportBean.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on the full pass. The handler reads mVm at click time, so later setVm calls
            // need no new listener.
            CommonBindingExt.onClickWithDebouncing(this.vLlBottom, mClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The bottom bar gets the negation while the other five views get the flag, so exactly
            // one side receives true.
            CommonBindingExt.visible(this.vLlBottom, vmIsNotPay);
            CommonBindingExt.visible(this.vRvSuggest, vmIsPay);
            CommonBindingExt.visible(this.vLlContent, vmIsPay);
            CommonBindingExt.visible(this.vAskRes, vmIsPay);
            CommonBindingExt.visible(this.vMultipleUserView, vmIsPay);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // The recycler receives adapter and list together; the last argument is null.
            RecyclerViewExtKt.setAdapter(this.vRvSuggest, adapter, vmCenterListValue, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.vTvName, vmLuckyDataName);
            TextViewBindingAdapter.setText(this.vTvContent, vmLuckyDataTitleContent);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingExt.setAskResData(this.vAskRes, vmLiveImChatReportBeanGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId and the clicked view are ignored, since only one listener (id 1) exists. With
        // no model set, a click does nothing.
        oms.mmc.zwplus.model.ZWMasterSuggestModel vm = mVm;
        boolean vmNotNull = false;

        vmNotNull = (vm) != (null);
        if (vmNotNull) {
            vm.goToPay();
        }
    }
}
