/*
 * Concrete binding for an order-detail layout that shows an order id, a price, a goods count and a
 * RecyclerView of goods. Three setters (goodNum, adapter, bean) each store a value in the
 * inherited field, set one dirty bit and request a rebind. executeBindings later snapshots and
 * clears the bits and refreshes only the views whose inputs changed. The bean supplies the price,
 * order id and goods list, and the RecyclerView receives the adapter and that list together. No
 * observable fields are tracked, so changes inside the bean appear only after setBean or
 * invalidateAll is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import dramevex.plug.variables.ViewIds;
import oms.mmc.dramevex.plug.R;

public class GoodOrderDetailBinding extends GoodOrderBinding {

    /**
     * There are no included layouts. The two ids map views that have an id but no binding
     * expression into slots 5 and 6 of the bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vViewLine, 5);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vTvDetail, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvGoodNum;

    // dirty bits: 0x1 goodNum, 0x2 adapter, 0x4 bean, 0x8 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 7 slots: slot 0 is the root, slots 1 to 4 are the tagged
     * views, and slots 5 and 6 come from sViewsWithIds.
     */
    public GoodOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public GoodOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 3, 6, 1 and 5 in its constructor order. Each cast must match
        // the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mRootView.setTag(null);
        this.tvOrderId = (android.widget.TextView) bindings[2];
        this.tvOrderId.setTag(null);
        this.tvGoodNum = (android.widget.TextView) bindings[4];
        this.tvGoodNum.setTag(null);
        this.vRvGood.setTag(null);
        this.vTvPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, and each mask tested in executeBindings (0xe, 0xc, 0x9)
            // includes it. Assigning it instead of OR-ing loses nothing, because it already
            // triggers every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (ViewIds.goodNum == variableId) {
            setGoodNum((String) variable);
        } else if (ViewIds.adapter == variableId) {
            setAdapter((oms.mmc.mine.person.GoodOrderDetailAdapter) variable);
        } else if (ViewIds.bean == variableId) {
            setBean((oms.mmc.mine.bean.GoodOrderDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodNum(@Nullable String GoodNum) {
        // All three setters follow the same order: store the value, set the bit under the lock,
        // then notify and schedule. executeBindings reads the field after taking the bits, so the
        // stored value is visible to that pass.
        this.mGoodNum = GoodNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.goodNum);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable oms.mmc.mine.person.GoodOrderDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBean(@Nullable oms.mmc.mine.bean.GoodOrderDetail Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodNum = null;
        oms.mmc.mine.bean.GoodOrderDetail bean = null;
        List beanGoods = null;
        java.lang.String beanPrice = null;
        java.lang.String beanPriceText = null;
        oms.mmc.mine.person.GoodOrderDetailAdapter adapter = null;
        java.lang.String beanOrderId = null;
        java.lang.String tvOrderIdResourcesGetStringDramevexOrderOrderid = null;
        goodNum = this.mGoodNum;
        adapter = this.mAdapter;
        bean = this.mBean;

        // 0xe covers adapter, bean and full rebind, which are the RecyclerView's inputs. The goods
        // list is read here so it is ready for the setAdapter call at the end.
        if ((dirtyFlags & 0xeL) != 0) {

                if (bean != null) {
                        // read bean.goods
                        beanGoods = bean.getGoods();
                }
            // Only a bean change or a full rebind recomputes the two texts. The price gets the
            // fullwidth yen sign in front, so a price of "12" gives "￥12". With a null bean, both
            // reads stay null and string concatenation produces "￥null" and the order-id label
            // followed by "null".
            if ((dirtyFlags & 0xcL) != 0) {

                if (bean != null) {
                        // read bean.price
                        beanPrice = bean.getPrice();
                        // read bean.orderId
                        beanOrderId = bean.getOrderId();
                }


                        // read ("￥") + (bean.price)
                        beanPriceText = ("\uffe5") + (beanPrice);

                        // read R.string.dramevex_order_orderid
                        tvOrderIdResourcesGetStringDramevexOrderOrderid = tvOrderId.getResources().getString(R.string.dramevex_order_orderid);

                        // read (R.string.dramevex_order_orderid) + (bean.orderId)
                        tvOrderIdResourcesGetStringDramevexOrderOrderid = (tvOrderIdResourcesGetStringDramevexOrderOrderid) + (beanOrderId);
            }
        }
        // Each view is written only when its own bits are set. 0x9 for tvGoodNum means goodNum
        // plus full rebind, so a bean change leaves the count untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, tvOrderIdResourcesGetStringDramevexOrderOrderid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvPrice, beanPriceText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodNum, goodNum);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives the adapter and the bean's goods list together. The list is null when the
            // bean is null.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvGood, adapter, beanGoods, null);
        }
    }
}
