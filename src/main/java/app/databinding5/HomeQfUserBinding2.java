/*
 * Base binding for a home-screen user card layout. It holds the card's image, text and divider
 * views and three data variables: a date string, a today string and a user item. Concrete
 * subclasses supply the setters, which are declared abstract here, while the getters just return
 * the stored fields. Instances come from the static inflate and bind factories. Their short forms
 * use DataBindingUtil's default component, and their long forms name the layout resource.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQFUserBinder;

public abstract class HomeQfUserBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvBg;

  @NonNull
  public final AppCompatImageView vAIvDateBg;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvChangeRecord;

  @NonNull
  public final AppCompatTextView vATvContent;

  @NonNull
  public final AppCompatTextView vATvMoreRead;

  @NonNull
  public final AppCompatTextView vATvName;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final AppCompatTextView vATvTodayFortune;

  @NonNull
  public final View vViewLine;

  @Bindable
  public String date;

  /**
   * Holds the card's user item, read through getItem and replaced through the subclass's setItem.
   */
  @Bindable
  public HomeQFUserBinder.UserItem item;

  @Bindable
  public String today;

  /**
   * The views arrive already cast from the subclass's bindings array; this constructor only stores
   * them and passes _localFieldCount up.
   */
  public HomeQfUserBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvBg, AppCompatImageView vAIvDateBg, AppCompatImageView vAIvIcon,
      AppCompatTextView vATvChangeRecord, AppCompatTextView vATvContent,
      AppCompatTextView vATvMoreRead, AppCompatTextView vATvName, AppCompatTextView vATvTitle,
      AppCompatTextView vATvTodayFortune, View vViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvBg = vAIvBg;
    this.vAIvDateBg = vAIvDateBg;
    this.vAIvIcon = vAIvIcon;
    this.vATvChangeRecord = vATvChangeRecord;
    this.vATvContent = vATvContent;
    this.vATvMoreRead = vATvMoreRead;
    this.vATvName = vATvName;
    this.vATvTitle = vATvTitle;
    this.vATvTodayFortune = vATvTodayFortune;
    this.vViewLine = vViewLine;
  }

  @NonNull
  public static HomeQfUserBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form: fills in DataBindingUtil's default component and delegates to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeQfUserBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeQfUserBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeQfUserBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which concrete binding class ViewDataBinding
    // creates.
    return ViewDataBinding.<HomeQfUserBinding2>inflateInternal(inflater, R.layout.lj_core_binder_home_qf_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeQfUserBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left unattached.
    return ViewDataBinding.<HomeQfUserBinding2>inflateInternal(inflater, R.layout.lj_core_binder_home_qf_user, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeQfUserBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (HomeQfUserBinding2)bind(component, view, R.layout.lj_core_binder_home_qf_user);
  }

  /**
   * Implemented by the concrete subclass; getDate returns whatever is stored in date.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return date;
  }

  /**
   * Implemented by the concrete subclass; getItem returns the item field as stored.
   */
  public abstract void setItem(@Nullable HomeQFUserBinder.UserItem item);

  @Nullable
  public HomeQFUserBinder.UserItem getItem() {
    return item;
  }

  /**
   * Implemented by the concrete subclass; getToday returns the today field as stored.
   */
  public abstract void setToday(@Nullable String today);

  @Nullable
  public String getToday() {
    return today;
  }
}
