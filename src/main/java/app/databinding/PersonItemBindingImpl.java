/*
 * Concrete binding for a section row with a title and two RecyclerViews, driven by a UtilSection
 * item and two ItemAdapter variables. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies the property and requests a rebind. executeBindings later snapshots and clears the bits
 * and uses masks to redo only the affected work. The 0x8 bit, set only by invalidateAll, also
 * triggers setup of change animations and the grid decoration. Every read of the item and its
 * lists tolerates null, leaving the title and lists null and the size flags false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.multitype.ItemAdapter;
import dramevex.plug.variables.ViewIds;

public class PersonItemBindingImpl extends PersonCenterUtilBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so mapBindings locates the bound views by their binding tags. Four slots
     * cover the root and three views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PersonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PersonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes localFieldCount 0 because nothing observable is registered. The two RecyclerViews
        // come from slots 3 and 2, and swapping those indices would still compile.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.buttonList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vATvTitle.setTag(null);
        this.vRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x8 is set. Every mask in executeBindings includes it,
                // so all steps run on the next pass.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A wrongly typed value throws
        // ClassCastException at the cast, and an unknown id returns false without storing
        // anything.
        if (ViewIds.buttonAdapter == variableId) {
            setButtonAdapter((ItemAdapter) variable);
        }
        else if (ViewIds.item == variableId) {
            setItem((oms.mmc.mine.person.PersonUtilSectionAdapter.UtilSection) variable);
        }
        else if (ViewIds.gridAdapter == variableId) {
            setGridAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonAdapter(@Nullable ItemAdapter ButtonAdapter) {
        this.mButtonAdapter = ButtonAdapter;
        synchronized(this) {
            // Bit 0x1 marks the button adapter. Only the 0xb mask includes it, so only the button
            // list's adapter is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.buttonAdapter);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable oms.mmc.mine.person.PersonUtilSectionAdapter.UtilSection Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item. Masks 0xe, 0xa and 0xb all include it, so the title, both
            // lists and both visibility checks are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }
    @Override
    public void setGridAdapter(@Nullable ItemAdapter GridAdapter) {
        this.mGridAdapter = GridAdapter;
        synchronized(this) {
            // Bit 0x4 marks the grid adapter. Only the 0xe mask includes it, so only the grid's
            // adapter is set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.gridAdapter);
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
            // Copies and clears the flags under the lock, so setters arriving during this pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter ButtonAdapter = mButtonAdapter;
        java.lang.String ItemTitle = null;
        java.util.List<oms.mmc.centerservice.bean.MoreUtilDes> ItemButtonList = null;
        boolean ItemGridListSizeInt0 = false;
        oms.mmc.mine.person.PersonUtilSectionAdapter.UtilSection Item = mItem;
        boolean buttonListBGetSizeT0 = false;
        java.util.List<oms.mmc.centerservice.bean.MoreUtilDes> ItemGridList = null;
        ItemAdapter GridAdapter = mGridAdapter;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xe covers the item, the grid adapter and a full rebind, which is everything
                // that needs the grid list. For example, flags 0x4 read gridList here but skip the
                // size check, because 0x4 & 0xa is 0.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (Item != null) {
                            // read item.gridList
                            ItemGridList = Item.getGridList();
                        }

                        // The size check runs only when visibility will be applied under 0xa. A
                        // null list leaves the flag false.
                        if (((dirtyFlags & 0xaL) != 0) && (ItemGridList != null)) {
                                // read !item.gridList.isEmpty()
                                ItemGridListSizeInt0 = (ItemGridList.size() > 0);
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {

                        if (Item != null) {
                            // read item.title
                            ItemTitle = Item.getTitle();
                        }
                }
                // 0xb covers the button adapter, the item and a full rebind. With flags 0x1 the
                // list is read for setAdapter, while visibility and title stay untouched because
                // 0x1 & 0xa is 0.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (Item != null) {
                            // read item.buttonList
                            ItemButtonList = Item.getButtonList();
                        }

                        if (((dirtyFlags & 0xaL) != 0) && (ItemButtonList != null)) {
                                // read !item.buttonList.isEmpty()
                                buttonListBGetSizeT0 = (ItemButtonList.size() > 0);
                        }
                }
        }
        // This bit is set only through invalidateAll. The setup therefore runs on the first pass
        // after construction and after any later invalidateAll, not on ordinary setter changes.
        if ((dirtyFlags & 0x8L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.itemChangeAnimation(this.buttonList, null);
            // The grid decoration goes only on buttonList, while vRv gets just the change
            // animation.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterGridDecoration(this.buttonList, 20f, 10f, null, null);
            oms.mmc.centerservice.ext.DataBindingExt.itemChangeAnimation(this.vRv, null);
        }
        // Visibility and title depend only on the item, so this block runs for bit 0x2 or a full
        // rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.buttonList, buttonListBGetSizeT0);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vATvTitle, ItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, ItemTitle);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vRv, ItemGridListSizeInt0);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Hands the adapter and the item's button list to setAdapter together, so a change to
            // either one sets both again. A null item passes a null list.
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.buttonList, ButtonAdapter, ItemButtonList, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Same pairing for the grid: a new grid adapter or a new item sets both the adapter
            // and the grid list.
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.vRv, GridAdapter, ItemGridList, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonAdapter
        flag 1 (0x2L): item
        flag 2 (0x4L): gridAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
