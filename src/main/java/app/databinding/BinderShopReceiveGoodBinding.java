/*
 * Abstract binding for the lj_plug_binder_shop_receive_good layout. It exposes an icon view, three
 * text views and three bindable variables: a ShopGoodNewInfo bean and two strings, des and price.
 * Callers obtain an instance from the static inflate or bind methods, which pass the layout id to
 * the ViewDataBinding helpers, and then push values through the abstract setters that a concrete
 * subclass implements. The getters only read back the public fields.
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

public abstract class BinderShopReceiveGoodBinding extends ViewDataBinding {

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView vAIvIcon;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView vATvChoose;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView vATvDes;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView vATvTitle;
/**
 * These fields back the three getters. All start null and nothing here writes them, so each getter
 * returns null until a subclass setter stores a value.
 */
public oms.mmc.bean.ShopGoodNewInfo bean;
public String des;
public String price;

/**
 * Stores the views handed in. They are final, so the view set is fixed for the binding's lifetime.
 * _localFieldCount goes unchanged to ViewDataBinding.
 */
public BinderShopReceiveGoodBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView vAIvIcon, androidx.appcompat.widget.AppCompatTextView vATvChoose, androidx.appcompat.widget.AppCompatTextView vATvDes, androidx.appcompat.widget.AppCompatTextView vATvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvIcon = vAIvIcon;
        this.vATvChoose = vATvChoose;
        this.vATvDes = vATvDes;
        this.vATvTitle = vATvTitle;
        }

public abstract void setBean(@Nullable oms.mmc.bean.ShopGoodNewInfo bean);

  @Nullable
  public oms.mmc.bean.ShopGoodNewInfo getBean() {
      return bean;
        }

public abstract void setDes(@Nullable String des);

  @Nullable
  public String getDes() {
      return des;
        }

public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
      return price;
        }

    @NonNull
    public static BinderShopReceiveGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads supply DataBindingUtil's default component. The component-taking
        // overloads below are marked deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BinderShopReceiveGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BinderShopReceiveGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BinderShopReceiveGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the same layout id, so this type and the
        // lj_plug_binder_shop_receive_good layout must stay in step.
        return inflateInternal(inflater, R.layout.lj_plug_binder_shop_receive_good, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BinderShopReceiveGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated root without a parent.
        return inflateInternal(inflater, R.layout.lj_plug_binder_shop_receive_good, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BinderShopReceiveGoodBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from lj_plug_binder_shop_receive_good.
        return (BinderShopReceiveGoodBinding)bind(component, view, R.layout.lj_plug_binder_shop_receive_good);
    }
}
