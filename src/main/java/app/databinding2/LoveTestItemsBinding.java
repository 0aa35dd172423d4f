/*
 * Abstract binding for R.layout.lj_tool_binder_love_test_title. It holds a background image view,
 * a title text view, seven nullable LoveTestBeanItem variables and a nullable bgUrl string. Each
 * variable has an abstract setter for the subclass and a concrete getter that reads the public
 * field of the same name. The static factory overloads all end in the base class bind or
 * inflateInternal calls with this layout id, and they supply DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.bean.LoveTestBeanItem;

public abstract class LoveTestItemsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView vAIvBg;

  @NonNull
  public final AppCompatTextView vATvTitle;

  /**
   * Only two view references are held here; the seven beans have no matching view fields in this
   * class.
   */
  public LoveTestItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvBg, AppCompatTextView vATvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvBg = vAIvBg;
    this.vATvTitle = vATvTitle;
  }

  /**
   * Each abstract setter, here and for beans 2 to 7 and bgUrl, is where the subclass reacts to a
   * new value; writing the public field directly does not call it.
   */
  public abstract void setBean1(@Nullable LoveTestBeanItem bean1);

  public @Nullable LoveTestBeanItem getBean1() {
    return bean1;
  }

  public abstract void setBean2(@Nullable LoveTestBeanItem bean2);

  public @Nullable LoveTestBeanItem getBean2() {
    return bean2;
  }

  public abstract void setBean3(@Nullable LoveTestBeanItem bean3);

  public @Nullable LoveTestBeanItem getBean3() {
    return bean3;
  }

  public abstract void setBean4(@Nullable LoveTestBeanItem bean4);

  public @Nullable LoveTestBeanItem getBean4() {
    return bean4;
  }

  public abstract void setBean5(@Nullable LoveTestBeanItem bean5);

  public @Nullable LoveTestBeanItem getBean5() {
    return bean5;
  }

  public abstract void setBean6(@Nullable LoveTestBeanItem bean6);

  public @Nullable LoveTestBeanItem getBean6() {
    return bean6;
  }

  public abstract void setBean7(@Nullable LoveTestBeanItem bean7);

  public @Nullable LoveTestBeanItem getBean7() {
    return bean7;
  }

  /**
   * bgUrl is a plain nullable String, and this class neither checks nor loads it.
   */
  public abstract void setBgUrl(@Nullable String bgUrl);

  public @Nullable String getBgUrl() {
    return bgUrl;
  }

  /**
   * Fields start as null, so the getters return null until set.
   */
  @Nullable
  public LoveTestBeanItem bean1;
  @Nullable
  public LoveTestBeanItem bean2;
  @Nullable
  public LoveTestBeanItem bean3;
  @Nullable
  public LoveTestBeanItem bean4;
  @Nullable
  public LoveTestBeanItem bean5;
  @Nullable
  public LoveTestBeanItem bean6;
  @Nullable
  public LoveTestBeanItem bean7;
  @Nullable
  public String bgUrl;

  public static LoveTestItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument deprecated overload with the default component.
   */
  public static LoveTestItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveTestItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoveTestItemsBinding)bind(component, view, R.layout.lj_tool_binder_love_test_title);
  }

  @Deprecated
  public static LoveTestItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding, and the cast assumes that
    // binding is this type.
    return (LoveTestItemsBinding)inflateInternal(inflater, R.layout.lj_tool_binder_love_test_title, root, attachToRoot, component);
  }

  public static LoveTestItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveTestItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root.
    return (LoveTestItemsBinding)inflateInternal(inflater, R.layout.lj_tool_binder_love_test_title, null, false, component);
  }
}
