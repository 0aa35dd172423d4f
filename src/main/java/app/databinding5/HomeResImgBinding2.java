/*
 * Binds a home layout with two RecyclerViews to four variables. rList and rAdapter (a multi-type
 * adapter) feed one list; list and adapter (a HomeResImgAdapter) feed the other. Each setter sets
 * one dirty bit and requests a rebind, and executeBindings then feeds only the RecyclerView whose
 * list or adapter changed. Item decorations are added only in the pass after invalidateAll, which
 * sets flag 0x10, so later data changes reuse the existing decorations.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.HomeTitleBinding;
import app.databinding3.BindingIds;
import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResImgAdapter;

public class HomeResImgBinding2 extends HomeResImgBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title include and an image view are id-only views. The two RecyclerViews sit in
        // tagged slots 1 and 2, and the root is in slot 0.
        sViewsWithIds.put(R.id.home_title_layout, 3);
        sViewsWithIds.put(R.id.ask_title_view, 4);
    }
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public HomeResImgBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeResImgBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData slots are observed; data changes arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , bindings[3] != null ? HomeTitleBinding.bind((View) bindings[3]) : null
            , (RecyclerView) bindings[1]
            );
        this.askRecyclerView.setTag(null);
        this.imgRecyclerView.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which is in every mask in executeBindings, so the
                // next pass rebinds both lists and adds the decorations.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids outside these four return false. The id named adapter expects a HomeResImgAdapter
        // here, so any other adapter type throws at the cast.
        boolean variableSet = true;
        if (BindingIds.rList == variableId) {
            setRList((List) variable);
        }
        else if (BindingIds.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((HomeResImgAdapter) variable);
        }
        else if (BindingIds.list == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRList(@Nullable List RList) {
        this.rList = RList;
        synchronized(this) {
            // Bits 0x1 and 0x2 only reach mask 0x13, so changing rList or rAdapter rebinds
            // askRecyclerView alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.rList);
        super.requestRebind();
    }
    @Override
    public void setRAdapter(@Nullable ItemAdapter RAdapter) {
        this.rAdapter = RAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable HomeResImgAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bits 0x4 and 0x8 only reach mask 0x1c, so changing adapter or list rebinds
            // imgRecyclerView alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable List list) {
        this.list = list;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // pass starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List rList = this.rList;
        ItemAdapter rAdapter = this.rAdapter;
        HomeResImgAdapter adapter1 = this.adapter;
        List list = this.list;

        // Example: setList alone sets 0x8. Since 0x8 & 0x13 is 0, this block is skipped, while 0x8
        // & 0x1c is nonzero, so the image list is rebound.
        if ((dirtyFlags & 0x13L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.askRecyclerView, rAdapter, rList, null, null, null);
        }
        // Only invalidateAll sets 0x10, so these helpers run on the first pass and again after
        // each later invalidateAll, never on data changes alone.
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.askRecyclerView, null, null, null, null, 10.0f, null, null, null, null, null, null);
            RecyclerViewExtKt.setAdapterGridDecoration(this.imgRecyclerView, 10.0f, 10.0f, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // adapter1 is the local copy of the HomeResImgAdapter; the trailing null is passed
            // unchanged.
            RecyclerViewExtKt.setAdapter(this.imgRecyclerView, adapter1, list, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rList
        flag 1 (0x2L): rAdapter
        flag 2 (0x4L): adapter
        flag 3 (0x8L): list
        flag 4 (0x10L): null
    flag mapping end*/
}
