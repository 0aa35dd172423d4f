/*
 * Connects a view model's two LiveData sources and an item adapter to a list and a guide text view
 * through Android data binding. Setters and LiveData callbacks only set bits in the shared
 * dirtyFlags mask under the object's lock and then ask for a rebind. executeBindings later takes
 * and clears that mask, re-registers the LiveData observers and updates only the views whose
 * inputs changed. The constructor must end with invalidateAll so that the first pass fills every
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;

public class AskServiceGuideBinding extends ServiceGuideActivityBinding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids that have no binding expression to slots 3 to 5 of the bindings array,
        // after slots 0 to 2, which hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAIvBg, 3);
        sViewsWithIds.put(R.id.vFlBg, 4);
        sViewsWithIds.put(R.id.vClBottom, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView guideView;

    /**
     * Bit meanings: 0x1 item list LiveData changed, 0x2 item data LiveData changed, 0x4 adapter
     * set, 0x8 view model set, 0x10 full invalidation. It is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    public AskServiceGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for six views, one for each slot from 0 to the highest index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds
        ));

    }

    public AskServiceGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // The 2 is the local field count: slots 0 and 1 observe the list and the data LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.guideView = (AppCompatTextView) bindings[2];
        this.guideView.setTag(null);
        // Stores this binding on the root view so that it can be fetched from that view later.
        setRootTag(root);
        // Comes last, after every view field is assigned, because it marks everything dirty and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. 0x10 alone is enough because each mask tested in
            // executeBindings (0x1d, 0x1a and 0x1f) contains it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not run
            // yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, which tells the caller the variable does not belong to
        // this layout.
        if (ExtraKeys.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (ExtraKeys.vm == variableId) {
            setVm((oms.mmc.liba_power.ask.vm.AskServiceGuideVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ItemAdapter mAdapter) {
        this.mMAdapter = mAdapter;
        synchronized(this) {
            // 0x4 appears only in mask 0x1d, so a new adapter re-runs the list update and leaves
            // the guide text untouched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.liba_power.ask.vm.AskServiceGuideVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x8 appears in both 0x1d and 0x1a because both the list and the text are read
            // through the view model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the list and 1 for
        // the data. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveItemListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onLiveItemDataChanged((androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.bean.AskServiceGuideData>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveItemList, int fieldId) {
        // Reacts only to _all, the whole-value change. Returning true lets the framework schedule
        // a rebind; any other field id sets nothing.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveItemDataChanged(androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.bean.AskServiceGuideData> LiveItemData, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    // 0x2 appears only in mask 0x1a, so new item data redraws the text but not the
                    // list.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change that arrives while the views update
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemAdapter mAdapter = this.mMAdapter;
        oms.mmc.liba_power.ask.vm.AskServiceGuideVM vm = this.mVm;
        // 0x1d = 0x1 | 0x4 | 0x8 | 0x10, which covers every input of the list update. For example,
        // flags of 0x4 from setMAdapter give 0x4 here, and the list is bound again.
        long dirtyFlagsOrVmLiveItemListInDiff = dirtyFlags & 0x1dL;
        java.util.List<java.lang.Object> liveItemListGetValue = null;
        java.lang.String liveItemDataGetValueDescription = null;
        java.lang.String guideViewAndLiveItemDataGetValueDescriptionAddStringLiveItemDataGetValueNameAddVmGuideViewGetResourcesGetStringStringLjServiceYuyintonghua = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                if (dirtyFlagsOrVmLiveItemListInDiff != 0) {
                    androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;
                    if (vm != null) {
                        // read vm.liveItemList
                        vmLiveItemList = vm.getLiveItemList();
                    }
                    // Re-registered on every pass so that a replaced view model moves observation
                    // to its own LiveData. With a null view model, null is registered for slot 0.
                    updateLiveDataRegistration(0, vmLiveItemList);

                    if (vmLiveItemList != null) {
                        // read vm.liveItemList.getValue()
                        liveItemListGetValue = vmLiveItemList.getValue();
                    }
                }
                // 0x1a = 0x2 | 0x8 | 0x10: a data change, a new view model or a full invalidation.
                // Example: description "A", name "B" and a resource string "R" give "A BR", with
                // one space between description and name and none before the resource text.
                if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.lifecycle.LiveData<oms.mmc.liba_power.bean.AskServiceGuideData> vmLiveItemData = null;
                    oms.mmc.liba_power.bean.AskServiceGuideData liveItemDataGetValue = null;
                    java.lang.String liveItemDataGetValueName = null;
                    if (vm != null) {
                        // read vm.liveItemData
                        vmLiveItemData = vm.getLiveItemData();
                    }
                    // Slot 1 matches case 1 in onFieldChange, so later changes to this LiveData
                    // set bit 0x2.
                    updateLiveDataRegistration(1, vmLiveItemData);

                    if (vmLiveItemData != null) {
                        // read vm.liveItemData.getValue()
                        liveItemDataGetValue = vmLiveItemData.getValue();
                    }


                    // If the view model, its LiveData or the value is null, description and name
                    // stay null, and Java string concatenation writes each of them as the text
                    // "null".
                    if (liveItemDataGetValue != null) {
                        // read vm.liveItemData.getValue().description
                        liveItemDataGetValueDescription = liveItemDataGetValue.getDescription();
                        // read vm.liveItemData.getValue().name
                        liveItemDataGetValueName = liveItemDataGetValue.getName();
                    }

                    // read vm.liveItemData.getValue().description + " "
                    java.lang.String guideViewAndLiveItemDataGetValueDescriptionAddString = liveItemDataGetValueDescription + " ";
                    // read vm.liveItemData.getValue().description + " " + vm.liveItemData.getValue().name
                    java.lang.String guideViewAndLiveItemDataGetValueDescriptionAddStringLiveItemDataGetValueName = guideViewAndLiveItemDataGetValueDescriptionAddString + liveItemDataGetValueName;
                    // read guideView.getResources()
                    guideViewAndLiveItemDataGetValueDescriptionAddStringLiveItemDataGetValueNameAddVmGuideViewGetResourcesGetStringStringLjServiceYuyintonghua = guideViewAndLiveItemDataGetValueDescriptionAddStringLiveItemDataGetValueName + guideView.getResources().getString(R.string.lj_service_yuyintonghua);
                }
        }

        // Uses the same mask as the fetch above, so the list passed here is the one just read,
        // which may be null.
        if (dirtyFlagsOrVmLiveItemListInDiff != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, liveItemListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs only under mask 0x1a, the same condition under which the text was built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guideView, guideViewAndLiveItemDataGetValueDescriptionAddStringLiveItemDataGetValueNameAddVmGuideViewGetResourcesGetStringStringLjServiceYuyintonghua);
        }
    }
}
