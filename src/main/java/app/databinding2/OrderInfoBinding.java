/*
 * Shows an order's name, number and up to four more text rows. Each of six string variables sets a
 * text view, and five of them also pass their row container to
 * CommonBindingExt.visibleForTextEmpty with the same string. Each setter stores its value, ORs one
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * object lock and runs only the blocks whose mask shares a bit with them. No observable objects
 * are watched, so the views change only after a setter or invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class OrderInfoBinding extends AskBinderOrderServiceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places these two views at slots 12 and 13, past the 0 to 11 range. The indexes must
        // match the casts passed to the superclass.
        sViewsWithIds.put(R.id.vViewLine, 12);
        sViewsWithIds.put(R.id.vATvCopy, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public OrderInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 covers indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public OrderInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work.
        // Slots 13, 1, 3 and 12 go to the superclass in its parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags left by mapBindings keeps these views from being matched as
        // bound views again.
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.vATvName.setTag(null);
        this.vATvOrderNum.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every row gets its initial visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so this one bit refreshes every view.
            mDirtyFlags = 0x80L;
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
        // Unknown ids return false. A value of another type fails at the cast.
        boolean variableSet = true;
        if (BR.orderIdStr == variableId) {
            setOrderIdStr((java.lang.String) variable);
        }
        else if (BR.contentStr2 == variableId) {
            setContentStr2((java.lang.String) variable);
        }
        else if (BR.isShowIcon == variableId) {
            setIsShowIcon((java.lang.Boolean) variable);
        }
        else if (BR.contentStr3 == variableId) {
            setContentStr3((java.lang.String) variable);
        }
        else if (BR.contentStr1 == variableId) {
            setContentStr1((java.lang.String) variable);
        }
        else if (BR.contentStr4 == variableId) {
            setContentStr4((java.lang.String) variable);
        }
        else if (BR.nameStr == variableId) {
            setNameStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderIdStr(@Nullable java.lang.String OrderIdStr) {
        this.orderIdStr = OrderIdStr;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x81, which covers the order-number row container and
            // vATvOrderNum.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderIdStr);
        super.requestRebind();
    }
    @Override
    public void setContentStr2(@Nullable java.lang.String ContentStr2) {
        this.contentStr2 = ContentStr2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentStr2);
        super.requestRebind();
    }
    @Override
    public void setIsShowIcon(@Nullable java.lang.Boolean IsShowIcon) {
        // Only stores the value. executeBindings never reads isShowIcon, so no bit is set (0x4 is
        // absent from the mapping) and no rebind is requested.
        this.isShowIcon = IsShowIcon;
    }
    @Override
    public void setContentStr3(@Nullable java.lang.String ContentStr3) {
        this.contentStr3 = ContentStr3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentStr3);
        super.requestRebind();
    }
    @Override
    public void setContentStr1(@Nullable java.lang.String ContentStr1) {
        this.contentStr1 = ContentStr1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.contentStr1);
        super.requestRebind();
    }
    @Override
    public void setContentStr4(@Nullable java.lang.String ContentStr4) {
        this.contentStr4 = ContentStr4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contentStr4);
        super.requestRebind();
    }
    @Override
    public void setNameStr(@Nullable java.lang.String NameStr) {
        this.nameStr = NameStr;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.nameStr);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observable change can mark anything dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setter that runs mid-pass sets bits
            // for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals gives each variable one value for the whole pass.
        java.lang.String orderIdStr = this.orderIdStr;
        java.lang.String contentStr2 = this.contentStr2;
        java.lang.String contentStr3 = this.contentStr3;
        java.lang.String contentStr1 = this.contentStr1;
        java.lang.String contentStr4 = this.contentStr4;
        java.lang.String nameStr = this.nameStr;

        // 0xa0 = contentStr4 0x20 + all 0x80. Example: after setContentStr1("A") only bit 0x10 is
        // set. It meets only mask 0x90, so just mboundView4 and mboundView5 update and every other
        // block is skipped.
        if ((dirtyFlags & 0xa0L) != 0) {
                    CommonBindingExt.visibleForTextEmpty(this.mboundView10, contentStr4);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                    // TextViewBindingAdapter.setText returns early when the new text matches the
                    // current text, so repeated passes leave an unchanged view alone.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, contentStr4);
        }
        // 0x81 = orderIdStr 0x1 + all 0x80, the same mask as the vATvOrderNum text below.
        if ((dirtyFlags & 0x81L) != 0) {
                    CommonBindingExt.visibleForTextEmpty(this.mboundView2, orderIdStr);
        }
        // 0x90 = contentStr1 0x10 + all 0x80.
        if ((dirtyFlags & 0x90L) != 0) {
                    CommonBindingExt.visibleForTextEmpty(this.mboundView4, contentStr1);
        }
        // 0x82 = contentStr2 0x2 + all 0x80.
        if ((dirtyFlags & 0x82L) != 0) {
                    CommonBindingExt.visibleForTextEmpty(this.mboundView6, contentStr2);
        }
        // 0x88 = contentStr3 0x8 + all 0x80.
        if ((dirtyFlags & 0x88L) != 0) {
                    CommonBindingExt.visibleForTextEmpty(this.mboundView8, contentStr3);
        }
        // Each row's container call and text call share a mask, so both parts of a row always
        // update in the same pass.
        if ((dirtyFlags & 0x90L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, contentStr1);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, contentStr2);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, contentStr3);
        }
        // 0xc0 = nameStr 0x40 + all 0x80. The name has no row container, so only its text is set.
        if ((dirtyFlags & 0xc0L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvName, nameStr);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvOrderNum, orderIdStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: orderIdStr
        0x2L: contentStr2
        0x8L: contentStr3
        0x10L: contentStr1
        0x20L: contentStr4
        0x40L: nameStr
        0x80L: all (invalidateAll)
    flag mapping end*/
}
