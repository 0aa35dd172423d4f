/*
 * Fills a title, an optional second title and a list from a HomeResItem, using a
 * HomeResUtilAdapter for the list. There are no observable fields, so only setItem, setAdapter and
 * invalidateAll mark the binding dirty. executeBindings copies and clears mDirtyFlags, reads the
 * title, second title and resList from the item, and updates only the views whose bits are set.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding3.BindingIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResItem;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResUtilAdapter;

public class HomeResUtilBinding extends CoreBinderHomeNewRecommendUtilBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only vViewLine, slot 4, is found by id alone. Slots 1 to 3 are views with expressions and
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vViewLine, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView secondTitleView;
    @NonNull
    public final RecyclerView listView;
    /**
     * All bits start set, so the binding counts as pending until the first pass.
     */
    public long mDirtyFlags = -1L;

    public HomeResUtilBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots: root, title, second title, list and line view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeResUtilBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields; this is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.secondTitleView.setTag(null);
        this.listView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.listView.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the invalidate-all bit. Both masks 0x5 and 0x7 contain it, so a full pass
            // updates every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResItem) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResUtilAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is in both 0x5 and 0x7, so a new item rewrites the texts and resubmits the
            // list.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResUtilAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is only in 0x7, so a new adapter resubmits the list but leaves the texts
            // unchanged.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.adapter);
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
            // Copying and clearing under the lock means setters called during the pass set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondTitleValue = null;
        java.lang.String titleValue = null;
        HomeResItem mItem = this.item;
        HomeResUtilAdapter mAdapter = this.adapter;
        List resListValue = null;


        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null item, both title values stay null and are set as null text.
                if (mItem != null) {
                    // read item.title
                    titleValue = mItem.getTitle();
                    // read item.secondTitle
                    secondTitleValue = mItem.getSecondTitle();
                }
            }
            // Read whenever the outer gate passes, including adapter-only changes, because the
            // setAdapter call below needs the current list with the new adapter.
            if (mItem != null) {
                // read item.resList
                resListValue = mItem.getResList();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is decided from the same value that is then set as the text.
            CommonBindingExt.visibleForTextEmpty(this.secondTitleView, secondTitleValue);
            TextViewBindingAdapter.setText(this.secondTitleView, secondTitleValue);
            TextViewBindingAdapter.setText(this.vATvTitle, titleValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item, the list passed here is null.
            RecyclerViewExtKt.setAdapter(this.listView, mAdapter, resListValue, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
