/*
 * Binds a title text and a nested RecyclerView from three variables: an adapter, a card item whose
 * title is shown, and the list handed to the adapter. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings then applies only the parts whose mask overlaps the dirty
 * bits. The list decoration is applied only on a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardListBinder;

public class RecyclerTitleBinding extends ItemToolRainbowCard2Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id, so all three views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleView;
    public final RecyclerView recyclerView;

    // Number of Pending Local Data Bindings == 0
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): rAdapter
        flag 1 (0x2L): item
        flag 2 (0x4L): list
        flag 3 (0x8L): null
    flag mapping end*/
    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, indices 0 to 2: the root layout, the title and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false and
        // only the setters and invalidateAll cause rebinds.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, so the caller can see the variable does not belong to
        // this layout.
        if (ExtraKeys.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        }
        else if (ExtraKeys.item == variableId) {
            setItem((ToolRainbowCardListBinder.RainbowCardListItem) variable);
        }
        else if (ExtraKeys.list == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRAdapter(ItemAdapter RAdapter) {
        // Bit 0x1 falls only in mask 0xd, so a new adapter rebinds the list and leaves the title
        // alone.
        this.rAdapter = RAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setItem(ToolRainbowCardListBinder.RainbowCardListItem Item) {
        // Bit 0x2 falls only in mask 0xa, so a new item updates the title only.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }
    @Override
    public void setList(List List) {
        // Bit 0x4 is in mask 0xd alone. For example, setList gives the dirty value 0x4: 0x4 & 0xd
        // is not zero, while 0x4 & 0xa and 0x4 & 0x8 are both zero, so only setMultiAdapter
        // reruns.
        this.list = List;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter mutableRAdapter = rAdapter;
        String itemGetTitle = null;
        ToolRainbowCardListBinder.RainbowCardListItem mutableItem = item;
        List mutableList = list;

        // 0xa is the item (0x2) plus the full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                if (mutableItem != null) {
                    // read item.getTitle()
                    itemGetTitle = mutableItem.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same title goes to visibleForTextEmpty before it is set as text. When the item
            // is null, both calls get null.
            CommonBindingExt.visibleForTextEmpty(this.titleView, itemGetTitle);
            TextViewBindingAdapter.setText(this.titleView, itemGetTitle);
        }
        // 0xd is the adapter (0x1), the list (0x4) and the full invalidation (0x8), so the adapter
        // and the list are always passed together.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mutableRAdapter, mutableList, null, null, null);
        }
        // 0x8 is set only by invalidateAll, so the decoration is applied on the first binding and
        // after each later full invalidation, never from the setters.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, null, 15.0f, null, null, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
