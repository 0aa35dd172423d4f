/*
 * Binds seven values of one order row into its views. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, then refreshes only the views whose bit is set, or all of them when the invalidateAll
 * bit 0x80 is set. Each content string goes to setText on a text view, and it goes with its
 * enclosing layout to CommonBindingExt.visibleForTextEmpty. setVariable routes values by ExtraKeys
 * id to the same setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class AskOrderItemBinding extends AskOrderGiftBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource ID rather than by binding tag, each with the array slot it
        // fills. vViewLine fills slot 12 and vATvCopy fills slot 13, which are the two slots after
        // the tagged views in 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vViewLine, 12);
        sViewsWithIds.put(R.id.vATvCopy, 13);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutContent4;
    public final androidx.appcompat.widget.AppCompatTextView tvContent4;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutOrderId;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutContent1;
    public final androidx.appcompat.widget.AppCompatTextView tvContent1;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutContent2;
    public final androidx.appcompat.widget.AppCompatTextView tvContent2;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutContent3;
    public final androidx.appcompat.widget.AppCompatTextView tvContent3;

    public AskOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once into a 14-slot array and hands it to the other constructor,
        // which casts every view field out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public AskOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches. None of its values are
        // observed, so onFieldChange never has a slot to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view. Views found only by ID
        // in slots 12 and 13 have no such tag and are not touched.
        this.rootLayout.setTag(null);
        this.layoutContent4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.layoutContent4.setTag(null);
        this.tvContent4 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.tvContent4.setTag(null);
        this.layoutOrderId = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.layoutOrderId.setTag(null);
        this.layoutContent1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.layoutContent1.setTag(null);
        this.tvContent1 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvContent1.setTag(null);
        this.layoutContent2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.layoutContent2.setTag(null);
        this.tvContent2 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvContent2.setTag(null);
        this.layoutContent3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.layoutContent3.setTag(null);
        this.tvContent3 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tvContent3.setTag(null);
        this.vATvName.setTag(null);
        this.vATvOrderNum.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pushes every value, including
        // the nulls the fields start with.
        invalidateAll();
    }
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x80. Any nonzero value
     * means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 7 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
            if (oms.mmc.liba_power.ExtraKeys.orderIdStr == variableId) {
                setOrderIdStr((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.contentStr2 == variableId) {
                setContentStr2((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.isShowIcon == variableId) {
                setIsShowIcon((java.lang.Boolean) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.contentStr3 == variableId) {
                setContentStr3((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.contentStr1 == variableId) {
                setContentStr1((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.contentStr4 == variableId) {
                setContentStr4((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.nameStr == variableId) {
                setNameStr((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setContentStr1(java.lang.String ContentStr1) {
        // Stores the value before setting the bit, so the rebind that the bit triggers reads the
        // new value.
        this.mContentStr1 = ContentStr1;
        synchronized(this) {
            // contentStr1 uses bit 4 (0x10). The bit order does not follow the names, so check the
            // flag mapping at the end before changing a mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.contentStr1);
        super.requestRebind();
    }
    @Override
    public void setContentStr2(java.lang.String ContentStr2) {
        this.mContentStr2 = ContentStr2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.contentStr2);
        super.requestRebind();
    }
    @Override
    public void setContentStr3(java.lang.String ContentStr3) {
        this.mContentStr3 = ContentStr3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.contentStr3);
        super.requestRebind();
    }
    @Override
    public void setContentStr4(java.lang.String ContentStr4) {
        this.mContentStr4 = ContentStr4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.contentStr4);
        super.requestRebind();
    }
    @Override
    public void setIsShowIcon(java.lang.Boolean IsShowIcon) {
        // Only stores the value. No bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mIsShowIcon = IsShowIcon;
    }
    @Override
    public void setNameStr(java.lang.String NameStr) {
        this.mNameStr = NameStr;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.nameStr);
        super.requestRebind();
    }
    @Override
    public void setOrderIdStr(java.lang.String OrderIdStr) {
        this.mOrderIdStr = OrderIdStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.orderIdStr);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setter that runs meanwhile then sets
        // its bit for the next pass instead of losing it. The values themselves are read outside
        // the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderIdStr = this.mOrderIdStr;
        java.lang.String contentStr2 = this.mContentStr2;
        java.lang.String contentStr3 = this.mContentStr3;
        java.lang.String contentStr1 = this.mContentStr1;
        java.lang.String contentStr4 = this.mContentStr4;
        java.lang.String nameStr = this.mNameStr;

        // Each mask pairs one value's bit with 0x80. Example: after only setContentStr2,
        // dirtyFlags is 0x2. 0x2 & 0x82 is nonzero, so the second content row updates, while 0x2 &
        // 0xa0 is 0, so the fourth row is left alone.
        if ((dirtyFlags & 0xa0L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.layoutContent4, contentStr4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent4, contentStr4);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The layout and the string are handed over together, and the same string then becomes
            // the order number text.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.layoutOrderId, orderIdStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvOrderNum, orderIdStr);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.layoutContent1, contentStr1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent1, contentStr1);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.layoutContent2, contentStr2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent2, contentStr2);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.layoutContent3, contentStr3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent3, contentStr3);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // nameStr goes only to setText; no layout is passed to visibleForTextEmpty for it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvName, nameStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): orderIdStr
        flag 1 (0x2L): contentStr2
        flag 3 (0x8L): contentStr3
        flag 4 (0x10L): contentStr1
        flag 5 (0x20L): contentStr4
        flag 6 (0x40L): nameStr
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
