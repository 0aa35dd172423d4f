/*
 * Data binding for a screen that shows either a paid content block or an unpaid preview, filled
 * from a view model. It maps nineteen views, keeps two plain variables (adapter and vm) and
 * observes three LiveData values from vm: a list, a paid flag and a bean. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then takes the
 * flags and, mask by mask, re-reads vm, re-registers the observers and pushes texts, visibility,
 * list data and link text into the views. A click on ivIcon ends in _internalCallbackOnClick,
 * which calls vm.goToPay().
 */
package app.landaren.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import oms.mmc.centerservice.bean.BzPPALLHunLianJianYi;
import oms.mmc.centerservice.bean.BzPPALLTaoHua;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.LoveFlowersAdapter;
import oms.mmc.liba_bzpp.model.LoveSuggestModel;

public class LoveSuggestBinding extends LoveSuggestFragmentBinding implements PositionClickListener.ItemClickCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the two MultipleUserView children are found by id, at slots 17 and 18. The other
        // slots are filled from view tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vMultipleUserView, 17);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 18);
    }

    /**
     * Dirty bits: 0x1 list LiveData, 0x2 paid-flag LiveData, 0x4 bean LiveData, 0x8 adapter, 0x10
     * vm and 0x20 full invalidation. The value starts at -1, so everything is dirty until
     * invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView scrollRoot;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvContent;
    public final TextView tvTag;
    public final TextView tvNote;
    public final NestedScrollView scrollDetail;
    public final ImageView ivIcon;
    public final TextView tvPrice;
    public final TextView tvDesc;
    public final RecyclerView rvList;
    public final TextView tvLink;
    public final TextView tvScore;
    public final TextView tvLevel;
    public final TextView tvAdvice;
    public final TextView tvSummary;
    public final View.OnClickListener mCallback1;

    public LoveSuggestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public LoveSuggestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the BaseLoadView and slots 17 and 18 are the MultipleUserViews, all handed to
        // the parent class. The value 3 is the number of observed LiveData slots, matching the
        // three cases in onFieldChange.
        super(bindingComponent, root, 3, (BaseLoadView) bindings[0], (MultipleUserView) bindings[17], (MultipleUserView) bindings[18]);
        this.scrollRoot = (NestedScrollView) bindings[1];
        this.scrollRoot.setTag(null);
        this.tvTitle = (TextView) bindings[10];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[11];
        this.tvSubtitle.setTag(null);
        this.tvContent = (TextView) bindings[12];
        this.tvContent.setTag(null);
        this.tvTag = (TextView) bindings[13];
        this.tvTag.setTag(null);
        this.tvNote = (TextView) bindings[14];
        this.tvNote.setTag(null);
        this.scrollDetail = (NestedScrollView) bindings[15];
        this.scrollDetail.setTag(null);
        this.ivIcon = (ImageView) bindings[16];
        this.ivIcon.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.rvList = (RecyclerView) bindings[4];
        this.rvList.setTag(null);
        this.tvLink = (TextView) bindings[5];
        this.tvLink.setTag(null);
        this.tvScore = (TextView) bindings[6];
        this.tvScore.setTag(null);
        this.tvLevel = (TextView) bindings[7];
        this.tvLevel.setTag(null);
        this.tvAdvice = (TextView) bindings[8];
        this.tvAdvice.setTag(null);
        this.tvSummary = (TextView) bindings[9];
        this.tvSummary.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // This replaces the all-ones start value with 0x20, so the first rebind runs every block,
        // including the one-time click hookup.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown variable id leaves the binding unchanged and returns false.
        if (BzppViewKeys.mAdapter == variableId) {
            setMAdapter((LoveFlowersAdapter) variable);
        }
        else if (BzppViewKeys.vm == variableId) {
            setVm((LoveSuggestModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(LoveFlowersAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized(this) {
            // Bit 0x8 only feeds mask 0x39, so a new adapter makes the list get re-sent but leaves
            // texts, visibility and the link alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(LoveSuggestModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x10 is in every mask except the click-only 0x20. A new vm therefore re-reads
            // all three LiveData values and the link text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the list, 1 the paid flag and 2 the bean. Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMthList((androidx.lifecycle.MutableLiveData<List<BzPPALLTaoHua>>) object, fieldId);
            case 1 :
                return onChangeMIsPay((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMBean((androidx.lifecycle.MutableLiveData<BzPPALLHunLianJianYi>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMthList(androidx.lifecycle.MutableLiveData<List<BzPPALLTaoHua>> MthList, int fieldId) {
        // Only the whole-value notification (_all) marks the list dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMIsPay(androidx.lifecycle.MutableLiveData<Boolean> MIsPay, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<BzPPALLHunLianJianYi> mBean, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List adapterUtilGetBeanMthList = null;
        boolean isPay = false;
        boolean adapterUtilNull7IsPay = false;
        SpannableString vmLinkData = null;
        String vmGetDataForTypeBeanMBean0 = null;
        String vmGetDataForTypeBeanMBean1 = null;
        String vmGetDataForTypeBeanMBean2 = null;
        String vmGetDataForTypeBeanMBean3 = null;
        String vmGetDataForTypeBeanMBean4 = null;
        String vmGetDataForTypeBeanMBean5 = null;
        String vmGetDataForTypeBeanMBean6 = null;
        String vmGetDataForTypeBeanMBean7 = null;
        String vmGetDataForTypeBeanMBean8 = null;
        String vmGetDataForTypeBeanMBean9 = null;
        String vmGetDataForTypeBeanMBean10 = null;
        LoveFlowersAdapter adapter = this.mAdapter;
        LoveSuggestModel vm = this.mVm;

        // 0x3f is the union of all six bits, and the inner masks pick which vm reads are needed.
        // For example, setVm alone gives 0x10, which matches 0x39, 0x32, 0x30 and 0x34, so every
        // read below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                LiveData vmMthList = null;
                if (vm != null) {
                    // read vm.mthList
                    vmMthList = vm.getMTHList();
                }
                // This re-points slot 0 at the current list LiveData, so later list updates come
                // back through onFieldChange with id 0. When vm is null the slot is given null.
                updateLiveDataRegistration(0, vmMthList);
                if (vmMthList != null) {
                    adapterUtilGetBeanMthList = (List) vmMthList.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData vmMIsPay = null;
                if (vm != null) {
                    // read vm.mIsPay
                    vmMIsPay = vm.getMIsPay();
                }
                updateLiveDataRegistration(1, vmMIsPay);
                // safeUnbox turns a missing vm, LiveData or value into false. An unknown payment
                // state therefore shows scrollDetail and hides scrollRoot.
                isPay = ViewDataBinding.safeUnbox(vmMIsPay != null ? (Boolean) vmMIsPay.getValue() : null);
                adapterUtilNull7IsPay = ViewDataBinding.safeUnbox(!isPay);
            }
            // The link text is read directly, not observed, so it only refreshes when vm is set or
            // on invalidation (mask 0x30).
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                // read vm.getLinkData()
                vmLinkData = vm.getLinkData();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData vmMBean = null;
                if (vm != null) {
                    // read vm.mBean
                    vmMBean = vm.getMBean();
                }
                // Slot 2 is re-registered in the same way, for the bean LiveData.
                updateLiveDataRegistration(2, vmMBean);
                BzPPALLHunLianJianYi vmMBeanGet = null;
                if (vmMBean != null) {
                    vmMBeanGet = (BzPPALLHunLianJianYi) vmMBean.getValue();
                }
                // getDataForType is called even when the bean value is null. With a null vm every
                // string stays null, and each text view below is given null.
                if (vm != null) {
                    vmGetDataForTypeBeanMBean0 = vm.getDataForType(vmMBeanGet,0);
                    vmGetDataForTypeBeanMBean5 = vm.getDataForType(vmMBeanGet,5);
                    vmGetDataForTypeBeanMBean10 = vm.getDataForType(vmMBeanGet,10);
                    vmGetDataForTypeBeanMBean1 = vm.getDataForType(vmMBeanGet,1);
                    vmGetDataForTypeBeanMBean8 = vm.getDataForType(vmMBeanGet,8);
                    vmGetDataForTypeBeanMBean4 = vm.getDataForType(vmMBeanGet,4);
                    vmGetDataForTypeBeanMBean9 = vm.getDataForType(vmMBeanGet,9);
                    vmGetDataForTypeBeanMBean7 = vm.getDataForType(vmMBeanGet,7);
                    vmGetDataForTypeBeanMBean2 = vm.getDataForType(vmMBeanGet,2);
                    vmGetDataForTypeBeanMBean3 = vm.getDataForType(vmMBeanGet,3);
                    vmGetDataForTypeBeanMBean6 = vm.getDataForType(vmMBeanGet,6);
                }
            }
        }
        // For example, if only the paid flag fires, the flags are 0x2. That matches 0x32 here but
        // not 0x34, 0x39 or 0x30, so only the two visibilities change.
        if ((dirtyFlags & 0x32L) != 0) {
                // paid content and unpaid preview are shown alternately
                CommonBindingExt.visible(this.scrollRoot, isPay);
                CommonBindingExt.visible(this.scrollDetail, adapterUtilNull7IsPay);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // Type index to view: 5 title, 6 subtitle, 7 content, 8 tag, 9 note, 0 price, 10
                // desc, 1 score, 2 level, 3 advice, 4 summary.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmGetDataForTypeBeanMBean5);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmGetDataForTypeBeanMBean6);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmGetDataForTypeBeanMBean7);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, vmGetDataForTypeBeanMBean8);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, vmGetDataForTypeBeanMBean9);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, vmGetDataForTypeBeanMBean0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmGetDataForTypeBeanMBean10);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, vmGetDataForTypeBeanMBean1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, vmGetDataForTypeBeanMBean2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdvice, vmGetDataForTypeBeanMBean3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, vmGetDataForTypeBeanMBean4);
        }
        // Only the invalidation bit attaches the debounced click listener. That happens on the
        // constructor's first rebind and on later invalidateAll calls, not on each variable
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.ivIcon, this.mCallback1);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // This hands the adapter and the current list to the RecyclerView extension. Either
            // one may be null when vm or the adapter has not been set.
            RecyclerViewExtKt.setAdapter(this.rvList, adapter, adapterUtilGetBeanMthList, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            CommonBindingExt.setLinkText(this.tvLink, vmLinkData);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // vm is read when the click happens, not captured at bind time, so a later setVm takes
        // effect without re-attaching the listener. sourceId and the clicked view are not used.
        LoveSuggestModel vm = this.mVm;

        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        // With no vm set, a click does nothing.
        if (vmJavaLangObjectNull) {
            vm.goToPay();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x20, which
                // still matches every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
