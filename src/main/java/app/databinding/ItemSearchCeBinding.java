/*
 * Abstract binding for the lj_plug_binder_main_search_ce layout, with one image view and one
 * bindable item of type MainSearchResultCeDetail. The static inflate and bind methods pass that
 * layout id to the ViewDataBinding helpers and use DataBindingUtil's default component unless one
 * is given. A concrete subclass implements setItem, and getItem only returns the public item
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class ItemSearchCeBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.ImageView vIvIcon;
/**
 * Starts null. The constructor does not set it, so getItem returns null until a value is stored.
 */
public oms.mmc.bean.MainSearchResultCeDetail item;

/**
 * The icon view is stored in a final field, and _localFieldCount is forwarded unchanged to
 * ViewDataBinding.
 */
public ItemSearchCeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView vIvIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vIvIcon = vIvIcon;
        }

public abstract void setItem(@Nullable oms.mmc.bean.MainSearchResultCeDetail item);

  @Nullable
  public oms.mmc.bean.MainSearchResultCeDetail getItem() {
      return item;
        }

    @NonNull
    public static ItemSearchCeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchCeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchCeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchCeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All three inflate paths end here. The two-argument form passes a null root with
        // attachToRoot false, which leaves the inflated root unattached.
        return inflateInternal(inflater, R.layout.lj_plug_binder_main_search_ce, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemSearchCeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.lj_plug_binder_main_search_ce, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemSearchCeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from lj_plug_binder_main_search_ce.
        return (ItemSearchCeBinding)bind(component, view, R.layout.lj_plug_binder_main_search_ce);
    }
}
