/*
 * Binds one pay-description row: a root ConstraintLayout whose background follows a checked flag,
 * a sale-title text, title, description and three price texts, a divider and a RecyclerView fed by
 * an adapter and the item's description list. The three setters and setVariable store a value, set
 * one dirty bit under the object lock and request a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose masks match. Bit 0x8 marks a full rebind and is part
 * of every mask, so invalidateAll, called from the constructor, refreshes everything once.
 */
package app.landaren.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZPayDesAdapter;
import oms.mmc.liba_bzpp.bean.BzPayPointExtend;
import oms.mmc.liba_bzpp.holder.BzPay1Binder;

/**
 * The view fields vRvPay, vTvDes, vTvOriginalPrice, vTvPrice, vTvTitle, vTvVipPrice and vViewLine
 * and the variables mIsCheck, mItem and mAdapter come from Pay1Binding; this class adds the two
 * views the superclass constructor does not take.
 */
public class BzPayDesItemBinding extends Pay1Binding  {

    /**
     * Passed to mapBindings as null because no included layouts are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings collects no extra views by id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 1 of the mapped views; it shows the item's sale title, and
     * CommonBindingExt.visibilityForTextEmpty sets its visibility from that same text.
     */
    @NonNull
    public final TextView mboundView1;
    /**
     * Slot 0, the root; its background is swapped between two drawables according to isCheck.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    // 0x1 isCheck, 0x2 item, 0x4 adapter, 0x8 full rebind; 0x10/0x20 record the chosen background
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BzPayDesItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, one per bound view, which the next constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BzPayDesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange. Slots go to the superclass in the order it expects: 8 is the
        // RecyclerView, then 3, 4, 5, 2 and 6 are the texts, and 7 is the divider view.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings read to find the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.vRvPay.setTag(null);
        this.vTvDes.setTag(null);
        this.vTvOriginalPrice.setTag(null);
        this.vTvPrice.setTag(null);
        this.vTvTitle.setTag(null);
        this.vTvVipPrice.setTag(null);
        this.vViewLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The all-ones start value and any pending bits are
                // replaced by 0x8 alone, which is enough because every check in executeBindings
                // includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending full rebind and a single setter change both report
            // true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the BR id. The cast throws ClassCastException if a value of the wrong type
        // arrives under a known id, while null passes through.
        if (BR.isCheck == variableId) {
            setIsCheck((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((BzPay1Binder.PayItem) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((BZPayDesAdapter) variable);
        }
        else {
            // An id this layout does not use is reported with false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCheck(@Nullable Boolean IsCheck) {
        this.mIsCheck = IsCheck;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the bits,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCheck);
        // Bits set by several setters before the pass runs accumulate and are handled together.
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable BzPay1Binder.PayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, 0x2 alone matches the 0xa and 0xe masks but not 0x9, so texts,
            // visibility and the list update while the background stays.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BZPayDesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 matches only the 0xe mask, so only the RecyclerView adapter call runs, with
            // desList read from the current item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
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
            // Taken and zeroed in one locked step; the variables are then copied into locals, and
            // the whole pass uses those copies.
            mDirtyFlags = 0;
        }
        Boolean isCheck = mIsCheck;
        BzPay1Binder.PayItem item = mItem;
        BZPayDesAdapter adapter = mAdapter;
        long dirtyFlagsOrDirtyFlags = dirtyFlags & 0x9L;
        String faPrice = null;
        String title = null;
        String price3 = null;
        String price2 = null;
        String price1 = null;
        String des = null;
        String price2Final = null;
        String price1Final = null;
        String price3Final = null;
        String price2Text = null;
        String price1Text = null;
        String price3Text = null;
        List<BzPayPointExtend> desList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCheck = false;
        Drawable androidxAppCompatResourcesGetDrawableThisMboundView0ContextIsCheckMLjBzppShapePayDialogCheckMLjBzppShapePayDialogCheckNo = null;

        // 0x9 means isCheck or full rebind. safeUnbox maps a null isCheck to false, so a missing
        // value picks the lj_bzpp_shape_pay_dialog_check_no background.
        if (dirtyFlagsOrDirtyFlags != 0) {
            // read ViewDataBinding.safeUnbox(isCheck)
            androidxDatabindingViewDataBindingSafeUnboxIsCheck = ViewDataBinding.safeUnbox(isCheck);
        if((dirtyFlags & 0x9L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsCheck) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // checked or unchecked background
                androidxAppCompatResourcesGetDrawableThisMboundView0ContextIsCheckMLjBzppShapePayDialogCheckMLjBzppShapePayDialogCheckNo = androidxDatabindingViewDataBindingSafeUnboxIsCheck ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.lj_bzpp_shape_pay_dialog_check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.lj_bzpp_shape_pay_dialog_check_no);
        }
        // 0xe means item, adapter or full rebind. desList is needed by both the visibility calls
        // and the RecyclerView adapter call.
        long dirtyFlagsOrDirtyFlags_2 = dirtyFlags & 0xeL;
        if (dirtyFlagsOrDirtyFlags_2 != 0) {
                // 0xa means item or full rebind; only then are the texts read and built.
                if((dirtyFlags & 0xaL) != 0) {
                    // With a null item every string stays null, and the prices still go through
                    // priceRemove0Ext and the yen-prefix step.
                    if (item != null) {
                        // read item.des
                        des = item.getDes();
                        // read item.title
                        title = item.getTitle();
                        // read item.saleTitle
                        faPrice = item.getSaleTitle();
                        // read item.originalPrice
                        price2 = item.getOriginalPrice();
                        // read item.vipPrice
                        price1 = item.getVipPrice();
                        // read item.price
                        price3 = item.getPrice();
                    }


                    // read SuperChangeExtKt.priceRemove0Ext(price2)
                    price2Final = SuperChangeExtKt.priceRemove0Ext(price2);
                    // read SuperChangeExtKt.priceRemove0Ext(price1)
                    price1Final = SuperChangeExtKt.priceRemove0Ext(price1);
                    // read SuperChangeExtKt.priceRemove0Ext(price3)
                    price3Final = SuperChangeExtKt.priceRemove0Ext(price3);


                    // read ("¥") + (SuperChangeExtKt.priceRemove0Ext(price2))
                    price2Text = ("\u00a5") + (price2Final);
                    // read ("¥") + (SuperChangeExtKt.priceRemove0Ext(price1))
                    price1Text = ("\u00a5") + (price1Final);
                    // read ("¥") + (SuperChangeExtKt.priceRemove0Ext(price3))
                    price3Text = ("\u00a5") + (price3Final);
                }
                // Read even when only the adapter changed, so the RecyclerView gets the item's
                // current list together with the new adapter.
                if (item != null) {
                    // read item.desList
                    desList = item.getDesList();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs only when isCheck or a full rebind is pending, so an item or adapter change
            // leaves the background alone.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppCompatResourcesGetDrawableThisMboundView0ContextIsCheckMLjBzppShapePayDialogCheckMLjBzppShapePayDialogCheckNo);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            CommonBindingExt.visibilityForTextEmpty(this.mboundView1, faPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, faPrice);
            CommonBindingExt.visibleForAnyEmpty(this.vRvPay, desList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvDes, des);
            // Visibility is tested on the raw price2, not on price2Text, because price2Text always
            // starts with the yen sign and is never empty; the same holds for price1 below.
            CommonBindingExt.visibilityForTextEmpty(this.vTvOriginalPrice, price2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvOriginalPrice, price2Text);
            // setMultiTextColor receives the full yen text, the stripped price, the
            // lj_service_color_ff5e5e color and 28.0f.
            CommonBindingExt.setMultiTextColor(this.vTvPrice, price3Text, price3Final, getColorFromResource(this.vTvPrice, R.color.lj_service_color_ff5e5e), null, 28.0f, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, title);
            CommonBindingExt.visibilityForTextEmpty(this.vTvVipPrice, price1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvVipPrice, price1Text);
            CommonBindingExt.visibleForAnyEmpty(this.vViewLine, desList);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Adapter and list go in one call, so a change to either one reapplies both.
            RecyclerViewExtKt.setAdapter(this.vRvPay, adapter, desList, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Depends on no variable, so it runs only on a full rebind, after construction or
            // invalidateAll.
            CommonBindingExt.setLineForText(this.vTvOriginalPrice, 1);
        }
    }
}
