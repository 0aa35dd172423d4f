/*
 * Concrete data binding for the layout declared by BinderHomeNewRecommendRes2Binding, which is a
 * FrameLayout root holding one RecyclerView. It tracks two variables, an item and an adapter, with
 * bits 0x1 and 0x2, and uses 0x4 to force a full rebind. Each setter ORs in its bit and requests a
 * rebind. executeBindings then copies and clears the flags, reads the item's resource list, and
 * passes the adapter and that list to RecyclerViewExtKt.setAdapter. It watches no observable
 * fields, so data changes reach the views only through the setters.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding3.BindingIds;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeRes2RecommendBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResUtil2Adapter;

public class HoroscopeListBinding extends BinderHomeNewRecommendRes2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: the layout has no includes and no id-only views, so mapBindings fills
        // only the two slots requested.
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView1;

    public HoroscopeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HoroscopeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means no LiveData or observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x7 mask, so the first pass runs setAdapter.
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
        // Unknown variable ids return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((HomeRes2RecommendBinder.HomeRes2Item) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((HomeResUtil2Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeRes2RecommendBinder.HomeRes2Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable HomeResUtil2Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Even though only 0x2 is set, the shared 0x7 mask makes the next pass re-read
            // item.resList as well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed in this layout, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeRes2RecommendBinder.HomeRes2Item Item = mItem;
        List itemResList = null;
        HomeResUtil2Adapter Adapter = mAdapter;

        // 0x7 covers every bit, so any single change, such as setting only the adapter (0x2),
        // repeats the whole read-and-set sequence.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read item != null
                    boolean itemJavaLangObjectNull = false;

                    // A null item skips the read and leaves itemResList null.
                    itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {
                    // read item.resList
                    itemResList = Item.getResList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called even when the item or adapter is null, so a null list can reach setAdapter.
            RecyclerViewExtKt.setAdapter(this.mboundView1, Adapter, itemResList, null);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: adapter
        0x4L: rebind all
    flag mapping end*/
}
