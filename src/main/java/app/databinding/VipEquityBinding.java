/*
 * Fills one VIP equity section from an item and an adapter: setItem and setAdapter store the
 * values and set dirty bits, and executeBindings reads the item's title, description, end title,
 * resource list and description list. It writes the texts, passes the lists and a
 * description-is-non-empty boolean to binding helpers for the banner block, divider and spacer,
 * switches the top block's background on that boolean, and hands the description list with the
 * adapter to the equity RecyclerView. Only the full-rebind bit rounds the root layout's corners.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import dramevex.plug.variables.ViewIds;
import oms.mmc.dramevex.plug.R;

public class VipEquityBinding extends VipCenterDetailNormalBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the banner is id-mapped; it lands in slot 9 of the ten-slot array and has no
        // expression of its own here.
        sViewsWithIds.put(R.id.vBannerRes, 9);
    }

    // views
    public final android.widget.LinearLayout layoutRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    public final View divider;
    public final androidx.recyclerview.widget.RecyclerView equityList;

    public VipEquityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public VipEquityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 2, 9, 4, 3 and 5 go to the superclass constructor; this class keeps slots 0, 1,
        // 6 and 8.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.Space) bindings[2]
                , (com.youth.banner.Banner) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Tags are cleared on every view except the banner from slot 9.
        this.blockBanner.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutTop = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.equityList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.equityList.setTag(null);
        this.titleStartSpace.setTag(null);
        this.vTvEndTitle.setTag(null);
        this.vTvTitle.setTag(null);
        this.vTvTitleDes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 (0x4) is the full-rebind bit: it satisfies both the 0x5 and 0x7 masks and is
            // the only bit that triggers the corner rounding.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than item or adapter returns false without touching state.
        if (ViewIds.item == variableId) {
            setItem((oms.mmc.mine.vip.center.detail.VipCenterDetailNormalBinder.VipCenterDetailItem) variable);
        } else if (ViewIds.adapter == variableId) {
            setAdapter((oms.mmc.mine.vip.center.detail.VipCenterDetailEquityAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(oms.mmc.mine.vip.center.detail.VipCenterDetailEquityAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // An adapter change sets only 0x2, which re-runs the RecyclerView call but skips the
            // text and background block guarded by 0x5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.adapter);
        super.requestRebind();
    }

    @Override
    public void setItem(oms.mmc.mine.vip.center.detail.VipCenterDetailNormalBinder.VipCenterDetailItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.item);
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
        java.lang.String vipCenterDetailNormalBinderVipCenterDetailItemTitle = null;
        java.util.List<oms.mmc.centerservice.bean.VipCenterNewResource> vipCenterDetailNormalBinderVipCenterDetailItemResList = null;
        java.util.List vipCenterDetailNormalBinderVipCenterDetailItemDesList = null;
        android.graphics.drawable.Drawable intCandroidGraphicsDrawableDrawableNull = null;
        oms.mmc.mine.vip.center.detail.VipCenterDetailNormalBinder.VipCenterDetailItem item = this.mItem;
        java.lang.String vipCenterDetailNormalBinderVipCenterDetailItemEndTitle = null;
        java.lang.String vipCenterDetailNormalBinderVipCenterDetailItemTitleDes = null;
        oms.mmc.mine.vip.center.detail.VipCenterDetailEquityAdapter adapter = this.mAdapter;

        boolean androidxDatabindingViewDataBindingSafeUnboxVipCenterDetailNormalBinderVipCenterDetailItemTitleDes = false;
        // Any dirty bit re-reads desList, since the RecyclerView call needs it whether the item or
        // the adapter changed; with a null item it stays null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.desList
                vipCenterDetailNormalBinderVipCenterDetailItemDesList = item.getDesList();
            }


            // On an item change or full rebind the four other properties are read; with item null
            // they all stay null.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.title
                    vipCenterDetailNormalBinderVipCenterDetailItemTitle = item.getTitle();
                    // read item.titleDes
                    vipCenterDetailNormalBinderVipCenterDetailItemTitleDes = item.getTitleDes();
                    // read item.resList
                    vipCenterDetailNormalBinderVipCenterDetailItemResList = item.getResList();
                    // read item.endTitle
                    vipCenterDetailNormalBinderVipCenterDetailItemEndTitle = item.getEndTitle();
                }
                // read item.titleDes.length()
                int vipCenterDetailNormalBinderVipCenterDetailItemTitleDesLength = 0;
                // A null titleDes counts as length 0, so null and empty both give false; for
                // example titleDes "abc" gives length 3 and true.
                if (vipCenterDetailNormalBinderVipCenterDetailItemTitleDes != null)
                    vipCenterDetailNormalBinderVipCenterDetailItemTitleDesLength = vipCenterDetailNormalBinderVipCenterDetailItemTitleDes.length();
                // read item.titleDes.length() > 0
                boolean vipCenterDetailNormalBinderVipCenterDetailItemTitleDesLengthGt0 = vipCenterDetailNormalBinderVipCenterDetailItemTitleDesLength > 0;

                if ((dirtyFlags & 0x5L) != 0) {
                    if (vipCenterDetailNormalBinderVipCenterDetailItemTitleDesLengthGt0) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // This one boolean feeds the background choice and the divider and spacer helpers,
                // so all three always follow the same condition.
                androidxDatabindingViewDataBindingSafeUnboxVipCenterDetailNormalBinderVipCenterDetailItemTitleDes = vipCenterDetailNormalBinderVipCenterDetailItemTitleDesLengthGt0;
                // read item.titleDes.length() > 0 ? title background drawable : null
                intCandroidGraphicsDrawableDrawableNull = (androidxDatabindingViewDataBindingSafeUnboxVipCenterDetailNormalBinderVipCenterDetailItemTitleDes) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutTop.getContext(), R.drawable.lj_plug_vip_shape_equity_title_bg) : null;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visibleForAnyEmpty(this.blockBanner, vipCenterDetailNormalBinderVipCenterDetailItemResList);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutTop, intCandroidGraphicsDrawableDrawableNull);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.divider, androidxDatabindingViewDataBindingSafeUnboxVipCenterDetailNormalBinderVipCenterDetailItemTitleDes);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.titleStartSpace, androidxDatabindingViewDataBindingSafeUnboxVipCenterDetailNormalBinderVipCenterDetailItemTitleDes);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vTvEndTitle, vipCenterDetailNormalBinderVipCenterDetailItemEndTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvEndTitle, vipCenterDetailNormalBinderVipCenterDetailItemEndTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, vipCenterDetailNormalBinderVipCenterDetailItemTitle);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vTvTitleDes, vipCenterDetailNormalBinderVipCenterDetailItemTitleDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitleDes, vipCenterDetailNormalBinderVipCenterDetailItemTitleDes);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, so the 12f rounding happens on the initial pass and after
            // invalidateAll, not on item or adapter changes.
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.layoutRoot, 12f);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives whatever desList was read, null when item is null; the last argument is
            // always null.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.equityList, adapter, vipCenterDetailNormalBinderVipCenterDetailItemDesList, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.titleDes.length() > 0 is false
        flag 4 (0x10L): item.titleDes.length() > 0 is true
    flag mapping end*/
}
