/*
 * Binds one expandable day section: a title, an arrow icon and a nested list, all driven by a
 * BzMarriageContentDayBinder.Item and an ItemAdapter. Setting the item or the adapter marks a bit
 * in mDirtyFlags and requests a rebind. executeBindings takes the bits under the lock, updates the
 * title, arrow and list visibility from the item, rebuilds the list adapter, and styles the root
 * background once per full invalidation. Nothing is observed, so edits inside the same item show
 * only after setItem or invalidateAll.
 */
package app.landaren.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.holder.BzMarriageContentDayBinder;
import oms.mmc.liba_bzpp.holder.MarriageDayDetailBinder;
import app.multitype.ItemAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class MarriageContentDayBinding2 extends MarriageContentDayBinding {

    /**
     * Both null, so mapBindings uses only tagged views and no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivArrow;
    // dirty flag
    public long mDirtyFlags = -1L;

    public MarriageContentDayBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 tagged views; bindings is indexed by tag number, 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MarriageContentDayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed; bindings[3] is the list handed to the
        // superclass.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            );
        this.contentRecyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.ivArrow = (AppCompatImageView) bindings[2];
        this.ivArrow.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        BzMarriageContentDayBinder.Item item = this.mItem;
        // rAdapter
        ItemAdapter rAdapter = this.mRAdapter;
        // item != null ? item.contentList : null
        List<MarriageDayDetailBinder.MarriageDayDetailItem> itemContentList = null;
        // item != null ? item.title : null
        String itemTitle = null;
        // arrow pointing up when expanded, down otherwise
        Drawable itemExpandAndroidxDatabindingViewDataBindingSafeUnboxItemExpandGetDrawableIvArrowGetContextR = null;
        // item.expand
        boolean itemExpand = false;

        // 0x7 covers item, adapter and invalidation, so any setter reaches this block.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means item or full invalidation. A null item leaves expand false and title null,
            // which selects the down arrow and clears the title.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemExpand = item.isExpand();
                    itemTitle = item.getTitle();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemExpand) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // Drawables are resolved from ivArrow's context on every such pass. expand true
                // picks service_icon_up3, false picks service_icon_down3.
                itemExpandAndroidxDatabindingViewDataBindingSafeUnboxItemExpandGetDrawableIvArrowGetContextR = itemExpand ? AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.service_icon_up3) : AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.service_icon_down3);
            }
            // Read outside the 0x5 block, so an adapter-only change (0x2) still passes the current
            // item's content list to setMultiAdapter.
            if (item != null) {
                itemContentList = item.getContentList();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.contentRecyclerView, rAdapter, itemContentList, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only 0x4 reaches this, so the shape background is applied on the first pass and
            // after invalidateAll, never on item or adapter changes. Its colors and sizes are
            // constants.
            CommonBindingExt.setBindShapeBg(this.rootLayout, null, "#FAEBDE", 10.0F, 0.8F, null, "#D39864");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Two calls set the list's visibility in turn, and the expand flag is applied second.
            // A collapsed item therefore passes false to visible even when its list has entries.
            CommonBindingExt.visibleForAnyEmpty(this.contentRecyclerView, itemContentList);
            CommonBindingExt.visible(this.contentRecyclerView, itemExpand);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, itemExpandAndroidxDatabindingViewDataBindingSafeUnboxItemExpandGetDrawableIvArrowGetContextR);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x4 sits in both masks, so nothing pending is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so there is never a field change to report.
        return false;
    }

    @Override
    public void setItem(BzMarriageContentDayBinder.Item item) {

        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 drives the title, arrow, visibility and content list. Only the reference is
            // stored, so edits made to the item later need another setItem to show.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.item);
        super.requestRebind();
    }

    @Override
    public void setRAdapter(ItemAdapter rAdapter) {

        this.mRAdapter = rAdapter;
        synchronized (this) {
            // Bit 0x2 reaches only the 0x7 block, which rebinds the list with the current item's
            // content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.rAdapter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for item and rAdapter. A value of the wrong type for either id fails
        // at the cast.
        boolean variableSet = true;
        if (oms.mmc.liba_bzpp.BR.item == variableId) {
            setItem((BzMarriageContentDayBinder.Item) variable);
        } else if (oms.mmc.liba_bzpp.BR.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
