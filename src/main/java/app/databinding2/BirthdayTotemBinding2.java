/*
 * Binds a layout with two RecyclerViews. rvLabel gets labelAdapter with labelData and is shown
 * only when that list has items; rvPickedCard gets pickedAdapter with the dec list of a
 * BirthdayTotemTuTengYuShi. Each of the four setters sets one dirty bit and requests a rebind.
 * executeBindings picks the views to touch from combinations of those bits and applies the grid
 * decorations only on a full rebind. onFieldChange returns false, so nothing is observed beyond
 * the setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.bean.BirthdayTotemTuTengYuShi;

public class BirthdayTotemBinding2 extends TotemDetailTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title and description views are mapped by id, to slots 3 and 4; slots 0 to 2
        // come from tagged views.
        sViewsWithIds.put(R.id.vATvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
    }

    // dirty bits: 0x1 labelAdapter, 0x2 labelData, 0x4 pickedAdapter, 0x8 data, 0x10 full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public BirthdayTotemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BirthdayTotemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2] /* TotemDetailTitleBinding.rvLabel */
                , (RecyclerView) bindings[1] /* TotemDetailTitleBinding.rvPickedCard */
                , (AppCompatTextView) bindings[4] /* TotemDetailTitleBinding.tvDesc */
                , (AppCompatTextView) bindings[3] /* TotemDetailTitleBinding.vATvTitle */
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        rvLabel.setTag(null);
        rvPickedCard.setTag(null);
        setRootTag(root);
        // Leaves only 0x10 set, so the first pass runs every block, including the grid
        // decorations.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ExtraKeys.labelAdapter == variableId) {
            setLabelAdapter((ItemAdapter) variable);
        } else if (ExtraKeys.labelData == variableId) {
            // Unchecked cast to List<Object>: element types are not checked here, and a value that
            // is not a List throws ClassCastException.
            setLabelData((List<Object>) variable);
        } else if (ExtraKeys.pickedAdapter == variableId) {
            setPickedAdapter((ItemAdapter) variable);
        } else if (ExtraKeys.data == variableId) {
            setData((BirthdayTotemTuTengYuShi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setLabelAdapter(@Nullable ItemAdapter labelAdapter) {
        this.mLabelAdapter = labelAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.labelAdapter);
        // notify
        super.requestRebind();
    }

    @Override
    public void setLabelData(@Nullable List labelData) {
        this.mLabelData = labelData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.labelData);
        // notify
        super.requestRebind();
    }

    @Override
    public void setPickedAdapter(@Nullable ItemAdapter pickedAdapter) {
        this.mPickedAdapter = pickedAdapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.pickedAdapter);
        // notify
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable BirthdayTotemTuTengYuShi data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.data);
        // notify
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ItemAdapter pickedAdapter = this.mPickedAdapter;
        BirthdayTotemTuTengYuShi dataData = this.mData;
        ItemAdapter labelAdapter = this.mLabelAdapter;
        boolean labelItemRVRATRVVISIBLERVLABELANDLabelAdapterNULL = false;
        List<Object> labelData = this.mLabelData;
        List dataDec = null;
        // 0x13 is labelAdapter, labelData or full rebind. The inner 0x12 test drops labelAdapter,
        // because visibility depends only on the list.
        if ((dirtyFlags & 0x13) != 0) {
            if ((dirtyFlags & 0x12) != 0) {
                // Example: a null list or a list of size 0 gives false, while a list of 3 items
                // gives true, so an empty label list leaves rvLabel passed false.
                labelItemRVRATRVVISIBLERVLABELANDLabelAdapterNULL = (labelData != null) && (labelData.size() > 0);
            }
        }
        // 0x1c is pickedAdapter, data or full rebind. dec is re-read on any of these, so
        // setPickedAdapter alone still passes the current list; with null data, dataDec stays
        // null.
        if ((dirtyFlags & 0x1c) != 0) {
            if (dataData != null) {
                dataDec = dataData.getDec();
            }
        }
        if ((dirtyFlags & 0x12) != 0) {
            CommonBindingExt.visible(rvLabel, labelItemRVRATRVVISIBLERVLABELANDLabelAdapterNULL);
        }
        if ((dirtyFlags & 0x13) != 0) {
            // Adapter and list are passed together, so changing either one resends both.
            DataBindingExt.setAdapter(rvLabel, labelAdapter, labelData, null, null);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // These run inside the 0x10 check only, so the decorations are set at construction and
            // after invalidateAll, not on each setter call.
            RecyclerViewExtKt.setAdapterGridDecoration(rvLabel, 12.0f, 12.0f, null, null);
            RecyclerViewExtKt.setAdapterGridDecoration(rvPickedCard, 18.0f, 18.0f, null, null);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            DataBindingExt.setAdapter(rvPickedCard, pickedAdapter, dataDec, null, null);
        }
    }
}
