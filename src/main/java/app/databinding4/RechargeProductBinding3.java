/*
 * Binds a RechargeProductData.Connect to a product row: title, description, price, original price,
 * discount and expiry text views. setData stores the object, sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags, derives display strings and visibility flags
 * from the data, and writes them to the views. Bit 0x4, set only by invalidateAll, also applies
 * setLineForText to the original price. No observable fields are registered, so views change only
 * through setData or invalidateAll, while setAdapter just stores the adapter.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public class RechargeProductBinding3 extends RechargeConnectProductBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // btnPay has no binding expressions, so it is located by id into slot 7.
        sViewsWithIds.put(R.id.btnPay, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RechargeProductBinding3(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0, bound text views 1 to 6 and btnPay 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RechargeProductBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange is never used to trigger a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags placed on the bound views during layout processing.
        this.tvDesc.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvExpirationDate.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setData call during the pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Float dataDiscountF = null;
        java.lang.CharSequence dataFormatOriginalPriceStringTvOriginalPriceAndroidStringRmb9Dec = null;
        java.lang.String dataEffectFormat = null;
        float dataDiscountZeroZero = 0.0f;
        java.lang.CharSequence dataFormatPrice18dec = null;
        oms.mmc.lib_im.bean.RechargeProductData.Connect data = this.mData;
        boolean dataDiscountZeroZeroBoolean0 = false;
        android.content.res.Resources tvExpirationDateAndroidResourcesDec = null;
        java.lang.String effectDateLabel = null;
        java.lang.String dataExpirationDateString = null;
        java.lang.String dataDiscountInt0 = null;
        java.lang.String dataName = null;
        java.lang.String dataDescription = null;
        boolean dataDescriptionNull = false;
        int dataDescriptionLength = 0;
        boolean dataDescriptionNullBoolean1 = false;

        // 0x5 is 0x1 and 0x4: the values are derived when data was set or on a full refresh.
        // Without data every field read from it stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.effectFormat
                    dataEffectFormat = data.getEffectFormat();
                    // read data.formatOriginalPrice()
                    dataFormatOriginalPriceStringTvOriginalPriceAndroidStringRmb9Dec = data.formatOriginalPrice();
                    // read data.discount
                    dataDiscountF = data.getDiscount();
                    // read data.formatPrice(18f)
                    dataFormatPrice18dec = data.formatPrice(18.0F);
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                }


                // read tvExpirationDate.getResources()
                tvExpirationDateAndroidResourcesDec = tvExpirationDate.getResources();
                // read tvExpirationDate.getResources().getString(R.string.lj_service_effect_date)
                effectDateLabel = tvExpirationDateAndroidResourcesDec.getString(R.string.lj_service_effect_date);


                // read tvExpirationDate.getResources().getString(R.string.lj_service_effect_date) + data.effectFormat
                dataExpirationDateString = (effectDateLabel) + (dataEffectFormat);


                // read safeUnbox(data.discount)
                dataDiscountZeroZero = ViewDataBinding.safeUnbox(dataDiscountF);
                // read (data.discount) + "\u6298"
                dataDiscountInt0 = dataDiscountF + "\u6298";
                // read data.description != null
                dataDescriptionNull = (dataDescription) != (null);


                // A null description counts as length 0.
                if(dataDescriptionNull) {
                        // read data.description.length
                        dataDescriptionLength = dataDescription.length();
                }
                else {
                        dataDescriptionLength = 0;
                }
                // read safeUnbox(data.discount) > 0f
                dataDiscountZeroZeroBoolean0 = (dataDiscountZeroZero) > (0f);
                // read data.description.length > 0
                dataDescriptionNullBoolean1 = (dataDescriptionLength) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvDiscount, dataDiscountZeroZeroBoolean0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, dataDiscountInt0);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvExpirationDate, dataDescriptionNullBoolean1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpirationDate, dataExpirationDateString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, dataFormatOriginalPriceStringTvOriginalPriceAndroidStringRmb9Dec);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataFormatPrice18dec);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDescription);
        }
        // Runs only after invalidateAll, so setData alone does not reapply this setting.
        if ((dirtyFlags & 0x4L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.setLineForText(this.tvOriginalPrice, 1);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4. Bit 0x1 is not included, yet mask 0x5 still makes the next pass
            // derive every text value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts ViewKeys.data and ViewKeys.adapter and returns false for any other id.
        if (oms.mmc.lib_im.ViewKeys.data == variableId) {
            setData((oms.mmc.lib_im.bean.RechargeProductData.Connect) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.adapter == variableId) {
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(oms.mmc.lib_im.bean.RechargeProductData.Connect Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
        super.requestRebind();
    }
    @Override
    public void setAdapter(app.multitype.ItemAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
}
