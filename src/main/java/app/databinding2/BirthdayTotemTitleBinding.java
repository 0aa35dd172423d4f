/*
 * Holds the views and bindable data of lj_tool_binder_birthday_totem_title: a background image,
 * five totem images and a title text. The static inflate and bind methods create an instance or
 * attach one to the layout. The short overloads pass DataBindingUtil's default component to the
 * deprecated overloads that take the component explicitly. The data is five BirthdayTotemImgUrl
 * beans and a nullable title string. Their setters are abstract, so a subclass decides how a new
 * value reaches the views, while the getters here only return the stored fields.
 */
package app.databinding2;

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

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl;

public abstract class BirthdayTotemTitleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView vAIvBg;

  @NonNull
  public final AppCompatImageView vAIvTotem1;

  @NonNull
  public final AppCompatImageView vAIvTotem2;

  @NonNull
  public final AppCompatImageView vAIvTotem3;

  @NonNull
  public final AppCompatImageView vAIvTotem4;

  @NonNull
  public final AppCompatImageView vAIvTotem5;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @Bindable
  public BirthdayTotemImgUrl bean1;

  @Bindable
  public BirthdayTotemImgUrl bean2;

  @Bindable
  public BirthdayTotemImgUrl bean3;

  @Bindable
  public BirthdayTotemImgUrl bean4;

  @Bindable
  public BirthdayTotemImgUrl bean5;

  @Nullable
  public String title;

    /**
     * Receives view references that were resolved from the layout before this call. Each is stored
     * in a final field, so the set of views stays fixed for the life of the binding;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public BirthdayTotemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView vAIvBg, AppCompatImageView vAIvTotem1, AppCompatImageView vAIvTotem2,
        AppCompatImageView vAIvTotem3, AppCompatImageView vAIvTotem4, AppCompatImageView vAIvTotem5,
        AppCompatTextView vATvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvBg = vAIvBg;
        this.vAIvTotem1 = vAIvTotem1;
        this.vAIvTotem2 = vAIvTotem2;
        this.vAIvTotem3 = vAIvTotem3;
        this.vAIvTotem4 = vAIvTotem4;
        this.vAIvTotem5 = vAIvTotem5;
        this.vATvTitle = vATvTitle;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root is not given
     * the new view and the caller must place it.
     */
    public static BirthdayTotemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static BirthdayTotemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BirthdayTotemTitleBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_totem_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  public static BirthdayTotemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static BirthdayTotemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BirthdayTotemTitleBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_totem_title, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one;
   * the result is cast to this type, so the view must come from this layout.
   */
  public static BirthdayTotemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static BirthdayTotemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (BirthdayTotemTitleBinding) ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_birthday_totem_title);
  }

  /**
   * Abstract, so a subclass supplies how bean1 is stored and pushed to the images; the same holds
   * for bean2 through bean5 below. Null is allowed by the annotation and must be handled there.
   */
  public abstract void setBean1(@Nullable BirthdayTotemImgUrl bean);

  @Nullable
  public BirthdayTotemImgUrl getBean1() {
    return bean1;
  }

  public abstract void setBean2(@Nullable BirthdayTotemImgUrl bean);

  @Nullable
  public BirthdayTotemImgUrl getBean2() {
    return bean2;
  }

  public abstract void setBean3(@Nullable BirthdayTotemImgUrl bean);

  @Nullable
  public BirthdayTotemImgUrl getBean3() {
    return bean3;
  }

  public abstract void setBean4(@Nullable BirthdayTotemImgUrl bean);

  @Nullable
  public BirthdayTotemImgUrl getBean4() {
    return bean4;
  }

  public abstract void setBean5(@Nullable BirthdayTotemImgUrl bean);

  @Nullable
  public BirthdayTotemImgUrl getBean5() {
    return bean5;
  }

  public abstract void setTitle(@Nullable String _title);

  @Nullable
  public String getTitle() {
    return title;
  }
}
