/*
 * Concrete binding for the person-center utility layout: it shows the item's data title and feeds
 * the item's data list, with the given adapter, into the RecyclerView. setItem and setAdapter each
 * OR a dirty bit and request a rebind. executeBindings drains the flags, then derives the title
 * text, its visibility and the list from the item. The title is visible only when its trimmed text
 * is non-empty. Bit 0x4, set only by invalidateAll, also runs the list's item-animation setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.mine.person.PersonUtilAdapter;
import dramevex.plug.variables.ViewIds;

public class PersonCenterUtilImpl extends PersonCenterUtilBinding3 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by ID alone; mapBindings finds all three views from binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public PersonCenterUtilImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, title at 1, list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PersonCenterUtilImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The superclass has already assigned these two views from slots 1 and 2; only their tags
        // are cleared here.
        this.vATvTitle.setTag(null);
        this.vRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is only the full-refresh bit, and each mask in executeBindings (0x7, 0x5, 0x4)
            // includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ViewIds.item == variableId) {
            setItem((PersonUtilAdapter.UtilItem) variable);
        } else if (ViewIds.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PersonUtilAdapter.UtilItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ItemAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.adapter);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.mine.person.PersonUtilAdapter.UtilItem item = mItem;
        boolean vATvTitleVisibleClassStringItemDataTitleFalse = false;
        java.lang.String vATvTitleSetTextItemDataTitle = null;
        oms.mmc.centerservice.bean.MoreUtilData itemData = null;
        ItemAdapter adapter = this.adapter;
        java.util.List itemDataList = null;

        // 0x7 means item, adapter or full refresh; itemData is read here because both the title
        // (0x5) and the list (0x7) depend on it.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.getData()
                itemData = item.getData();
            }


            // The title depends only on the item, so after setAdapter alone (flags 0x2) this block
            // is skipped.
            if ((dirtyFlags & 0x5L) != 0) {

                // read item.data.title != null
                boolean vATvTitleSetTextItemDataTitleJavaLangNullFalse = false;



                if (itemData != null) {
                    // read item.data.title
                    vATvTitleSetTextItemDataTitle = itemData.getTitle();
                }

                // When the title is null the visibility flag stays false. Example: a title of two
                // spaces trims to an empty string of length 0, so the flag is false and the view
                // is hidden, while its text is still set to the two spaces.
                vATvTitleSetTextItemDataTitleJavaLangNullFalse = (vATvTitleSetTextItemDataTitle) != (null);
                if (vATvTitleSetTextItemDataTitleJavaLangNullFalse) {


                    // read item.data.title.trim()
                    java.lang.String itemDataTitleTrim = vATvTitleSetTextItemDataTitle.trim();
                // read item.data.title.trim().length()
                boolean vATvTitleVisibleClassStringItemDataTitleFalseJavaLangStringLength0 = false;


                vATvTitleVisibleClassStringItemDataTitleFalseJavaLangStringLength0 = ((itemDataTitleTrim).length()) > (0);


                vATvTitleVisibleClassStringItemDataTitleFalse = vATvTitleVisibleClassStringItemDataTitleFalseJavaLangStringLength0;
                }
            }


            // The list stays null when item or its data is null, and null is then passed on to
            // setAdapter.
            if (itemData != null) {
                // read item.data.list
                itemDataList = itemData.getList();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility and text change together, only on item change or full refresh.
            CommonBindingExt.visible(this.vATvTitle, vATvTitleVisibleClassStringItemDataTitleFalse);
            TextViewBindingAdapter.setText(this.vATvTitle, vATvTitleSetTextItemDataTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when the 0x4 bit is set, so after construction and after any later
            // invalidateAll.
            DataBindingExt.itemChangeAnimation(this.vRv, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Also runs when only the adapter changes, so a new adapter receives the current list.
            DataBindingExt.setAdapter(this.vRv, adapter, itemDataList, null, null);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
