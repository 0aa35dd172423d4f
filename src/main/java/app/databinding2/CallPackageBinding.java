/*
 * Binds one call package offer, a ConnectProductRecommend.CallPackageData, to text views for
 * description, name, price, discount and effect duration. setData stores the object, raises dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets the flags to 0x2. executeBindings takes
 * and clears the flags under the object lock. If either bit is set, it reads every field of the
 * data and writes all five texts plus two visibility states. setVariable accepts only
 * ExtraKeys.data.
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
import oms.mmc.liba_power.bean.ConnectProductRecommend;

public class CallPackageBinding extends LjAskBinderTeacherMealBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btnToPay is found by id and placed in slot 6 of the mapped view array, which the
        // constructor passes to the parent as its first view.
        sViewsWithIds.put(R.id.btnToPay, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 7 slots. Slot 0 is the root layout, slots 1 to 5 are views marked in the
     * layout for binding, and slot 6 comes from the id table above.
     */
    public CallPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CallPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout's binding markers in the view tags are only needed by mapBindings, so they
        // are cleared once the references are held.
        this.rootLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvEffect.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings pass, with flag 0x2 set, writes every view
        // even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x2 alone already passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed; the starting value of -1 also counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding ignored it. A value of the
        // wrong type for ExtraKeys.data fails at the cast.
        if (ExtraKeys.data == variableId) {
            setData((ConnectProductRecommend.CallPackageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ConnectProductRecommend.CallPackageData Data) {
        this.mData = Data;
        synchronized(this) {
            // Uses the same lock that executeBindings holds to read and clear the flags, so a
            // change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.data);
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
            // Copying and zeroing the flags in one locked step means updates arriving after this
            // point set bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectProductRecommend.CallPackageData data = this.mData;
        java.lang.String dataGetEffectDurationFormat = null;
        java.lang.String tvEffectResourcesGetStringLjServiceEffectDateDataGetEffectDurationFormat = null;
        java.lang.String dataAmountFormat = null;
        java.lang.String dataDescription = null;
        java.lang.String tvDiscountJavaLangObjectNull = null;
        java.lang.Float dataDiscount = null;
        java.lang.String dataName = null;
        boolean zToBoolean = false;
        boolean zToBoolean1 = false;
        java.lang.String tvEffectResourcesGetStringLjServiceEffectDateDataGetEffectDurationFormatJavaLangString = null;
        int roomType = 0;
        float dataDiscountValue = 0f;

        // Mask 0x3 covers the data bit and the invalidate-all bit. When data is null every read
        // below is skipped, and the description, name and price views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.effectDurationFormat
                    dataGetEffectDurationFormat = data.getEffectDurationFormat();
                    // read data.discount
                    dataDiscount = data.getDiscount();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                    // read data.amountFormat
                    dataAmountFormat = data.amountFormat();
                }


                // read tvEffect.getResources().getString(R.string.lj_service_effect_date) + data.getEffectDurationFormat()
                tvEffectResourcesGetStringLjServiceEffectDateDataGetEffectDurationFormat = tvEffect.getResources().getString(R.string.lj_service_effect_date) + dataGetEffectDurationFormat;
                // read data.discount + "折"
                tvDiscountJavaLangObjectNull = dataDiscount + "折";
                // unbox data.discount, 0 when null
                dataDiscountValue = safeUnbox(dataDiscount);
                // read data.effectDurationFormat.length()
                roomType = dataGetEffectDurationFormat != null ? dataGetEffectDurationFormat.length() : 0;


                // read data.discount > 0
                zToBoolean1 = dataDiscountValue > 0f;
                // read data.effectDurationFormat.length() > 0
                zToBoolean = roomType > 0;
                    // When data or its duration format is null, roomType is 0 and tvEffect is
                    // hidden. For a format "30", the length is 2, so the view is shown with the
                    // resource string followed by "30".
                    tvEffectResourcesGetStringLjServiceEffectDateDataGetEffectDurationFormatJavaLangString = tvEffectResourcesGetStringLjServiceEffectDateDataGetEffectDurationFormat;

        }
        // Uses the same 0x3 test as the read block, so values are computed and written to the
        // views in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, dataDescription);
            // The discount view is shown only when the unboxed discount is above 0. For 8.5 the
            // text is "8.5" plus the fixed suffix; a null discount unboxes to 0, so the view is
            // hidden.
            CommonBindingExt.visible(this.tvDiscount, zToBoolean1);
            TextViewBindingAdapter.setText(this.tvDiscount, tvDiscountJavaLangObjectNull);
            CommonBindingExt.visible(this.tvEffect, zToBoolean);
            TextViewBindingAdapter.setText(this.tvEffect, tvEffectResourcesGetStringLjServiceEffectDateDataGetEffectDurationFormatJavaLangString);
            TextViewBindingAdapter.setText(this.tvName, dataName);
            TextViewBindingAdapter.setText(this.tvPrice, dataAmountFormat);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end */
}
