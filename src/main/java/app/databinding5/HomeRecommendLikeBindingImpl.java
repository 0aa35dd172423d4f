/*
 * Concrete binding for lj_core_binder_home_new_recommend_like that keeps a RecyclerView in step
 * with the item and adapter variables. setItem and setAdapter store the value, set a dirty bit
 * under the object lock and request a rebind. executeBindings later takes and clears those bits,
 * reads the item's resource list and passes the adapter and the list to the RecyclerView
 * extension. It applies the linear decoration only on a full rebind. The constructor maps the
 * three views, binds the included title and calls invalidateAll, so the first pass sets
 * everything.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.HomeTitleBinding;
import app.databinding3.BindingIds;

import oms.mmc.fortunetelling.corelibrary.R;

public class HomeRecommendLikeBindingImpl extends HomeRecommendLikeBinding {

    /**
     * Null: the included title is not mapped as an include but found by id through sViewsWithIds
     * and bound by hand in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id home_title_layout into slot 2 of the bindings array; mapBindings
        // fills slots 0 and 1 with the LinearLayoutCompat and the RecyclerView.
        sViewsWithIds.put(R.id.home_title_layout, 2);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public HomeRecommendLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a three-slot array and passes it to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeRecommendLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked; a null slot 2 leaves the title
        // binding null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? HomeTitleBinding.bind((View) bindings[2]) : null
            );
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tag is cleared once the view has been matched into its slot.
        this.linearLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-rebind bit, so the first
        // executeBindings applies both the adapter and the decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the flags: 0x4 alone passes both the 0x7 and the 0x4 checks
                // in executeBindings.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BindingIds value and returns false for ids this layout does not declare, so
        // the caller can tell that the variable was ignored.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder.HomeLikeItem) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResCardImgAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder.HomeLikeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; the field is written before the lock, and requestRebind then
            // schedules the pass that reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResCardImgAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 marks the adapter; both bits only add, so two setter calls before a pass
            // give 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so setters called during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder.HomeLikeItem Item = mItem;
        java.util.List itemResList = null;
        oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResCardImgAdapter adapter = mAdapter;

        // Any of the three bits enters here; a null item leaves itemResList null, and the null is
        // still passed on.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read Item.resList
                    itemResList = Item.getResList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, itemResList, (java.lang.Integer) null);
        }
        // Only a full rebind (0x4, as after construction or invalidateAll) applies the decoration;
        // after setItem alone the flags are 0x1, so this is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, null, 16f, null, null, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
