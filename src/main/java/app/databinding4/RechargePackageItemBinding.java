/*
 * Binds one recharge package item layout to a RechargePackage. The title, price and description
 * texts come from the package, and the description view's visibility depends on whether the
 * description is empty. setData and invalidateAll each mark a dirty bit and request a rebind, and
 * executeBindings reads the package once per pass. No fields are observed, so a change inside a
 * package that is already set appears only after setData is called again or the binding is
 * invalidated.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RechargePackageItemBinding extends app.databinding4.RecommendPackageRechargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btnSend is found by id and takes slot 4; slots 0 to 3 are the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(oms.mmc.lib_im.R.id.btnSend, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new package and 0x2 a full refresh; the constructor replaces the starting -1
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    public RechargePackageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RechargePackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields are why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDuration.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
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
        if (oms.mmc.lib_im.ViewKeys.data == variableId) {
            // The cast throws ClassCastException for a value that is not a RechargePackage; null
            // is accepted.
            setData((oms.mmc.lib_im.bean.RechargePackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.RechargePackage Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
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
            // Taking and clearing the flags in one locked step lets a setData during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        oms.mmc.lib_im.bean.RechargePackage data = this.mData;
        java.lang.String dataDescription = null;
        java.lang.CharSequence dataFormatPrice = null;
        java.lang.String dataName = null;
        boolean dataDescriptionNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no package, all three texts stay null and the description view is given
                // false.
                if (data  != null) {
                    dataFormatPrice = data.formatPrice();
                    dataDescription = data.getDescription();
                    dataName = data.getName();
                }


                // Only null or "" count as empty here. A description of " " has length 1 and
                // passes true to the visibility helper, because no trim is applied.
                if (dataDescription != null && dataDescription.length() > 0) {
                    dataDescriptionNotEmpty = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Visibility is set before the text, and both come from the same description
                // value.
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvDuration, dataDescriptionNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, dataDescription);
            // formatPrice yields a CharSequence, which is set on tvPrice as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataFormatPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
    }
}
