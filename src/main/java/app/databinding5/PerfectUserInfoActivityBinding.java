/*
 * Declares the binding for the user info form layout core_activity_perfect_user_info. It keeps the
 * banner image, the name field, the birthday text, the male and female radio buttons with their
 * radio group, and the OK button. It has no bindable variables, so a subclass only has to pass the
 * located views to the constructor. The static methods inflate or bind the layout with the default
 * DataBindingComponent unless one is given.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class PerfectUserInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final EditText talvavanLoginNameEt;

  @NonNull
  public final TextView dramevexUserBrithdayTv;

  @NonNull
  public final RadioButton dramevexUserFemaleRb;

  @NonNull
  public final RadioButton dramevexUserMaleRb;

  @NonNull
  public final Button dramevexUserOkBtn;

  @NonNull
  public final RadioGroup dramevexUserSexRg;

  /**
   * Views arrive already found in the inflated layout and are kept in final fields, so a binding
   * instance never points at other views.
   */
  public PerfectUserInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner, EditText talvavanLoginNameEt,
      TextView dramevexUserBrithdayTv, RadioButton dramevexUserFemaleRb, RadioButton dramevexUserMaleRb,
      Button dramevexUserOkBtn, RadioGroup dramevexUserSexRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.talvavanLoginNameEt = talvavanLoginNameEt;
    this.dramevexUserBrithdayTv = dramevexUserBrithdayTv;
    this.dramevexUserFemaleRb = dramevexUserFemaleRb;
    this.dramevexUserMaleRb = dramevexUserMaleRb;
    this.dramevexUserOkBtn = dramevexUserOkBtn;
    this.dramevexUserSexRg = dramevexUserSexRg;
  }

  @NonNull
  public static PerfectUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload taking a component, inflating with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PerfectUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerfectUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers choose only the parent, whether to attach, and the
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_activity_perfect_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PerfectUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_activity_perfect_user_info, null, false, component);
  }

  public static PerfectUserInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerfectUserInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (PerfectUserInfoActivityBinding)ViewDataBinding.bind(component, view, R.layout.core_activity_perfect_user_info);
  }
}
