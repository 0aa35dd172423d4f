/*
 * Binds one list item of up to three cards to seven views: a root layout plus an image and a title
 * for each card, all filled from the explain list inside the item's data. Setting the item marks
 * bit 0x1 of mDirtyFlags and requests a rebind, while invalidateAll, called at the end of
 * construction, sets the flags to 0x2. executeBindings takes and clears the flags under the lock,
 * reads the item chain only when either bit is set, and applies rounded corners only on a full
 * invalidation. No observable fields are registered, so later changes inside the item reach the
 * views only through another setItem call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.bean.OhCardExplainData;
import oms.mmc.liba_power.bean.OhCardResultData;
import oms.mmc.liba_power.tool.adapter.OhCardBinder;

public class OhCardItemBinding extends OhCardBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the item changed and 0x2 means every binding must be reapplied; the
     * constructor replaces the initial value with 0x2 through invalidateAll, and any nonzero value
     * makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView cardImage1;
    public final AppCompatTextView cardTitle1;
    public final AppCompatImageView cardImage2;
    public final AppCompatTextView cardTitle2;
    public final AppCompatImageView cardImage3;
    public final AppCompatTextView cardTitle3;

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // this pass sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OhCardBinder.OhCardItem item = this.item;
        OhCardResultData itemData = null;
        List<OhCardExplainData> itemDataOhCardExplain = null;
        java.lang.String itemDataOhCardExplain1Name = null;
        java.lang.String itemDataOhCardExplain1Image = null;
        java.lang.String itemDataOhCardExplain2Image = null;
        java.lang.String itemDataOhCardExplain3Image = null;
        java.lang.String itemDataOhCardExplain2Name = null;
        java.lang.String itemDataOhCardExplain3Name = null;
        OhCardExplainData itemDataOhCardExplain2 = null;
        OhCardExplainData itemDataOhCardExplain3 = null;
        OhCardExplainData itemDataOhCardExplain1 = null;

        // 0x3 covers both bits, so the reads run after setItem and after invalidateAll; a null
        // item or null data leaves every name and image null, and the views are then given null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read this.item.data
                    itemData = item.getData();
                }


                if (itemData != null) {
                    // read this.item.data.ohCardExplain
                    itemDataOhCardExplain = itemData.getOhCardExplain();
                }
                // The list is read at indexes 0, 1 and 2 only where the list is long enough; a
                // missing position leaves that entry null.
                if (itemDataOhCardExplain != null) {
                    // read this.item.data.ohCardExplain[1]
                    itemDataOhCardExplain1 = itemDataOhCardExplain.size() > 1 ? itemDataOhCardExplain.get(1) : null;
                    // read this.item.data.ohCardExplain[0]
                    itemDataOhCardExplain2 = itemDataOhCardExplain.size() > 0 ? itemDataOhCardExplain.get(0) : null;
                    // read this.item.data.ohCardExplain[2]
                    itemDataOhCardExplain3 = itemDataOhCardExplain.size() > 2 ? itemDataOhCardExplain.get(2) : null;
                }


                if (itemDataOhCardExplain1 != null) {
                    // read this.item.data.ohCardExplain[1].name
                    itemDataOhCardExplain1Name = itemDataOhCardExplain1.getName();
                    // read this.item.data.ohCardExplain[1].image
                    itemDataOhCardExplain1Image = itemDataOhCardExplain1.getImage();
                }
                if (itemDataOhCardExplain2 != null) {
                    // read this.item.data.ohCardExplain[0].image
                    itemDataOhCardExplain2Image = itemDataOhCardExplain2.getImage();
                    // read this.item.data.ohCardExplain[0].name
                    itemDataOhCardExplain2Name = itemDataOhCardExplain2.getName();
                }
                if (itemDataOhCardExplain3 != null) {
                    // read this.item.data.ohCardExplain[2].name
                    itemDataOhCardExplain3Name = itemDataOhCardExplain3.getName();
                    // read this.item.data.ohCardExplain[2].image
                    itemDataOhCardExplain3Image = itemDataOhCardExplain3.getImage();
                }
        }
        // Rounding depends on bit 0x2 alone, so it runs on the first pass after construction or
        // invalidateAll and not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindingExt.setRound(this.cardImage1, 10.0f);
            CommonBindingExt.setRound(this.cardImage2, 10.0f);
            CommonBindingExt.setRound(this.cardImage3, 10.0f);
        }
        // Card 1 shows list index 0, card 2 index 1 and card 3 index 2; with a two-entry list,
        // card 3 gets a null image and a null title.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingExt.loadImage((ImageView) this.cardImage1, itemDataOhCardExplain2Image, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.cardTitle1, itemDataOhCardExplain2Name);
            CommonBindingExt.loadImage((ImageView) this.cardImage2, itemDataOhCardExplain1Image, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.cardTitle2, itemDataOhCardExplain1Name);
            CommonBindingExt.loadImage((ImageView) this.cardImage3, itemDataOhCardExplain3Image, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.cardTitle3, itemDataOhCardExplain3Name);
        }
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
    public OhCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the seven tagged views into an array indexed 0 to 6, which the next
        // constructor casts in that order; includes and sViewsWithIds are null because no view is
        // found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public OhCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this binding is observed.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's tag, which mapBindings used to find it, is cleared once the view is stored
        // in its field.
        this.rootLayout.setTag(null);
        this.cardImage1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.cardImage1.setTag(null);
        this.cardTitle1 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.cardTitle1.setTag(null);
        this.cardImage2 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.cardImage2.setTag(null);
        this.cardTitle2 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.cardTitle2.setTag(null);
        this.cardImage3 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.cardImage3.setTag(null);
        this.cardTitle3 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.cardTitle3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell that this layout has no such variable.
        if (BR.item == variableId) {
            setItem((OhCardBinder.OhCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(OhCardBinder.OhCardItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
