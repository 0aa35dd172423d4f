/*
 * Shows a recharge graphic product in a list item: the title, description and expiration text come
 * from a RechargeProductData.Graphic, and the expiration view's visibility depends on whether the
 * description has text. The constructor maps six slots, passes five views to the superclass,
 * clears their tags and calls invalidateAll for the first pass. setData marks bit 0x2 and requests
 * a rebind. executeBindings takes and clears the flags under a lock and rewrites every bound view
 * whenever bit 0x2 or 0x4 is set. setAdapter only stores the adapter and schedules nothing.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.RechargeProductData;

public class ProductGraphicItemBinding extends ImRechargeGraphicsProductBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvPrice and btnPay sit in slots 4 and 5, and executeBindings writes no value to either of
     * them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.btnPay, 5);
    }

    // views
    public final ConstraintLayout root;

    // dirty bits: 0x2 data changed, 0x4 full rebind
    public long dirtyFlags = -1;

    public ProductGraphicItemBinding(DataBindingComponent bindingComponent, View view) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ProductGraphicItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        tvDesc.setTag(null);
        tvExpirationDate.setTag(null);
        tvTitle.setTag(null);
        setRootTag(view);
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
        synchronized (this) {
            // Setting 4 alone is enough, because the 0x6 mask below accepts it, so a full rebind
            // also rewrites the data views.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setData arriving while the
            // views are being written sets a new bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // values
        String valuesDataDurationFormat = null;
        String valuesDataDescription = null;
        String valuesDataName = null;
        boolean valuesDataDescriptionLengthTagG0 = false;
        {
            final RechargeProductData.Graphic data = this.mData;

            // Runs for 0x2 or 0x4. The length check sits outside the null test on data, so a null
            // product yields a null description and a false flag.
            if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.durationFormat
                    valuesDataDurationFormat = data.getDurationFormat();
                    // read data.description
                    valuesDataDescription = data.getDescription();
                    // read data.name
                    valuesDataName = data.getName();
                }
                // read String.length()
                boolean valuesDataDescriptionLength = false;
                // Null and empty descriptions both leave the flag false. For example, "" has
                // length 0 and gives false, while "abc" has length 3 and gives true.
                if (valuesDataDescription != null) {
                    valuesDataDescriptionLength = valuesDataDescription.length() > 0;
                }
                // the expiration date is only shown when there is a description
                valuesDataDescriptionLengthTagG0 = valuesDataDescriptionLength;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, valuesDataDescription);
            // The expiration text is written whatever the visibility flag, so the view holds
            // current text even while it is hidden.
            CommonBindingExt.visible(this.tvExpirationDate, valuesDataDescriptionLengthTagG0);
            TextViewBindingAdapter.setText(this.tvExpirationDate, valuesDataDurationFormat);
            TextViewBindingAdapter.setText(this.tvTitle, valuesDataName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both the adapter id and the data id are accepted; any other id returns false.
        if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else if (ViewKeys.data == variableId) {
            setData((RechargeProductData.Graphic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(ItemAdapter adapter) {
        // No dirty bit is set, so a new adapter does not schedule executeBindings, which does not
        // read it anyway.
        this.mAdapter = adapter;
    }

    @Override
    public void setData(RechargeProductData.Graphic data) {
        this.mData = data;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites all three texts and the
            // visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
