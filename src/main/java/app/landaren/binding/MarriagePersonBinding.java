/*
 * Declares the bound views and two bindable variables, an adapter and a view model, for the
 * lj_bzpp_activity_marriage_person layout, plus static factories that inflate or bind that layout.
 * A concrete subclass supplies setMAdapter and setVm. The getters only return the fields, so those
 * setters must store into mAdapter and vm for the getters to see the new value.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter;
import oms.mmc.liba_bzpp.model.BZMarriagePersonModel;

public abstract class MarriagePersonBinding extends ViewDataBinding {
  @NonNull
  public final EditText vEtFemale;

  @NonNull
  public final EditText vEtMale;

  @NonNull
  public final ImageView vIvFemale;

  @NonNull
  public final ImageView vIvMale;

  @NonNull
  public final TextView vTvBirthdayTitle;

  @NonNull
  public final TextView vTvFemaleBirthdayTitle;

  @NonNull
  public final TextView vTvFemaleNameTitle;

  @NonNull
  public final TextView vTvNameTitle;

  /**
   * Null until setMAdapter stores a value; read back through getMAdapter.
   */
  @Bindable
  public MarriagePersonAdapter mAdapter;

  @Bindable
  public BZMarriagePersonModel vm;

  /**
   * Receives views that are already located, plus the number of observable fields the subclass
   * tracks, and passes that count on to ViewDataBinding.
   */
  public MarriagePersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText vEtFemale, EditText vEtMale, ImageView vIvFemale, ImageView vIvMale,
      TextView vTvBirthdayTitle, TextView vTvFemaleBirthdayTitle, TextView vTvFemaleNameTitle,
      TextView vTvNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vEtFemale = vEtFemale;
    this.vEtMale = vEtMale;
    this.vIvFemale = vIvFemale;
    this.vIvMale = vIvMale;
    this.vTvBirthdayTitle = vTvBirthdayTitle;
    this.vTvFemaleBirthdayTitle = vTvFemaleBirthdayTitle;
    this.vTvFemaleNameTitle = vTvFemaleNameTitle;
    this.vTvNameTitle = vTvNameTitle;
  }

  /**
   * Abstract: the implementing binding decides how a new adapter reaches the views.
   */
  public abstract void setMAdapter(@Nullable MarriagePersonAdapter mAdapter);

  @Nullable
  public MarriagePersonAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable BZMarriagePersonModel vm);

  @Nullable
  public BZMarriagePersonModel getVm() {
    return vm;
  }

  @NonNull
  public static MarriagePersonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarriagePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarriagePersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarriagePersonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot true the view is added to root, and
    // the result is typed to this class.
    return ViewDataBinding.<MarriagePersonBinding>inflateInternal(inflater, R.layout.lj_bzpp_activity_marriage_person, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MarriagePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<MarriagePersonBinding>inflateInternal(inflater, R.layout.lj_bzpp_activity_marriage_person, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MarriagePersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from the same layout; the result is cast to this type.
    return (MarriagePersonBinding)bind(component, view, R.layout.lj_bzpp_activity_marriage_person);
  }
}
