package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.click.PositionClickListener;
import oms.mmc.centerservice.bean.BzPPALLLianAiShiJi;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.LoveTimeModel;

/**
 * Binds the love-time pay screen. setVm or a change in the view model's isPay and bean LiveData
 * raises dirty bits. executeBindings later turns those bits into visibility changes, five texts
 * and a click listener. Clicks are routed back through _internalCallbackOnClick to the view model.
 */
public class LoveTimePayBinding extends LoveTimeBinding implements PositionClickListener.ItemClickCallback {

    /**
     * sIncludes is null because the layout has no included layouts. sViewsWithIds maps plain view
     * ids to binding slots for views found by id rather than by tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.isPay
        flag 1 (0x2L): vm.bean
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    public long mDirtyFlags = -1;

    public final NestedScrollView scrollTop;

    public final TextView tvType0;

    public final TextView tvType3;

    public final TextView tvType4;

    public final TextView tvType1;

    public final TextView tvType2;

    public final NestedScrollView scrollBottom;

    public final ImageView ivAction;

    public final View.OnClickListener payClickListener;

    public LoveTimePayBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 to 8 come from tagged views, and 9 and 10 come from the ids
        // registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }
    public LoveTimePayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are the observed LiveData slots: 0 is isPay and 1 is bean. Slots 0, 9
        // and 10 go to the parent binding's view fields.
        super(bindingComponent, root, 2
                , (BaseLoadView) bindings[0]
                , (MultipleUserView) bindings[9]
                , (MultipleUserView) bindings[10]
        );
        this.scrollTop = (NestedScrollView) bindings[1];
        // Clearing each tag after mapping stops the binding tag from being seen as a user tag on
        // the view.
        this.scrollTop.setTag(null);
        this.tvType0 = (TextView) bindings[2];
        this.tvType0.setTag(null);
        this.tvType3 = (TextView) bindings[3];
        this.tvType3.setTag(null);
        this.tvType4 = (TextView) bindings[4];
        this.tvType4.setTag(null);
        this.tvType1 = (TextView) bindings[5];
        this.tvType1.setTag(null);
        this.tvType2 = (TextView) bindings[6];
        this.tvType2.setTag(null);
        this.scrollBottom = (NestedScrollView) bindings[7];
        this.scrollBottom.setTag(null);
        this.ivAction = (ImageView) bindings[8];
        this.ivAction.setTag(null);
        this.vBaseLoadView.setTag(null);
        // Marks the root so the binding can be found again from this view.
        setRootTag(root);
        // listeners
        this.payClickListener = new PositionClickListener(this, 1);
        // Sets the full-refresh flag so the first executeBindings pass fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces any pending bits. Every mask in executeBindings includes 0x8,
            // so the next pass recomputes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the initial full-refresh one, counts as an unbound
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the vm variable id is accepted. Any other id returns false so the caller knows
        // nothing was applied.
        boolean variableSet = true;
        if (BzppViewKeys.vm == variableId) {
            setVm((LoveTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(LoveTimeModel Vm) {
        // Raises only the vm bit. The views change later, when the requested rebind runs
        // executeBindings.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateLiveDataRegistration: 0 for isPay
        // and 1 for bean. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onIsPayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onBeanChanged((MutableLiveData<BzPPALLLianAiShiJi>) object, fieldId);
        }
        return false;
    }
    private boolean onIsPayChanged(MutableLiveData<Boolean> IsPay, int fieldId) {
        // Only whole-object changes mark the isPay bit. Returning true lets the base class request
        // a rebind.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBeanChanged(MutableLiveData<BzPPALLLianAiShiJi> Bean, int fieldId) {
        // Same rule as isPay, raising bit 0x2 for the bean LiveData.
        if (fieldId == BzppViewKeys._all) {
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
            // The snapshot is taken and the bits cleared under the lock. A change that arrives
            // during this pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmGetDataForTypeVmBeanGet0 = null;
        LiveData<BzPPALLLianAiShiJi> beanGet = null;
        String vmGetDataForTypeVmBeanGet2 = null;
        String vmGetDataForTypeVmBeanGet3 = null;
        BzPPALLLianAiShiJi bean = null;
        String vmGetDataForTypeVmBeanGet1 = null;
        String vmGetDataForTypeVmBeanGet4 = null;
        LoveTimeModel vm = this.vm;
        boolean vmIsPayGetValueJavaLangBooleanBoolean = false;
        boolean vmIsPayGetValueJavaLangBooleanBoolean_1 = false;
        LiveData<Boolean> isPayGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is isPay (0x1), vm (0x4) or full refresh (0x8). A bean-only change (0x2) skips
            // this block and leaves both scroll views as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.isPay
                    isPayGet = vm.getMIsPay();
                }
                // Re-points observation slot 0 at the current LiveData. When vm is null it passes
                // null, which drops observation of any earlier model's isPay.
                updateLiveDataRegistration(0, isPayGet);

                // read vm.isPay.getValue()
                vmIsPayGetValueJavaLangBooleanBoolean = safeUnbox(isPayGet != null ? isPayGet.getValue() : null);
                // read !vm.isPay.getValue()
                vmIsPayGetValueJavaLangBooleanBoolean_1 = safeUnbox(!vmIsPayGetValueJavaLangBooleanBoolean);
            }
            // 0xe is bean (0x2), vm (0x4) or full refresh (0x8). An isPay-only change leaves the
            // five texts untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.bean
                    beanGet = vm.getMBean();
                }
                // Observation slot 1 follows the current bean LiveData, or is cleared when there
                // is none.
                updateLiveDataRegistration(1, beanGet);

                if (beanGet != null) {
                    // read vm.bean.getValue()
                    bean = beanGet.getValue();
                }
                // getDataForType is called even when bean is null. Type n fills tvTypeN, so with
                // no vm all five texts are set to null.
                if (vm != null) {
                    // read vm.getDataForType(vm.bean.getValue(), 0)
                    vmGetDataForTypeVmBeanGet0 = vm.getDataForType(bean, 0);
                    // read vm.getDataForType(vm.bean.getValue(), 2)
                    vmGetDataForTypeVmBeanGet2 = vm.getDataForType(bean, 2);
                    // read vm.getDataForType(vm.bean.getValue(), 1)
                    vmGetDataForTypeVmBeanGet1 = vm.getDataForType(bean, 1);
                    // read vm.getDataForType(vm.bean.getValue(), 3)
                    vmGetDataForTypeVmBeanGet3 = vm.getDataForType(bean, 3);
                    // read vm.getDataForType(vm.bean.getValue(), 4)
                    vmGetDataForTypeVmBeanGet4 = vm.getDataForType(bean, 4);
                }
            }
        }
        // A null vm or LiveData value unboxes to false. CommonBindingExt.visible then receives
        // false for scrollTop and true for scrollBottom, so the two scroll views always get
        // opposite values.
        if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingExt.visible(this.scrollTop, vmIsPayGetValueJavaLangBooleanBoolean);
            CommonBindingExt.visible(this.scrollBottom, vmIsPayGetValueJavaLangBooleanBoolean_1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvType0, vmGetDataForTypeVmBeanGet0);
            TextViewBindingAdapter.setText(this.tvType3, vmGetDataForTypeVmBeanGet3);
            TextViewBindingAdapter.setText(this.tvType4, vmGetDataForTypeVmBeanGet4);
            TextViewBindingAdapter.setText(this.tvType1, vmGetDataForTypeVmBeanGet1);
            TextViewBindingAdapter.setText(this.tvType2, vmGetDataForTypeVmBeanGet2);
        }
        // Only full refresh sets 0x8, so the listener is attached once rather than on every vm
        // change. A later setVm still takes effect because the click reads this.vm when it fires.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.ivAction, payClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // vm
        LoveTimeModel vm = this.vm;

        // With no model bound, a click does nothing.
        if (vm != null) {
            vm.goToPay();
        }
    }

    static {
        sIncludes = null;
        // Only these two views are found by id, landing in slots 9 and 10 of the eleven mapped by
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vMultipleUserView, 9);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 10);
    }
}
