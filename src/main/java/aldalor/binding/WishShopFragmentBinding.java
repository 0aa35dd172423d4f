/*
 * Abstract data-binding base for lj_wish_fragment_shop. It holds the BaseLoadView from the layout
 * and two nullable variables, a WishShopAdapter and a WishShopModel. Every bind and inflate
 * overload ends in ViewDataBinding with this layout id, and uses DataBindingUtil's default
 * component when none is passed. The subclass implements the setters that feed the adapter and the
 * model's card list into the RecyclerView.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.power.shop.WishShopAdapter;
import oms.mmc.aldalor.power.shop.WishShopModel;

public abstract class WishShopFragmentBinding extends ViewDataBinding {
    /**
     * The subclass combines it with vm's card list when setting up the RecyclerView.
     */
    @Nullable
    public WishShopAdapter mAdapter;
    /**
     * Taken from binding slot 0 by the subclass constructor.
     */
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    /**
     * The subclass observes this model's mCardList LiveData and rebinds when its value changes.
     */
    @Nullable
    public WishShopModel vm;
    /**
     * localFieldCount is the number of observable fields tracked; the subclass passes 1, for the
     * card list.
     */
    public WishShopFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
    }

    @NonNull
    public static WishShopFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishShopFragmentBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        return (WishShopFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_wish_fragment_shop);
    }

    @NonNull
    public static WishShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return (WishShopFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_fragment_shop, null, false, bindingComponent);
    }

    @NonNull
    public static WishShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the view comes from lj_wish_fragment_shop, so that layout's binding
        // class is returned.
        return (WishShopFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_fragment_shop, root, attachToRoot, bindingComponent);
    }

    public WishShopAdapter getMAdapter() {
        return mAdapter;
    }

    public WishShopModel getVm() {
        return vm;
    }

    /**
     * Implementations mark the adapter dirty and request a rebind; assigning the field directly
     * skips the refresh.
     */
    public abstract void setMAdapter(WishShopAdapter mAdapter);

    /**
     * Implementations mark the model dirty and request a rebind; the new model's LiveData is
     * registered on the next pass.
     */
    public abstract void setVm(WishShopModel vm);

}
