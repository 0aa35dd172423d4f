/*
 * Turns four binding variables into text, colour and image on a fixed set of views. Each setter
 * records its variable as a bit in mDirtyFlags and asks for a rebind; executeBindings later takes
 * and clears those bits, computes values, and writes only the view groups whose inputs changed.
 * Bottom texts come straight from itemBottom getters. Top and right texts, colours and the bottom
 * text come from itemAdapter with item as the argument, while the centre image depends only on
 * itemAdapter and itemPosition. Setters, invalidateAll, hasPendingBindings and executeBindings
 * touch the flags only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomTextXXXXX;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.widget.ZWPanGongView;
import dramevex.plug.variables.ViewIds;

/**
 * Binds the elrevan part-top layout: fills the chart text, colours and centre image from the
 * variables set on it. The three row containers and the bottom and end text views belong to the
 * parent binding; the rest are this class's own fields.
 */
public class ElrevanPartTopBinding extends ZwPanGongBinding {

    /**
     * Passed to mapBindings as the included-layout table; null means there are no included layouts
     * to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots in the objs array to views that are found by id rather than by binding tag; the
     * tagged views fill slots 0 to 30.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three row containers take slots 31, 32 and 33, just past the tagged views, which
        // brings the total passed to mapBindings to 34.
        sViewsWithIds.put(R.id.vLLTopOne, 31);
        sViewsWithIds.put(R.id.vLlTopTwo, 32);
        sViewsWithIds.put(R.id.vLlTopThree, 33);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView vTvTop4;
    @NonNull
    public final TextView vTvTop5;
    @NonNull
    public final TextView vTvTop6;
    /**
     * The five vTvBottom* views are filled directly from itemBottom getters under mask 0x12, with
     * plain setText and no visibility change.
     */
    @NonNull
    public final TextView vTvBottomChangsheng;
    @NonNull
    public final TextView vTvBottomDaXian;
    @NonNull
    public final TextView vTvBottomBoshi;
    @NonNull
    public final TextView vTvBottomLiu;
    @NonNull
    public final TextView vTvBottomTaisui;
    /**
     * Receives the resource from itemAdapter.getCenterImg(itemPosition); it is the only view that
     * itemPosition affects.
     */
    @NonNull
    public final ImageView vIvCenter;
    /**
     * vTvTop1 to vTvTop14 each get text plus empty-text visibility from itemAdapter; of these,
     * only vTvTop11 also gets a colour.
     */
    @NonNull
    public final TextView vTvTop1;
    @NonNull
    public final TextView vTvTop2;
    @NonNull
    public final TextView vTvTop3;
    @NonNull
    public final TextView vTvTop7;
    @NonNull
    public final TextView vTvTop8;
    @NonNull
    public final TextView vTvTop9;
    @NonNull
    public final TextView vTvTop10;
    @NonNull
    public final TextView vTvTop11;
    @NonNull
    public final TextView vTvTop12;
    @NonNull
    public final TextView vTvTop13;
    @NonNull
    public final TextView vTvTop14;
    /**
     * vTvRight1 to vTvRight6 take text, colour and visibility from itemAdapter; vTvRight7 gets
     * text and visibility but no colour.
     */
    @NonNull
    public final TextView vTvRight1;
    @NonNull
    public final TextView vTvRight2;
    @NonNull
    public final TextView vTvRight3;
    @NonNull
    public final TextView vTvRight4;
    @NonNull
    public final TextView vTvRight5;
    @NonNull
    public final TextView vTvRight6;
    @NonNull
    public final TextView vTvRight7;
    // Bits: 0x1 item, 0x2 itemBottom, 0x4 itemPosition, 0x8 itemAdapter, 0x10 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 34-slot array, placing tagged views
     * by their binding index and the row containers through sViewsWithIds, before delegating to
     * the array constructor.
     */
    public ElrevanPartTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public ElrevanPartTopBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The parent receives the row containers from slots 31, 33 and 32 in that order, plus
        // three text views from slots 23, 24 and 26. The 0 is the observable local field count,
        // which matches onFieldChange never reacting.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) objs[31]
                , (android.widget.LinearLayout) objs[33]
                , (android.widget.LinearLayout) objs[32]
                , (TextView) objs[23]
                , (TextView) objs[24]
                , (TextView) objs[26]
        );
        // Each view's tag is cleared once it is stored, because the tag only served to let
        // mapBindings locate that view.
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.vIvCenter = (ImageView) objs[1];
        this.vIvCenter.setTag(null);
        this.vTvTop1 = (TextView) objs[10];
        this.vTvTop1.setTag(null);
        this.vTvTop2 = (TextView) objs[11];
        this.vTvTop2.setTag(null);
        this.vTvTop3 = (TextView) objs[12];
        this.vTvTop3.setTag(null);
        this.vTvTop4 = (TextView) objs[13];
        this.vTvTop4.setTag(null);
        this.vTvTop5 = (TextView) objs[14];
        this.vTvTop5.setTag(null);
        this.vTvTop6 = (TextView) objs[15];
        this.vTvTop6.setTag(null);
        this.vTvTop7 = (TextView) objs[16];
        this.vTvTop7.setTag(null);
        this.vTvTop8 = (TextView) objs[17];
        this.vTvTop8.setTag(null);
        this.vTvTop9 = (TextView) objs[18];
        this.vTvTop9.setTag(null);
        this.vTvTop10 = (TextView) objs[19];
        this.vTvTop10.setTag(null);
        this.vTvTop11 = (TextView) objs[2];
        this.vTvTop11.setTag(null);
        this.vTvTop12 = (TextView) objs[20];
        this.vTvTop12.setTag(null);
        this.vTvTop13 = (TextView) objs[21];
        this.vTvTop13.setTag(null);
        this.vTvTop14 = (TextView) objs[22];
        this.vTvTop14.setTag(null);
        this.vTvBottomChangsheng = (TextView) objs[25];
        this.vTvBottomChangsheng.setTag(null);
        this.vTvBottomDaXian = (TextView) objs[27];
        this.vTvBottomDaXian.setTag(null);
        this.vTvBottomBoshi = (TextView) objs[28];
        this.vTvBottomBoshi.setTag(null);
        this.vTvBottomLiu = (TextView) objs[29];
        this.vTvBottomLiu.setTag(null);
        this.vTvRight1 = (TextView) objs[3];
        this.vTvRight1.setTag(null);
        this.vTvBottomTaisui = (TextView) objs[30];
        this.vTvBottomTaisui.setTag(null);
        this.vTvRight2 = (TextView) objs[4];
        this.vTvRight2.setTag(null);
        this.vTvRight3 = (TextView) objs[5];
        this.vTvRight3.setTag(null);
        this.vTvRight4 = (TextView) objs[6];
        this.vTvRight4.setTag(null);
        this.vTvRight5 = (TextView) objs[7];
        this.vTvRight5.setTag(null);
        this.vTvRight6 = (TextView) objs[8];
        this.vTvRight6.setTag(null);
        this.vTvRight7 = (TextView) objs[9];
        this.vTvRight7.setTag(null);
        // The parent's text views come from this layout's tagged slots too, so their tags are
        // cleared here as well.
        this.vTvBottom.setTag(null);
        this.vTvEndOne.setTag(null);
        this.vTvEndTwo.setTag(null);
        // setRootTag links root to this binding. invalidateAll then schedules the first pass with
        // bit 0x10, which lies in every mask, so every view is written, with null text and 0
        // colours or resource while the variables are unset.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it, which replaces any pending bits. Nothing is lost,
     * because 0x10 appears in every mask checked by executeBindings (0x12, 0x19, 0x1c and 0x1d).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set, from field initialisation at -1 or any setter until
     * executeBindings clears the flags. No child bindings are consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by ViewIds and returns false for an unknown id without touching the flags. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ViewIds.item == variableId) {
            setItem((ZwPPALLPartTop) variable);
        } else if (ViewIds.itemBottom == variableId) {
            setItemBottom((oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomTextXXXXX) variable);
        } else if (ViewIds.itemPosition == variableId) {
            // The Integer is unboxed for the int setter, so passing null here throws
            // NullPointerException.
            setItemPosition((Integer) variable);
        } else if (ViewIds.itemAdapter == variableId) {
            setItemAdapter((oms.mmc.zwplus.widget.ZWPanGongView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 falls in masks 0x19 and 0x1d, so a change of item alone recomputes texts and colours
     * but not the centre image. Because bits are OR-ed and cleared only in executeBindings,
     * several setter calls before a pass are handled together in that one pass.
     */
    @Override
    public void setItem(@Nullable ZwPPALLPartTop Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    /**
     * Bit 0x2 falls only in mask 0x12, so it refreshes just the seven bottom and end texts.
     */
    @Override
    public void setItemBottom(@Nullable ZwPPALLBottomTextXXXXX ItemBottom) {
        this.itemBottom = ItemBottom;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.itemBottom);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls only in mask 0x1c, so it refreshes just the centre image.
     */
    @Override
    public void setItemPosition(int ItemPosition) {
        this.itemPosition = ItemPosition;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.itemPosition);
        super.requestRebind();
    }

    /**
     * Bit 0x8 falls in both 0x19 and 0x1c, so a new adapter recomputes all texts, colours and the
     * image.
     */
    @Override
    public void setItemAdapter(@Nullable ZWPanGongView ItemAdapter) {
        this.itemAdapter = ItemAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewIds.itemAdapter);
        super.requestRebind();
    }

    /**
     * The binding was built with zero observable local fields, so no field-change callback has
     * anything to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the pending bits once and then, for each group of views, computes values and writes
     * them only if that group's mask overlaps the bits. The groups are bottom texts (0x12), top
     * and right texts and colours (0x19), and the centre image (0x1c).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter running during the pass then
        // sets fresh bits and requests another pass, instead of having its bits wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so every value in this pass comes from one consistent
        // snapshot, even if a setter runs meanwhile.
        ZwPPALLPartTop item = this.item;
        ZwPPALLBottomTextXXXXX itemBottom = this.itemBottom;
        int itemPosition = this.itemPosition;
        ZWPanGongView itemAdapter = this.itemAdapter;

        // These defaults are what the views receive when their source is null: null text, and 0
        // for colour or image resource.
        int vTvRight4TopColor = 0;
        String itemBottomTaisui = null;
        String vTvTop6ItemContent = null;
        int vTvRight1TopColor = 0;
        int vTvRight2TopColor = 0;
        String vTvTop8ItemContent = null;
        String itemBottomBoshi = null;
        String vTvTop2ItemContent = null;
        int vTvRight5TopColor = 0;
        String vTvRight1ItemText = null;
        int vIvCenterItemAdapterCenterImgItemPosition = 0;
        int vTvRight6TopColor = 0;
        String itemBottomLiu = null;
        String vTvRight4ItemText = null;
        String vTvTop11ItemContent = null;
        String vTvTop3ItemContent = null;
        String vTvTop7ItemContent = null;
        String itemBottomChangsheng = null;
        String vTvRight6ItemText = null;
        String vTvTop13ItemContent = null;
        String vTvTop10ItemContent = null;
        String vTvTop14ItemContent = null;
        String vTvTop12ItemContent = null;
        int vTvRight3TopColor = 0;
        String vTvTop4ItemContent = null;
        String vTvTop9ItemContent = null;
        String vTvBottomItemText = null;
        String vTvRight5ItemText = null;
        String itemBottomDaXian = null;
        int vTvTop11TopColor = 0;
        String vTvTop5ItemContent = null;
        String vTvRight2ItemText = null;
        String itemBottomTgdz = null;
        String vTvRight3ItemText = null;
        String vTvTop1ItemContent = null;
        String vTvRight7ItemText = null;
        String itemBottomText = null;

        // 0x12 is itemBottom (0x2) plus full rebind (0x10). If itemBottom is null, all seven
        // strings stay null and are still written to their views below.
        if (((dirtyFlags & 0x12L) != 0) && (itemBottom != null)) {
            itemBottomLiu = itemBottom.getBottomText_liu();
            itemBottomChangsheng = itemBottom.getBottomText_changsheng();
            itemBottomText = itemBottom.getBottomText_text();
            itemBottomBoshi = itemBottom.getBottomText_boshi();
            itemBottomTaisui = itemBottom.getBottomText_taisui();
            itemBottomDaXian = itemBottom.getBottomText_daXian();
            itemBottomTgdz = itemBottom.getBottomText_tgdz();
        }

        // 0x1d is 0x19 OR 0x1c. For example, flags of 0x2 from setItemBottom alone give 0x2 & 0x1d
        // = 0, so no adapter call is made.
        if ((dirtyFlags & 0x1dL) != 0) {
            // item is passed to the adapter without a null check, so how a null item is handled
            // depends on ZWPanGongView.
            if (((dirtyFlags & 0x19L) != 0) && (itemAdapter != null)) {
                // The right column uses getTopText(item, n, 1) with n running 5 down to 0 for
                // vTvRight1 to vTvRight6. vTvTop1 to vTvTop6 use the same n with 2, and vTvTop7 to
                // vTvTop14 (skipping vTvTop11) use 6 down to 0 with 3. vTvTop11 takes (6, 1), and
                // vTvRight7 takes (6, 2).
                vTvRight4ItemText = itemAdapter.getTopText(item, 2, 1);
                vTvRight3ItemText = itemAdapter.getTopText(item, 3, 1);
                vTvRight5ItemText = itemAdapter.getTopText(item, 1, 1);
                vTvRight2TopColor = itemAdapter.getTopColor(item, 4);
                vTvRight1TopColor = itemAdapter.getTopColor(item, 5);
                vTvRight6ItemText = itemAdapter.getTopText(item, 0, 1);
                vTvTop2ItemContent = itemAdapter.getTopText(item, 4, 2);
                vTvTop3ItemContent = itemAdapter.getTopText(item, 3, 2);
                vTvTop4ItemContent = itemAdapter.getTopText(item, 2, 2);
                vTvTop11ItemContent = itemAdapter.getTopText(item, 6, 1);
                vTvTop6ItemContent = itemAdapter.getTopText(item, 0, 2);
                vTvRight1ItemText = itemAdapter.getTopText(item, 5, 1);
                vTvTop11TopColor = itemAdapter.getTopColor(item, 6);
                vTvRight2ItemText = itemAdapter.getTopText(item, 4, 1);
                vTvTop5ItemContent = itemAdapter.getTopText(item, 1, 2);
                vTvTop8ItemContent = itemAdapter.getTopText(item, 5, 3);
                vTvTop7ItemContent = itemAdapter.getTopText(item, 6, 3);
                vTvTop9ItemContent = itemAdapter.getTopText(item, 4, 3);
                vTvTop10ItemContent = itemAdapter.getTopText(item, 3, 3);
                vTvRight4TopColor = itemAdapter.getTopColor(item, 2);
                vTvTop13ItemContent = itemAdapter.getTopText(item, 1, 3);
                vTvTop12ItemContent = itemAdapter.getTopText(item, 2, 3);
                vTvTop14ItemContent = itemAdapter.getTopText(item, 0, 3);
                vTvTop1ItemContent = itemAdapter.getTopText(item, 5, 2);
                vTvRight7ItemText = itemAdapter.getTopText(item, 6, 2);
                vTvRight3TopColor = itemAdapter.getTopColor(item, 3);
                // This value feeds the parent's vTvBottom, the only adapter text in this group
                // written without a visibility call.
                vTvBottomItemText = itemAdapter.getBottomText(item);
                vTvRight6TopColor = itemAdapter.getTopColor(item, 0);
                vTvRight5TopColor = itemAdapter.getTopColor(item, 1);
            }
            // 0x1c is itemPosition, itemAdapter and full rebind. For example, setItemPosition(3)
            // alone gives flags 0x4: the image is recomputed and all texts are skipped.
            if (((dirtyFlags & 0x1cL) != 0) && (itemAdapter != null)) {
                vIvCenterItemAdapterCenterImgItemPosition = itemAdapter.getCenterImg(itemPosition);
            }
        }
        // The image is written even when itemAdapter is null, in which case resource 0 is passed
        // to setImageRes.
        if ((dirtyFlags & 0x1cL) != 0) {
            CommonBindingExt.setImageRes(this.vIvCenter, vIvCenterItemAdapterCenterImgItemPosition);
        }
        // For each view, the colour (where there is one) is applied first, then visibility from
        // the text, then the text itself.
        if ((dirtyFlags & 0x19L) != 0) {
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop1, vTvTop1ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop1, vTvTop1ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop2, vTvTop2ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop2, vTvTop2ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop3, vTvTop3ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop3, vTvTop3ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop4, vTvTop4ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop4, vTvTop4ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop5, vTvTop5ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop5, vTvTop5ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop6, vTvTop6ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop6, vTvTop6ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop7, vTvTop7ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop7, vTvTop7ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop8, vTvTop8ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop8, vTvTop8ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop9, vTvTop9ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop9, vTvTop9ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop10, vTvTop10ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop10, vTvTop10ItemContent);
            // vTvTop11 is the only top view given a colour, taken from getTopColor(item, 6).
            CommonBindingExt.setTextColor(this.vTvTop11, vTvTop11TopColor);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop11, vTvTop11ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop11, vTvTop11ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop12, vTvTop12ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop12, vTvTop12ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop13, vTvTop13ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop13, vTvTop13ItemContent);
            CommonBindingExt.visibilityForTextEmpty(this.vTvTop14, vTvTop14ItemContent);
            TextViewBindingAdapter.setText(this.vTvTop14, vTvTop14ItemContent);
            CommonBindingExt.setTextColor(this.vTvRight1, vTvRight1TopColor);
            CommonBindingExt.visibilityForTextEmpty(this.vTvRight1, vTvRight1ItemText);
            TextViewBindingAdapter.setText(this.vTvRight1, vTvRight1ItemText);
            CommonBindingExt.setTextColor(this.vTvRight2, vTvRight2TopColor);
            CommonBindingExt.visibilityForTextEmpty(this.vTvRight2, vTvRight2ItemText);
            TextViewBindingAdapter.setText(this.vTvRight2, vTvRight2ItemText);
            CommonBindingExt.setTextColor(this.vTvRight3, vTvRight3TopColor);
            CommonBindingExt.visibilityForTextEmpty(this.vTvRight3, vTvRight3ItemText);
            TextViewBindingAdapter.setText(this.vTvRight3, vTvRight3ItemText);
            CommonBindingExt.setTextColor(this.vTvRight4, vTvRight4TopColor);
            CommonBindingExt.visibilityForTextEmpty(this.vTvRight4, vTvRight4ItemText);
            TextViewBindingAdapter.setText(this.vTvRight4, vTvRight4ItemText);
            CommonBindingExt.setTextColor(this.vTvRight5, vTvRight5TopColor);
            CommonBindingExt.visibilityForTextEmpty(this.vTvRight5, vTvRight5ItemText);
            TextViewBindingAdapter.setText(this.vTvRight5, vTvRight5ItemText);
            CommonBindingExt.setTextColor(this.vTvRight6, vTvRight6TopColor);
            CommonBindingExt.visibilityForTextEmpty(this.vTvRight6, vTvRight6ItemText);
            TextViewBindingAdapter.setText(this.vTvRight6, vTvRight6ItemText);
            // vTvRight7 gets visibility and text only; its colour is never set by this binding.
            CommonBindingExt.visibilityForTextEmpty(this.vTvRight7, vTvRight7ItemText);
            TextViewBindingAdapter.setText(this.vTvRight7, vTvRight7ItemText);
            // vTvBottom gets plain text, so its visibility stays as the layout or parent left it.
            TextViewBindingAdapter.setText(this.vTvBottom, vTvBottomItemText);
        }
        // The bottom getters map one-to-one onto the five bottom views. tgdz goes to the parent's
        // vTvEndOne, and text goes to vTvEndTwo.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.vTvBottomChangsheng, itemBottomChangsheng);
            TextViewBindingAdapter.setText(this.vTvBottomDaXian, itemBottomDaXian);
            TextViewBindingAdapter.setText(this.vTvBottomBoshi, itemBottomBoshi);
            TextViewBindingAdapter.setText(this.vTvBottomLiu, itemBottomLiu);
            TextViewBindingAdapter.setText(this.vTvBottomTaisui, itemBottomTaisui);
            TextViewBindingAdapter.setText(this.vTvEndOne, itemBottomTgdz);
            TextViewBindingAdapter.setText(this.vTvEndTwo, itemBottomText);
        }
    }

}
