/*
 * Binds a CustomizedPackage and an ItemAdapter onto a package card's views. Each setter stores its
 * value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes the flags,
 * clears them under the lock and writes only the views whose bits were set. Bit 0x1 marks data,
 * 0x2 the adapter and 0x4 a full rebind. Only the full rebind, which invalidateAll sets, installs
 * the list's animation and its 4.0f linear decoration. The constructor maps nine views from the
 * root, clears their tags and calls invalidateAll, so the first pass includes the full path.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.CustomizedPackage;

public class CustomizedPackageBinding2 extends ImBinderTeacherRecommendPackageCustomizedBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two button ids that have no bound expression to slots 7 and 8 of the array that
     * mapBindings fills; slot 0 is the root and slots 1 to 6 hold the views that executeBindings
     * writes to.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnExpand, 7);
        sViewsWithIds.put(R.id.btnSend, 8);
    }
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x4; any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public CustomizedPackageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the number of slots to fill, indices 0 to 8, which matches the highest index 8
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CustomizedPackageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (oms.mmc.centerservice.widget.ExpandableTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared once the views have been captured into fields, so the layout's
        // binding tags do not stay on the views.
        this.rootLayout.setTag(null);
        this.rvPackage.setTag(null);
        this.tvContent.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the views are filled on the first pass even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: a full rebind recomputes every view, so the data and
                // adapter bits are not needed alongside it.
                mDirtyFlags = 0x4L;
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
            if (ViewKeys.data == variableId) {
                setData((CustomizedPackage) variable);
            }
            else if (ViewKeys.adapter == variableId) {
                setAdapter((ItemAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CustomizedPackage Data) {
        // The field lives in the superclass; the 0x1 bit set below is what makes executeBindings
        // read it again.
        super.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 data, 0x2 adapter, 0x4 full rebind
        CustomizedPackage data = mData;
        ItemAdapter adapter = mAdapter;
        java.lang.String dataGetTitle = null;
        java.lang.String dataGetDec = null;
        CharSequence dataFormatOriginAmount = null;
        java.lang.Float dataGetDiscount = null;
        CharSequence dataFormatPrice18f = null;
        java.lang.String stringFormatDataGetDiscountIn = null;
        boolean dataNonNullDataGetDiscountGtFloatZero = false;
        java.util.List dataGetExtendArray = null;

        // For example, setAdapter alone leaves 0x2: 0x2 & 0x7 is nonzero, so the extend list is
        // read again, but 0x2 & 0x5 is zero, so the text values are not recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // data get title
                    dataGetTitle = data.getTitle();
                    // data get dec
                    dataGetDec = data.getDec();
                    dataFormatOriginAmount = data.formatOriginAmount();
                    // data get discount
                    dataGetDiscount = data.getDiscount();
                    dataFormatPrice18f = data.formatPrice(18f);
                }
                // safeUnbox turns a null discount, as happens when data is null, into 0f, so the
                // visibility test below gets false instead of a null unboxing error.
                float discount = ViewDataBinding.safeUnbox(dataGetDiscount);
                stringFormatDataGetDiscountIn = dataGetDiscount + "\u6298";
                // the discount label is only shown for a positive discount
                dataNonNullDataGetDiscountGtFloatZero = discount > 0f;
            }
            if (data != null) {
                // data get extendArray
                dataGetExtendArray = data.getExtendArray();
            }
        }
        // Runs only on a full rebind, so the animation and decoration are installed by
        // invalidateAll rather than on every data or adapter change.
        if ((dirtyFlags & 0x4L) != 0) {
            DataBindingExt.itemChangeAnimation(this.rvPackage, null);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.rvPackage, null, null, null, null,
                    4.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits; when data is null, the list passed is null.
            DataBindingExt.setAdapter(this.rvPackage, adapter, dataGetExtendArray, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, dataGetDec);
            CommonBindingExt.visible(this.tvDiscount, dataNonNullDataGetDiscountGtFloatZero);
            TextViewBindingAdapter.setText(this.tvDiscount, stringFormatDataGetDiscountIn);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, dataFormatOriginAmount);
            TextViewBindingAdapter.setText(this.tvPrice, dataFormatPrice18f);
            TextViewBindingAdapter.setText(this.tvTitle, dataGetTitle);
        }
    }
}
