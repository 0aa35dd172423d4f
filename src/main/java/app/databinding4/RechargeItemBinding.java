/*
 * A concrete binding that writes a recharge product's description into descriptionView. A bit
 * mask, mDirtyFlags, records what has changed: setData sets bit 0x2 and invalidateAll sets bit
 * 0x4, and both then ask for a rebind. executeBindings later takes and clears the mask under the
 * lock and, if either bit is set, copies data.getDescription() into the view. Because the
 * constructor maps the views, clears their tags and calls invalidateAll, the first pass always
 * writes the text. setVariable sends the adapter and data ids to their setters.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class RechargeItemBinding extends RechargeCurrencyProductBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tvAmount is looked up by id, and it goes into slot 2 of the three-slot array that
        // mapBindings fills; the constructor reads slots 0 and 1 as the root layout and the
        // description view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAmount, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;

    public RechargeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[3] with views found under root; the other constructor then
        // casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RechargeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tvAmount) is handed to the superclass along with a local observable field count
        // of 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag after mapping so that it is free again; mapBindings has already used it
        // to find the view.
        this.rootLayout.setTag(null);
        this.descriptionView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.descriptionView.setTag(null);
        // setRootTag records this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings writes the description even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x2 is replaced; no change is lost,
                // because 0x4 alone already passes the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ViewKeys id selects the setter; the cast throws ClassCastException if variable has
        // the wrong type.
        if (ViewKeys.adapter == variableId) {
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (ViewKeys.data == variableId) {
            setData((oms.mmc.lib_im.bean.RechargeProductData.Normal) variable);
        }
        else {
            // Unknown ids are reported as not set and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable app.multitype.ItemAdapter Adapter) {
        // Only stores the adapter: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mAdapter, so a new adapter leaves the views as they are.
        this.mAdapter = Adapter;
    }
    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.RechargeProductData.Normal Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps any pending 0x4; for example 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the data property are notified before the rebind is requested.
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this reports that
        // nothing was handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask inside the lock, so a setData racing with this pass sets
            // a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local so that both steps below use the same object.
        oms.mmc.lib_im.bean.RechargeProductData.Normal data = mData;
        java.lang.String dataDescription = null;

        // 0x6 covers both data (0x2) and invalidate-all (0x4); after setData the mask is 0x2, and
        // 0x2 & 0x6 = 0x2, so the text is refreshed, while a mask of 0 skips the work.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null data leaves dataDescription null, and that null is passed to setText.
                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, dataDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
