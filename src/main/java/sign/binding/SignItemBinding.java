/*
 * Abstract data-binding class for the lj_sign_adapter_main_plug layout. It holds final references
 * to five of the layout's views and the bound SignDetailX item, and leaves setItem to the
 * subclass. The static inflate and bind methods create instances through ViewDataBinding. The
 * shorter overloads pass DataBindingUtil's default component to the deprecated overloads that take
 * one explicitly.
 */
package sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.garratix.R;
import com.velviria.garratix.bean.SignDetailX;

public abstract class SignItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vIvBg;
    @NonNull
    public final ImageView vIvIcon;
    @NonNull
    public final TextView vTvContent;
    @NonNull
    public final TextView vTvName;
    @NonNull
    public final TextView vTvTitle;
    /**
     * Item last passed to setItem, or null until one is set. getItem returns it, and the subclass
     * reads it when it rebinds the views.
     */
    public SignDetailX mItem;

    /**
     * Receives views already located in the inflated layout and only stores them. Values are
     * pushed into the views later.
     */
    public SignItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView vIvBg, ImageView vIvIcon, TextView vTvContent, TextView vTvName, TextView vTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vIvBg = vIvBg;
        this.vIvIcon = vIvIcon;
        this.vTvContent = vTvContent;
        this.vTvName = vTvName;
        this.vTvTitle = vTvTitle;
    }

    public abstract void setItem(@Nullable SignDetailX item);

    @Nullable
    public SignDetailX getItem() {
        return mItem;
    }

    public static SignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SignItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SignItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding generated for it. The cast
        // fails if that binding is of another class.
        return (SignItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_plug, root, attachToRoot, component);
    }

    @Deprecated
    public static SignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SignItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_plug, null, false, component);
    }

    @Deprecated
    public static SignItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view of this layout that is already inflated, instead of
        // inflating a new one.
        return (SignItemBinding) ViewDataBinding.bind(component, view, R.layout.lj_sign_adapter_main_plug);
    }
}
