/*
 * Binds one screen to a GodChartModel through Android data binding: twelve text views show strings
 * that BaZiChartBinder derives from the model's BzPPALLBean LiveData, an AskResView gets the
 * model's report LiveData, and two MultipleUserView instances follow the model's detail-only flag.
 * The setters and LiveData callbacks only set bits in mDirtyFlags under the object lock and ask
 * for a rebind. executeBindings later takes and clears those bits, and it recomputes and pushes
 * only the groups whose mask matches. Each group registers its LiveData again under local field
 * ids 0 to 2 whenever it runs, so replacing vm moves observation to the new model's LiveData. The
 * constructor ends with invalidateAll so that the first pass binds every view.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bazi.BaZiChartBinder;
import oms.mmc.centerservice.bean.BzPPALLBean;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.model.GodChartModel;

public class ChartReportBinding extends GodChartFragmentBinding  {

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
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvFourth;
    public final AskResView askResView;
    public final TextView tvFifth;
    public final TextView tvSixth;
    public final TextView tvSeventh;
    public final TextView tvEighth;
    public final TextView tvNinth;
    public final TextView tvTenth;
    public final TextView tvEleventh;
    public final TextView tvTwelfth;

    public ChartReportBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a 16-slot array, and the three-argument
        // constructor depends on its indices: slots 0, 13 and 15 go to the superclass and the
        // other thirteen fill this class's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ChartReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding observes, matching local field ids
        // 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (BaseLoadView) bindings[0]
            , (MultipleUserView) bindings[13]
            , (MultipleUserView) bindings[15]
            );
        this.tvFirst = (TextView) bindings[1];
        // Each mapped view's tag is cleared once the view is held in a field.
        this.tvFirst.setTag(null);
        // Field order does not follow array order: tvSecond to tvFourth come from slots 10 to 12,
        // and tvFifth to tvTwelfth come from slots 2 to 9.
        this.tvSecond = (TextView) bindings[10];
        this.tvSecond.setTag(null);
        this.tvThird = (TextView) bindings[11];
        this.tvThird.setTag(null);
        this.tvFourth = (TextView) bindings[12];
        this.tvFourth.setTag(null);
        this.askResView = (AskResView) bindings[14];
        this.askResView.setTag(null);
        this.tvFifth = (TextView) bindings[2];
        this.tvFifth.setTag(null);
        this.tvSixth = (TextView) bindings[3];
        this.tvSixth.setTag(null);
        this.tvSeventh = (TextView) bindings[4];
        this.tvSeventh.setTag(null);
        this.tvEighth = (TextView) bindings[5];
        this.tvEighth.setTag(null);
        this.tvNinth = (TextView) bindings[6];
        this.tvNinth.setTag(null);
        this.tvTenth = (TextView) bindings[7];
        this.tvTenth.setTag(null);
        this.tvEleventh = (TextView) bindings[8];
        this.tvEleventh.setTag(null);
        this.tvTwelfth = (TextView) bindings[9];
        this.tvTwelfth.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vMultipleUserView.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind. Without it the views keep their layout defaults until
        // some setter or LiveData marks a bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x10 alone is enough because every mask in
                // executeBindings includes it. For example, 0x10 & 0x19 = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
        }
        // Asks the framework to run executeBindings later instead of binding right here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout accepts. Any other id leaves everything unchanged
        // and returns false so the caller can tell.
        if (BR.vm == variableId) {
            setVm((GodChartModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(GodChartModel Vm) {
        // The model is stored before its bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of all three group masks (0x19, 0x1a, 0x1c), so a new model recomputes
            // every group and moves each LiveData registration to the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateLiveDataRegistration used: 0 for the bean, 1 for the
        // detail-only flag and 2 for the report. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBzPPALLBean((MutableLiveData<BzPPALLBean>) object, fieldId);
            case 1 :
                return onChangeIsOnlyShowDetail((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBzPPALLBean(MutableLiveData<BzPPALLBean> BzPPALLBean, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true to request a rebind. Any other field id
        // changes nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOnlyShowDetail(MutableLiveData<Boolean> IsOnlyShowDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportBean(MutableLiveData<IMChatReportBean> ReportBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsOnDetailDynamic = false;
        final GodChartModel vm = this.mVm;
        LiveData<IMChatReportBean> vmReportBeanDynamic = null;

        String vmBzPPALLBeanBindCheckDiShiMMData3 = null;
        String vmBzPPALLBeanBindCheckDiShiMMData7 = null;
        String vmBzPPALLBeanBindCheckShiShenXiangJieData1 = null;
        String vmBzPPALLBeanBindCheckShiShenXiangJieData0 = null;
        String vmBzPPALLBeanBindCheckDiShiMMData2 = null;
        String vmBzPPALLBeanBindCheckDiShiMMData6 = null;
        String vmBzPPALLBeanBindCheckShiShenXiangJieData3 = null;
        String vmBzPPALLBeanBindCheckDiShiMMData0 = null;
        String vmBzPPALLBeanBindCheckDiShiMMData1 = null;
        String vmBzPPALLBeanBindCheckDiShiMMData5 = null;
        String vmBzPPALLBeanBindCheckDiShiMMData4 = null;
        String vmBzPPALLBeanBindCheckShiShenXiangJieData2 = null;
        BzPPALLBean vmBzPPALLBeanGet = null;
        IMChatReportBean vmReportBeanDynamicGet1 = null;
        LiveData<Boolean> vmIsOnlyShowDetailDynamic = null;
        Boolean vmIsOnlyShowDetailDynamicGet = null;
        LiveData<BzPPALLBean> vmBzPPALLBeanDynamic = null;

        // 0x1f covers all five bits, so any pending change enters this section.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: a bean change sets 0x1, and 0x1 & 0x19 = 1, so this group runs; a
                // report change sets 0x4, and 0x4 & 0x19 = 0, so it skips this group.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            vmBzPPALLBeanDynamic = vm.getMBzPPALLBean();
                        }
                        // When vm is null the LiveData passed here is null, which drops any
                        // observer held earlier for id 0.
                        updateLiveDataRegistration(0, vmBzPPALLBeanDynamic);

                        if (vmBzPPALLBeanDynamic != null) {
                            vmBzPPALLBeanGet = vmBzPPALLBeanDynamic.getValue();
                        }

                        // The binder is called even when the bean is null, with either no model or
                        // no value yet, and the text views then get whatever it returns for null.
                        // DiShiMM uses indices 0 to 7 and ShiShenXiangJie uses 0 to 3.
                        vmBzPPALLBeanBindCheckDiShiMMData3 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 3);
                        vmBzPPALLBeanBindCheckDiShiMMData7 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 7);
                        vmBzPPALLBeanBindCheckShiShenXiangJieData1 = BaZiChartBinder.INSTANCE.bindCheckShiShenXiangJieData(vmBzPPALLBeanGet, 1);
                        vmBzPPALLBeanBindCheckShiShenXiangJieData0 = BaZiChartBinder.INSTANCE.bindCheckShiShenXiangJieData(vmBzPPALLBeanGet, 0);
                        vmBzPPALLBeanBindCheckDiShiMMData2 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 2);
                        vmBzPPALLBeanBindCheckDiShiMMData6 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 6);
                        vmBzPPALLBeanBindCheckShiShenXiangJieData3 = BaZiChartBinder.INSTANCE.bindCheckShiShenXiangJieData(vmBzPPALLBeanGet, 3);
                        vmBzPPALLBeanBindCheckDiShiMMData0 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 0);
                        vmBzPPALLBeanBindCheckDiShiMMData1 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 1);
                        vmBzPPALLBeanBindCheckDiShiMMData5 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 5);
                        vmBzPPALLBeanBindCheckDiShiMMData4 = BaZiChartBinder.INSTANCE.bindCheckDiShiMMData(vmBzPPALLBeanGet, 4);
                        vmBzPPALLBeanBindCheckShiShenXiangJieData2 = BaZiChartBinder.INSTANCE.bindCheckShiShenXiangJieData(vmBzPPALLBeanGet, 2);
                }

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            vmIsOnlyShowDetailDynamic = vm.getMIsOnlyShowDetail();
                        }
                        updateLiveDataRegistration(1, vmIsOnlyShowDetailDynamic);

                        if (vmIsOnlyShowDetailDynamic != null) {
                            vmIsOnlyShowDetailDynamicGet = vmIsOnlyShowDetailDynamic.getValue();
                        }

                        // the user views are shown only when not restricted to the detail
                        vmIsOnDetailDynamic = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmIsOnlyShowDetailDynamicGet));
                }

                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            vmReportBeanDynamic = vm.getLiveImChatReportBean();
                        }
                        // The report LiveData is watched under id 2, so its updates land in
                        // onChangeReportBean and set bit 0x4.
                        updateLiveDataRegistration(2, vmReportBeanDynamic);

                        if (vmReportBeanDynamic != null) {
                            vmReportBeanDynamicGet1 = vmReportBeanDynamic.getValue();
                        }
                }
        }

        // This uses the same mask as the computing group above, so these strings are always
        // freshly computed when written. ShiShenXiangJie 0 to 3 go to tvFirst, tvFifth, tvSixth
        // and tvSeventh, while DiShiMM 4, 5 and 7 go to tvSecond to tvFourth.
        if ((dirtyFlags & 0x19L) != 0) {

                TextViewBindingAdapter.setText(this.tvFirst, vmBzPPALLBeanBindCheckShiShenXiangJieData0);
                TextViewBindingAdapter.setText(this.tvFifth, vmBzPPALLBeanBindCheckShiShenXiangJieData1);
                TextViewBindingAdapter.setText(this.tvSecond, vmBzPPALLBeanBindCheckDiShiMMData4);
                TextViewBindingAdapter.setText(this.tvSixth, vmBzPPALLBeanBindCheckShiShenXiangJieData2);
                TextViewBindingAdapter.setText(this.tvThird, vmBzPPALLBeanBindCheckDiShiMMData5);
                TextViewBindingAdapter.setText(this.tvSeventh, vmBzPPALLBeanBindCheckShiShenXiangJieData3);
                TextViewBindingAdapter.setText(this.tvFourth, vmBzPPALLBeanBindCheckDiShiMMData7);
                TextViewBindingAdapter.setText(this.tvEighth, vmBzPPALLBeanBindCheckDiShiMMData6);
                // DiShiMM 0 to 3 fill tvNinth to tvTwelfth in order, after index 6 went to
                // tvEighth above.
                TextViewBindingAdapter.setText(this.tvNinth, vmBzPPALLBeanBindCheckDiShiMMData0);
                TextViewBindingAdapter.setText(this.tvTenth, vmBzPPALLBeanBindCheckDiShiMMData1);
                TextViewBindingAdapter.setText(this.tvEleventh, vmBzPPALLBeanBindCheckDiShiMMData2);
                TextViewBindingAdapter.setText(this.tvTwelfth, vmBzPPALLBeanBindCheckDiShiMMData3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // The report value is passed as is, so it is null when there is no model, no
                // LiveData or no value yet.
                CommonBindingExt.setAskResData(this.askResView, vmReportBeanDynamicGet1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Both user views always get the same value, computed once in the 0x1a group.
                CommonBindingExt.visible(this.vMultipleUserView, vmIsOnDetailDynamic);
                CommonBindingExt.visible(this.vMultipleUserViewBottom, vmIsOnDetailDynamic);
        }
    }
    // dirty flag bits: 0x1 bzPPALLBean, 0x2 isOnlyShowDetail, 0x4 reportBean, 0x8 vm, 0x10 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
