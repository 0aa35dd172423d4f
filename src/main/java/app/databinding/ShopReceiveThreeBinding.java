/*
 * Abstract data binding for the shop receive layout, holding an image view and three text views
 * plus one view-model variable whose setter a subclass provides. The static inflate overloads
 * supply the default binding component when none is given and inflate this layout through
 * ViewDataBinding. bind attaches a binding to a view inflated elsewhere. Each overload casts the
 * library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.ShopReceiveVM;

public abstract class ShopReceiveThreeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatTextView vATvCopy;
    @NonNull
    public final AppCompatTextView vATvOrder;
    @NonNull
    public final AppCompatTextView vATvTitle;
    /**
     * Read by getVm; this class never writes it, so it stays null until setVm in a subclass or a
     * direct write sets it.
     */
    public ShopReceiveVM mVm;

    public ShopReceiveThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivImage,
            AppCompatTextView vATvCopy,
            AppCompatTextView vATvOrder,
            AppCompatTextView vATvTitle) {
        // The views are assigned after the superclass constructor has stored the root and
        // component.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.vATvCopy = vATvCopy;
        this.vATvOrder = vATvOrder;
        this.vATvTitle = vATvTitle;
    }

    /**
     * Subclasses implement this so a new view model is stored and the views are scheduled for
     * refresh.
     */
    public abstract void setVm(@Nullable ShopReceiveVM vm);

    @Nullable
    public ShopReceiveVM getVm() {
        return mVm;
    }

    @NonNull
    public static ShopReceiveThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    @MainThread
    public static ShopReceiveThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return (ShopReceiveThreeBinding) inflateInternal(inflater, R.layout.lj_plug_fragment_shop_receive_three, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopReceiveThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    @MainThread
    public static ShopReceiveThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must place the root view itself.
        return (ShopReceiveThreeBinding) inflateInternal(inflater, R.layout.lj_plug_fragment_shop_receive_three, null, false, bindingComponent);
    }

    public static ShopReceiveThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopReceiveThreeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must have been inflated from this layout, or the library cannot return a
        // binding of this type.
        return (ShopReceiveThreeBinding) bind(bindingComponent, view, R.layout.lj_plug_fragment_shop_receive_three);
    }
}
