/*
 * Binds an AnchorMeal, a label ItemAdapter and an isFirstMeal flag to a meal card whose views are
 * held by ToolDetailMealBinding, plus the root ConstraintLayout. Each setter stores its value,
 * sets its own dirty bit under the lock and requests a rebind. executeBindings snapshots and
 * clears the bits, reads only the bean fields those bits need, and then updates groups of views by
 * mask. Setup that does not depend on data (the label grid decoration and the text-line style on
 * the original price) runs only on the invalidate-all pass that the constructor starts.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.DataBindingIds;
import oms.mmc.centerservice.R;

public class AnchorMealItemBinding extends ToolDetailMealBinding   {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // This is slot 9 of the ten mapped slots, and it is passed first to the superclass
        // constructor as the buy button.
        VIEWS_WITH_IDS.put(R.id.btnBuy, 9);
    }

    public final ConstraintLayout rootLayout;

    public AnchorMealItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    public AnchorMealItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // These fields are assigned by the superclass constructor from the slots above, so their
        // tags can only be cleared after super returns.
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvLabel.setTag(null);
        this.tvAmount.setTag(null);
        this.tvAnchorName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLabel.setTag(null);
        this.tvOriginAmount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        // This replaces the all-ones initial value with just 0x8; every mask tested in
        // executeBindings includes 0x8, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves state untouched and returns false; a value of the wrong type for a
        // known id throws ClassCastException from the cast.
        if (DataBindingIds.data == variableId) {
            setData((oms.mmc.centerservice.bean.AnchorMeal) variable);
        } else if (DataBindingIds.labelAdapter == variableId) {
            setLabelAdapter((ItemAdapter) variable);
        } else if (DataBindingIds.isFirstMeal == variableId) {
            setIsFirstMeal((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty bits: 0x1 data, 0x2 labelAdapter, 0x4 isFirstMeal, 0x8 invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setData(oms.mmc.centerservice.bean.AnchorMeal Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.data);
        super.requestRebind();
    }
    @Override
    public void setIsFirstMeal(Boolean isFirstMeal) {
        this.isFirstMeal = isFirstMeal;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.isFirstMeal);
        super.requestRebind();
    }
    @Override
    public void setLabelAdapter(ItemAdapter LabelAdapter) {
        this.labelAdapter = LabelAdapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.labelAdapter);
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
            // Taking and zeroing the flags in one locked step lets a setter called mid-pass set a
            // new bit and schedule another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence dataFormatAmount = null;
        java.lang.String dataTitle = null;
        List<String> dataAnchorLabel = null;
        java.lang.String dataDec = null;
        oms.mmc.centerservice.bean.AnchorMeal.Anchor dataAnchor = null;
        java.lang.String dataAnchorNickname = null;
        java.lang.String dataAvatar = null;
        oms.mmc.centerservice.bean.AnchorMeal data = this.data;
        ItemAdapter LabelAdapter = this.labelAdapter;
        java.lang.CharSequence dataFormatOriginAmount = null;
        java.lang.Boolean isFirstMeal = this.isFirstMeal;
        boolean isFirstMealJavaLangBooleanFalseIsFirstMeal = false;

        // 0xb is data, labelAdapter and invalidate-all: the anchor and its label list are needed
        // whenever either the adapter or the data changes.
        if ((dirtyFlags & 0xbL) != 0) {
            // The text values come only from data or a full invalidate, so a change to
            // labelAdapter alone skips these reads.
            if ((dirtyFlags & 0x9L) != 0) {
                if (data != null) {
                    // read data.formatAmount
                    dataFormatAmount = data.formatAmount();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.dec
                    dataDec = data.getDec();
                    // read data.formatOriginAmount
                    dataFormatOriginAmount = data.formatOriginAmount();
                }
            }
            // read data.anchor
            dataAnchor = data != null ? data.getAnchor() : null;

            // The anchor is read outside the 0x9 check because the label list below needs it even
            // when only the adapter changed.
            if ((dirtyFlags & 0x9L) != 0) {
                if (dataAnchor != null) {
                    // read data.anchor.nickname
                    dataAnchorNickname = dataAnchor.getNickname();
                    // read data.anchor.avatar
                    dataAvatar = dataAnchor.getAvatar();
                }
            }
            // read data.anchor.label
            dataAnchorLabel = dataAnchor != null ? dataAnchor.getLabel() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null isFirstMeal leaves the flag false; for example, setIsFirstMeal(null) passes
            // false to visible for both tvLabel and tvOriginAmount.
            if (isFirstMeal != null) {
                // read safeUnbox(isFirstMeal)
                isFirstMealJavaLangBooleanFalseIsFirstMeal = ViewDataBinding.safeUnbox(isFirstMeal);
            }
        }
        // If data or its anchor is null, every value here stays null and is still passed to the
        // adapters, rather than the writes being skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadCircleImage(this.ivAvatar, dataAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, dataFormatAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnchorName, dataAnchorNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginAmount, dataFormatOriginAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        // Trace for a labelAdapter-only change: bit 0x2 hits 0xb but not 0x9, so the avatar and
        // text views are untouched and only rvLabel gets the new adapter with the current anchor
        // labels.
        if ((dirtyFlags & 0xbL) != 0) {
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.rvLabel, LabelAdapter, dataAnchorLabel, null, null);
        }
        // Only the full invalidate reaches here, so the grid decoration call with 6f and the
        // text-line setting on tvOriginAmount run once per invalidateAll, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterGridDecoration(this.rvLabel, 6f, null, null, null);
            oms.mmc.centerservice.util.CommonBindingExt.setTextLine(this.tvOriginAmount, true, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvLabel, isFirstMealJavaLangBooleanFalseIsFirstMeal);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvOriginAmount, isFirstMealJavaLangBooleanFalseIsFirstMeal);
        }
    }
}
