/*
 * Concrete binding for a recharge product block: a root LinearLayoutCompat, name and description
 * text views, and a RecyclerView of the product's entries. setAdapter and setData each record a
 * dirty bit and request a rebind. executeBindings takes and clears the bits, then updates only the
 * parts tied to them. The texts depend on data alone, the list depends on both the adapter and the
 * data's list, and the grid decoration runs only on an invalidate pass. It reads inherited mData
 * and mAdapter fields.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.ViewKeys;

public class RechargeProductListBinding extends RechargeCurrencyBlockBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final androidx.appcompat.widget.LinearLayoutCompat llRoot;
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * All bits are set at construction, so the first executeBindings runs every block, including
     * the grid decoration.
     */
    public long mDirtyFlags = -1;
    public RechargeProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers four tagged views in index order: root, name, description, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
      }
    public RechargeProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes localFieldCount 0, so no observable fields are tracked, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.llRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvName.setTag(null);
        this.tvDescription = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvDescription.setTag(null);
        this.rvList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rvList.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass fills every view and decorates the grid before any
        // setter runs.
        invalidateAll();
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
            public void executeBindings() {
                long dirtyFlags = 0;
                synchronized(this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }
                // Fields are read after the flag snapshot. When data is null, the checks below
                // leave the name, description and list null.
                oms.mmc.lib_im.bean.RechargeProductData.RechargeProduct data = mData;
                app.multitype.ItemAdapter adapter = mAdapter;
                java.lang.CharSequence dataDescription = null;
                java.lang.String dataName = null;
                java.util.List dataList = null;

                // Mask 0x7 means any change to the adapter or data, or an invalidate, refreshes
                // the list source.
                if ((dirtyFlags & 0x7L) != 0) {
                        if (data != null) {
                            // read data.list
                            dataList = data.getList();
                        }
                }
                // Mask 0x6 skips adapter-only changes. Example: setAdapter alone gives flags 0x1.
                // Then 0x1 & 0x6 is 0, so the texts keep their values, while 0x1 & 0x7 still
                // resets the list.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (data != null) {
                            // read data.description
                            dataDescription = data.formatDescription();
                            // read data.name
                            dataName = data.getName();
                        }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataDescription);
                }
                if ((dirtyFlags & 0x7L) != 0) {
            // Gets the adapter and list together, so either may be null on a pass where only the
            // other is set.
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.rvList, adapter, dataList, Boolean.TRUE, null);
                }
                // Only the invalidate bit reaches this block, so the decoration is added at
                // construction and again only if invalidateAll is called.
                if ((dirtyFlags & 0x4L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterGridDecoration(this.rvList, 11.0f, 12.0f, null, null);
                }
            }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id and returns false for any id other than adapter or data.
            if (ViewKeys.adapter == variableId) {
                setAdapter((app.multitype.ItemAdapter) variable);
            }
            else if (ViewKeys.data == variableId) {
                setData((oms.mmc.lib_im.bean.RechargeProductData.RechargeProduct) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public void setAdapter(@Nullable app.multitype.ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.RechargeProductData.RechargeProduct Data) {
        this.mData = Data;
        synchronized(this) {
            // Adds the data bit without clearing a pending adapter or invalidate bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4. Both masks 0x6 and 0x7 include this bit, so every
                // block still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
