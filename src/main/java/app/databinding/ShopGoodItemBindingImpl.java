/*
 * Concrete binding for a shop goods item that shows a bean's thumbnail and name, a description
 * string and a price string. setDes, setBean and setPrice each set their own dirty bit (0x1, 0x2,
 * 0x4) and schedule a rebind, while invalidateAll sets 0x8. executeBindings updates only the views
 * whose inputs changed, testing each bit together with 0x8, so a full invalidation refreshes every
 * view. Nothing observable is registered, so onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public class ShopGoodItemBindingImpl extends BinderShopReceiveGoodBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only vATvChoose is found by id, in slot 5; slots 0 to 4 are found by binding tags.
        sViewsWithIds.put(R.id.vATvChoose, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;

    public ShopGoodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 icon, 2 title, 3 description, 4 price and 5 the choose text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ShopGoodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each slot index must
        // match the view type that parameter expects.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrice = (AppCompatTextView) bindings[4];
        // Only the root and the four tag-located views have their tags cleared; vATvChoose was
        // found by id and keeps its tag.
        this.tvPrice.setTag(null);
        this.vAIvIcon.setTag(null);
        this.vATvDes.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // des and price are both Strings, so the id alone decides which setter runs; unknown ids
        // return false.
        if (dramevex.plug.variables.ViewIds.des == variableId) {
            setDes((java.lang.String) variable);
        }
        else if (dramevex.plug.variables.ViewIds.bean == variableId) {
            setBean((oms.mmc.bean.ShopGoodNewInfo) variable);
        }
        else if (dramevex.plug.variables.ViewIds.price == variableId) {
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDes(@Nullable java.lang.String Des) {
        this.des = Des;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.des);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable oms.mmc.bean.ShopGoodNewInfo Bean) {
        this.bean = Bean;
        synchronized(this) {
            // The bean bit 0x2 drives both the thumbnail and the title, which always refresh
            // together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.bean);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.price);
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
            mDirtyFlags = 0;
        }
        java.lang.String des = this.des;
        oms.mmc.bean.ShopGoodNewInfo bean = this.bean;
        java.lang.String beanGetThumb = null;
        java.lang.String beanGetGoods_name = null;
        java.lang.String price = this.price;

        // 0xa is bean (0x2) or full invalidation (0x8). Otherwise the bean is not read and the two
        // locals stay null, but they are not applied below either.
        if ((dirtyFlags & 0xaL) != 0) {



                if (bean != null) {
                    // read bean.getThumb()
                    beanGetThumb = bean.getThumb();
                    // read bean.getGoods_name()
                    beanGetGoods_name = bean.getGoods_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: setPrice alone gives flags 0x4. Then 0x4 & 0xc is nonzero, so the price
            // text updates, while 0x4 & 0xa and 0x4 & 0x9 are zero, so image, title and
            // description stay as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, price);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-invalidation bit rounds the icon, so this happens on the first pass
            // and after invalidateAll, not on each bean change.
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vAIvIcon, 5.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null bean passes a null thumbnail URL and a null title, which clears the title
            // text.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vAIvIcon, beanGetThumb, (Integer) null, (Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, beanGetGoods_name);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 is des or full invalidation; a null des is passed through to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvDes, des);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): des
        flag 1 (0x2L): bean
        flag 2 (0x4L): price
        flag 3 (0x8L): null
    flag mapping end*/
}
