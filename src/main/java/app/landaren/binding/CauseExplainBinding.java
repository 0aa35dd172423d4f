/*
 * Binds the cause-explanation layout to a CauseExplainModel and an ItemAdapter, and keeps
 * observers on four LiveData from the model. It pushes their values into the two scroll views, the
 * content list, the ask-result view and the two user views. Each input owns one bit in
 * mDirtyFlags. Setters and LiveData callbacks set those bits, and executeBindings takes and clears
 * them under the lock, then runs only the update blocks whose mask overlaps them. Two pay views
 * share one click path that calls goToPay on the model, and setVm and setMAdapter (or setVariable)
 * are the entry points that set the bits and request a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.model.CauseExplainModel;
import app.multitype.ItemAdapter;

public class CauseExplainBinding extends CauseFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both are null, so mapBindings resolves views only from their binding tags, with no included
     * layouts and no extra id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final NestedScrollView scrollDetail;
    public final NestedScrollView scrollRoot;
    public final AskResView askResView;
    public final RecyclerView rvContent;
    /**
     * Attached to tvPay, while payClickListener1 goes to ivPay; both end in the same goToPay call.
     */
    public final View.OnClickListener payClickListener2;
    public final ImageView ivPay;
    public final View.OnClickListener payClickListener1;
    public final TextView tvPay;
    // dirty flag
    public long mDirtyFlags = -1L;

    public CauseExplainBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the count of tagged views; the returned array is indexed by tag number, which the
        // other constructor relies on when it casts bindings[0] to bindings[8].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CauseExplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching ids 0 to 3 used with
        // updateLiveDataRegistration and onFieldChange. Indexes 0, 3 and 8 go to the superclass as
        // the load view and the two user views.
        super(bindingComponent, root, 4
            , (BaseLoadView) bindings[0]
            , (MultipleUserView) bindings[3]
            , (MultipleUserView) bindings[8]
            );
        this.askResView = (AskResView) bindings[7];
        // Each binding tag is cleared once its view is captured, leaving the view's tag slot
        // empty.
        this.askResView.setTag(null);
        this.scrollDetail = (NestedScrollView) bindings[4];
        this.scrollDetail.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[1];
        this.scrollRoot.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vMultipleUserView.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        this.rvContent = (RecyclerView) bindings[2];
        this.rvContent.setTag(null);
        this.ivPay = (ImageView) bindings[5];
        this.ivPay.setTag(null);
        this.tvPay = (TextView) bindings[6];
        this.tvPay.setTag(null);
        // Links this binding to the root view so the data binding library can look it up from the
        // root later.
        setRootTag(root);
        // listeners
        this.payClickListener1 = new PositionClickListener(this, 1);
        this.payClickListener2 = new PositionClickListener(this, 2);
        // Sets 0x40 and schedules the first pass. Only invalidateAll sets 0x40, and that bit is
        // what attaches the click listeners.
        invalidateAll();
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both ids read mVm once into a local and call goToPay only when it is non-null, so a
        // click before setVm does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                CauseExplainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goToPay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                CauseExplainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goToPay();
                }
                break;
            }
        }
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
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, and the work runs outside it. A setter or
        // LiveData change during the pass sets fresh bits and requests another pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mAdapter
        ItemAdapter mAdapter = this.mAdapter;
        // vm
        CauseExplainModel vm = this.mVm;
        // vm != null ? vm.getLiveImChatReportBean() : null
        LiveData vmLiveImChatReportBean = null;
        // vm.getLiveImChatReportBean().getValue()
        IMChatReportBean vmLiveImChatReportBeanGetValue = null;
        // vm != null ? vm.getMCenterList() : null
        LiveData vmAccessMCenterList = null;
        // vm.getMCenterList() != null ? vm.getMCenterList().getValue() : null
        List vmAccessMCenterListGetValue = null;
        // vm != null ? vm.getMIsOnlyShowDetail() : null
        LiveData vmAccessMIsOnlyShowDetail = null;
        // !safeUnbox(vm.getMIsOnlyShowDetail().getValue())
        boolean vmAccessMIsOnlyShowDetailGetValueJavaLangObjectNullFalseTrue = false;
        // vm != null ? vm.getMIsShowPayGuide() : null
        LiveData vmAccessMIsShowPayGuide = null;
        // safeUnbox(vm.getMIsShowPayGuide().getValue())
        boolean vmAccessMIsShowPayGuidegetValueJavaLangObjectNull = false;
        // !safeUnbox(vm.getMIsShowPayGuide().getValue())
        boolean vmAccessMIsShowPayGuideGetValueJavaLangObjectNullFalseTrue = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // 0x7f covers every input bit, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 = 0x40|0x20|0x1: runs on full invalidation, a new vm or a pay-guide change.
            // With no vm the LiveData stays null, registering null in slot 0 drops any earlier
            // observer, and safeUnbox turns the missing value into false, so the negated flag
            // becomes true.
            if ((dirtyFlags & 0x61L) != 0) {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmAccessMIsShowPayGuide = vm.getMIsShowPayGuide();
                }

                this.updateLiveDataRegistration(0, vmAccessMIsShowPayGuide);

                vmAccessMIsShowPayGuidegetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(vmAccessMIsShowPayGuide != null
                        ? (Boolean) vmAccessMIsShowPayGuide.getValue() : null);
                vmAccessMIsShowPayGuideGetValueJavaLangObjectNullFalseTrue = ViewDataBinding.safeUnbox(!vmAccessMIsShowPayGuidegetValueJavaLangObjectNull);
            }
            // 0x72 also holds the adapter bit 0x10, so swapping the adapter re-reads the center
            // list and setMultiAdapter receives both together. A null vm or null LiveData leaves
            // the list null.
            if ((dirtyFlags & 0x72L) != 0) {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmAccessMCenterList = vm.getMCenterList();
                }

                this.updateLiveDataRegistration(1, vmAccessMCenterList);

                if (vmAccessMCenterList != null) {
                    vmAccessMCenterListGetValue = (List) vmAccessMCenterList.getValue();
                }
            }
            // The value is unboxed and negated here. A null LiveData or null value becomes false
            // and then true, so with no vm both user views receive true.
            if ((dirtyFlags & 0x64L) != 0) {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmAccessMIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
                }

                this.updateLiveDataRegistration(2, vmAccessMIsOnlyShowDetail);

                vmAccessMIsOnlyShowDetailGetValueJavaLangObjectNullFalseTrue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmAccessMIsOnlyShowDetail != null
                        ? (Boolean) vmAccessMIsOnlyShowDetail.getValue() : null));
            }
            // Slot 3 observes the chat-report LiveData, and its current value, which may be null,
            // is what setAskResData receives below.
            if ((dirtyFlags & 0x68L) != 0) {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmLiveImChatReportBean = vm.getLiveImChatReportBean();
                }

                this.updateLiveDataRegistration(3, vmLiveImChatReportBean);

                if (vmLiveImChatReportBean != null) {
                    vmLiveImChatReportBeanGetValue = (IMChatReportBean) vmLiveImChatReportBean.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x72L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.rvContent, mAdapter, vmAccessMCenterListGetValue, null, Boolean.TRUE, null);
        }
        // Listeners are attached only on a full invalidation, not on vm changes. They read mVm at
        // click time, so they need no rebinding when vm changes.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.ivPay, this.payClickListener1);
            CommonBindingExt.onClickWithDebouncing(this.tvPay, this.payClickListener2);
        }
        // scrollRoot receives the negated pay-guide flag and scrollDetail the flag itself, so they
        // always get opposite values. For example, a value of true passes false to scrollRoot and
        // true to scrollDetail.
        if ((dirtyFlags & 0x61L) != 0) {
            CommonBindingExt.visible(this.scrollRoot, vmAccessMIsShowPayGuideGetValueJavaLangObjectNullFalseTrue);
            CommonBindingExt.visible(this.scrollDetail, vmAccessMIsShowPayGuidegetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingExt.setAskResData(this.askResView, vmLiveImChatReportBeanGetValue);
        }
        // Both user views get the same negated only-show-detail flag.
        if ((dirtyFlags & 0x64L) != 0) {
            CommonBindingExt.visible(this.vMultipleUserView, vmAccessMIsOnlyShowDetailGetValueJavaLangObjectNullFalseTrue);
            CommonBindingExt.visible(this.vMultipleUserViewBottom, vmAccessMIsOnlyShowDetailGetValueJavaLangObjectNullFalseTrue);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the bits. That drops nothing, because 0x40 appears in every
        // mask and forces a full pass.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations in executeBindings: 0 pay guide, 1 center list, 2
        // only-show-detail, 3 chat report. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMIsShowPayGuide((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMCenterList((androidx.lifecycle.MutableLiveData<List<Object>>) object, fieldId);
            case 2 :
                return onChangeMIsOnlyShowDetail((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMIsShowPayGuide(androidx.lifecycle.MutableLiveData<Boolean> MIsShowPayGuide, int fieldId) {
        // Only the whole-object change id BR._all marks the bit. Returning true makes the binding
        // framework schedule a rebind; false leaves the views untouched.
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which only the 0x72 list block reads.
     */
    private boolean onChangeMCenterList(androidx.lifecycle.MutableLiveData<List<Object>> MCenterList, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, read by the 0x64 user-view block.
     */
    public final boolean onChangeMIsOnlyShowDetail(androidx.lifecycle.MutableLiveData<Boolean> MIsOnlyShowDetail, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, read by the 0x68 ask-result block.
     */
    private boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<IMChatReportBean> LiveImChatReportBean, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMAdapter(ItemAdapter mAdapter) {

        this.mAdapter = mAdapter;
        synchronized (this) {
            // Bit 0x10 appears only in the 0x72 mask, so a new adapter rebinds the list alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(CauseExplainModel vm) {

        this.mVm = vm;
        synchronized (this) {
            // Bit 0x20 is in all four LiveData masks, so a new vm re-fetches and re-registers
            // every LiveData, moving the observers off the old model's data.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids this layout declares. Passing a value of the wrong
        // type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (oms.mmc.liba_bzpp.BR.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        } else if (oms.mmc.liba_bzpp.BR.vm == variableId) {
            setVm((CauseExplainModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
