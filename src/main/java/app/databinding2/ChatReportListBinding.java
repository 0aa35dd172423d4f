/*
 * Data binding for a chat report list screen: it watches two LiveData values of a ToolBornVM and
 * pushes them into a RecyclerView and three bottom widgets. Setters and LiveData change callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and redoes only the work the bits select. The vm's LiveData are registered
 * there as local fields 0 and 1, which is how later value changes come back through onFieldChange.
 * The recycler decoration is applied only on a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

public class ChatReportListBinding extends ToolBornBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the load view is reached by id rather than by binding tag; it is mapped to slot 5 of
     * the bindings array, which the base class receives.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(oms.mmc.liba_power.R.id.load_view, 5);
    }
    public final oms.mmc.centerservice.widget.AskResView askResView;
    public final FrameLayout flContainer;
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView guideAskView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final oms.mmc.centerservice.widget.ToolVipBottomView vipBottomView;
    public ChatReportListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the five tagged views at indexes 0 to 4, plus the id-mapped load view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public ChatReportListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two LiveData ids handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
            );
        this.flContainer = (FrameLayout) bindings[0];
        // setTag(null) clears the binding tag each view was found by, once it has been read into
        // its field.
        this.flContainer.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.guideAskView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[2];
        this.guideAskView.setTag(null);
        this.vipBottomView = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.askResView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every branch, since 0x10 is part of every mask
        // tested there.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any bits set earlier; 0x10 alone still selects
                // every branch.
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout. vm and adapter values are cast without a check, so a value of the wrong type
        // throws ClassCastException.
        if (oms.mmc.liba_power.ExtraKeys.vm == variableId) {
            setVm((oms.mmc.liba_power.tool.vm.ToolBornVM) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.tool.vm.ToolBornVM Vm) {
        // The field is written before the flag, so the next executeBindings reads the new vm. Bit
        // 0x4 is in both LiveData masks, so observers are re-registered on the new vm's LiveData.
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(ItemAdapter Adapter) {
        // Only 0x8 is set, which falls in mask 0x1d, so the next pass rebinds the list adapter but
        // not the bottom views.
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateLiveDataRegistration in executeBindings; any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveItemList, int fieldId) {
        // Only the whole-value notification marks the list dirty; any other field id returns false
        // and triggers no rebind.
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> LiveImChatReportBean, int fieldId) {
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one synchronized step, so changes made during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;
        java.util.List<java.lang.Object> liveItemListValue = null;
        oms.mmc.centerservice.bean.IMChatReportBean liveImChatReportBeanValue = null;
        oms.mmc.liba_power.tool.vm.ToolBornVM vm = this.mVm;
        ItemAdapter adapter = this.mAdapter;
        androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmLiveImChatReportBean = null;

        // 0x1f is the union of all five flags, so any pending change enters here.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d covers the item list, vm, adapter and full invalidation; for example, a
            // lone adapter change (0x8) still rereads the list value, so setMultiAdapter gets the
            // current items.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read vm.liveItemList
                        vmLiveItemList = vm.getLiveItemList();
                    }
                    // Runs even when vm is null, passing null for slot 0.
                    updateLiveDataRegistration(0, vmLiveItemList);


                if (vmLiveItemList != null) {
                    // read vm.liveItemList.getValue()
                    liveItemListValue = vmLiveItemList.getValue();
                }
            }
            // Mask 0x16 covers the report bean, vm and full invalidation; an adapter change alone
            // skips it.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        vmLiveImChatReportBean = vm.getLiveImChatReportBean();
                    }
                    updateLiveDataRegistration(1, vmLiveImChatReportBean);


                if (vmLiveImChatReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    liveImChatReportBeanValue = vmLiveImChatReportBean.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation (0x10), so the decoration is applied once per
            // invalidateAll rather than on every data change.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12.0f, null , 12.0f, 200.0f, 16.0f, null , null , null , null , null , null );
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // liveItemListValue stays null when there is no vm or the LiveData holds no value, and
            // that null is passed on as is.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, liveItemListValue, null , null , null );
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // All three bottom views get the same bean value, which may be null.
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.guideAskView, liveImChatReportBeanValue);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.vipBottomView, liveImChatReportBeanValue);
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, liveImChatReportBeanValue);
        }
    }
    // dirty flag: 0x1 vm.liveItemList, 0x2 vm.liveImChatReportBean, 0x4 vm, 0x8 adapter, 0x10 invalidate all
    public  long dirtyFlags = 0xffffffffffffffffL;
}
