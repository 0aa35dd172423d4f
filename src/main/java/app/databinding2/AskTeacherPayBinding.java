/*
 * Generated data binding for a pay row that fills four text views from an AskTeacherPayItem and a
 * price view from a price string. Each setter records which input changed as a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. Bit 0x1 means item changed, 0x2 means priceStr changed and 0x4
 * forces everything; invalidateAll sets 0x4 at the end of construction so the first pass fills
 * every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.AskTeacherPayBinder;
import oms.mmc.liba_power.bean.ConnectProductRecommend;

public class AskTeacherPayBinding extends TeacherPayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that have ids but no expressions, mapped to their slots in the bindings array that
     * mapBindings fills. Slots 0 to 5 hold the root and the text views set from data.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_view, 6);
        sViewsWithIds.put(R.id.pay_recycler_view, 7);
        sViewsWithIds.put(R.id.call_view, 8);
    }
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView footTitleView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView footDescView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1;
    public AskTeacherPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects nine view slots from the root, matching the indices read in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    public AskTeacherPayBinding(@Nullable DataBindingComponent bindingComponent, View root, @androidx.annotation.NonNull
    Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each bound view's tag is reset to null once mapBindings has collected it.
        this.descView.setTag(null);
        this.footTitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.footTitleView.setTag(null);
        this.footDescView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.footDescView.setTag(null);
        this.priceView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.priceView.setTag(null);
        this.parentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings sets every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Returns true only for the two variable ids this layout declares; any other id leaves the
        // binding unchanged and returns false.
        if (ExtraKeys.item == variableId) {
            setItem((AskTeacherPayBinder.AskTeacherPayItem) variable);
        }
        else if (ExtraKeys.priceStr == variableId) {
            setPriceStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AskTeacherPayBinder.AskTeacherPayItem Item) {
        this.item = Item;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }
    @Override
    public void setPriceStr(@Nullable java.lang.String PriceStr) {
        this.priceStr = PriceStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ExtraKeys.priceStr);
        super.requestRebind();
    }

    /**
     * The super call passes a local field count of 0, so no observable field is registered and no
     * field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only this snapshot is used below, so bits set while this method runs are left for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_power.bean.ConnectProductRecommend.ProductRecommend<oms.mmc.centerservice.bean.AskPayBean> itemAskTeacherGraphic = null;
        AskTeacherPayBinder.AskTeacherPayItem Item = item;
        ConnectProductRecommend.Foot itemAskTeacherGraphicFoot = null;
        java.lang.String itemAskTeacherGraphicTitle = null;
        java.lang.String itemAskTeacherGraphicDesc = null;
        java.lang.String itemAskTeacherGraphicFootTitle = null;
        java.lang.String itemAskTeacherGraphicFootDesc = null;
        java.lang.String javaLangStringPriceStrSlashEtc = null;
        java.lang.String priceStrSlashEtc = null;
        java.lang.String priceStr = this.priceStr;

        // 0x5 is the item bit plus the invalidate-all bit. The item is read through a null-safe
        // chain: a null item, graphic or foot leaves the matching strings null, and those null
        // values are then written to the text views.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    itemAskTeacherGraphic = Item.getAskTeacherGraphic();
                }
                if (itemAskTeacherGraphic != null) {
                    itemAskTeacherGraphicTitle = itemAskTeacherGraphic.getTitle();
                    itemAskTeacherGraphicDesc = itemAskTeacherGraphic.getDesc();
                    itemAskTeacherGraphicFoot = itemAskTeacherGraphic.getFoot();
                }
                if (itemAskTeacherGraphicFoot != null) {
                    itemAskTeacherGraphicFootDesc = itemAskTeacherGraphicFoot.getDesc();
                    itemAskTeacherGraphicFootTitle = itemAskTeacherGraphicFoot.getTitle();
                }
        }
        // 0x6 is the priceStr bit plus the invalidate-all bit. For priceStr "9.9" the text becomes
        // "¥9.9/分钟". A null priceStr yields "¥null/分钟", because string concatenation prints null
        // as "null".
        if ((dirtyFlags & 0x6L) != 0) {



                    // read ('¥') + (PriceStr)
                    priceStrSlashEtc = ("¥") + (priceStr);


                    // read ('¥') + (PriceStr) + ("/分钟")
                    javaLangStringPriceStrSlashEtc = (priceStrSlashEtc) + ("/分钟");
        }
        // Uses the same mask as the item computation above, so these views are written only when
        // their strings were just rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.descView, itemAskTeacherGraphicDesc);
            TextViewBindingAdapter.setText(this.footTitleView, itemAskTeacherGraphicFootTitle);
            TextViewBindingAdapter.setText(this.footDescView, itemAskTeacherGraphicFootDesc);
            TextViewBindingAdapter.setText(this.titleView, itemAskTeacherGraphicTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The full text and the bare priceStr go to setMultiTextColor, together with the color
            // read from R.color.lj_service_color_f6d6a9 and the value 19.0f.
            CommonBindingExt.setMultiTextColor(this.priceView, javaLangStringPriceStrSlashEtc, priceStr, getColorFromResource(priceView, R.color.lj_service_color_f6d6a9), null, 19.0f, null, null, null);
        }
    }
}
