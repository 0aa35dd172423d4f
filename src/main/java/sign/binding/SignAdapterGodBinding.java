/*
 * Declares the data-binding class for one icon item. It holds the ImageView from the item layout
 * and two bindable variables: an item record and a selection flag. A concrete subclass must
 * implement their setters to refresh the view. Every static inflate and bind helper resolves to
 * the same item layout resource, either inflating it fresh or wrapping a view that is already
 * inflated. When no binding component is given, they fall back to the default one.
 */
package sign.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SignAdapterGodBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView vIvIcon;
    public com.velviria.garratix.bean.SignDetailX mItem;
    public Boolean mIsSelect;
    public SignAdapterGodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView vIvIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vIvIcon = vIvIcon;
    }
    public abstract void setItem(@Nullable com.velviria.garratix.bean.SignDetailX Item);
    @Nullable
    public com.velviria.garratix.bean.SignDetailX getItem() {
        return mItem;
    }
    public abstract void setIsSelect(@Nullable Boolean IsSelect);
    @Nullable
    public Boolean getIsSelect() {
        return mIsSelect;
    }
    /**
     * If a non-null root is passed with attachToRoot false, the parent supplies layout parameters
     * but the row is not added to it, which is how RecyclerView adapters usually inflate rows.
     */
    @NonNull
    public static SignAdapterGodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignAdapterGodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SignAdapterGodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.velviria.garratix.R.layout.lj_sign_adapter_god, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SignAdapterGodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.velviria.garratix.R.layout.lj_sign_adapter_god, null, false, component);
    }
    /**
     * Wraps a view already inflated from the item layout, such as a recycled row, instead of
     * inflating a new one.
     */
    public static SignAdapterGodBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SignAdapterGodBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SignAdapterGodBinding)ViewDataBinding.bind(component, view, com.velviria.garratix.R.layout.lj_sign_adapter_god);
    }
}
