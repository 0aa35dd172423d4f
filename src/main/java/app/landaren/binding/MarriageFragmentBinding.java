/*
 * Declares the binding type for the marriage fragment layout. It keeps eleven view references
 * passed in by a subclass constructor, plus the vm field. Its static bind and inflate helpers all
 * resolve to the lj_bzpp_fragment_marry layout and cast the result to this type. setVm is
 * abstract, so a concrete subclass decides how assigning a model updates the views. getVm simply
 * returns whatever was last written to the public field.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.BZMarriageModel;

public abstract class MarriageFragmentBinding extends ViewDataBinding {

  public final EditText vEtFemale;

  public final EditText vEtMale;

  public final FrameLayout vFlEnter;

  public final ImageView vIvFemale;

  public final ImageView vIvMale;

  public final LinearLayout vLlMan;

  public final LinearLayout vLlWoman;

  public final MultipleUserView vMultipleUserViewBottom;

  public final TextView vTvFemale;

  public final TextView vTvHistory;

  public final TextView vTvMale;

  public BZMarriageModel vm;

  public MarriageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText vEtFemale, EditText vEtMale, FrameLayout vFlEnter, ImageView vIvFemale,
      ImageView vIvMale, LinearLayout vLlMan, LinearLayout vLlWoman,
      MultipleUserView vMultipleUserViewBottom, TextView vTvFemale, TextView vTvHistory,
      TextView vTvMale) {
    // The views are stored only after the base constructor has run, and they are not null-checked.
    super(_bindingComponent, _root, _localFieldCount);
    this.vEtFemale = vEtFemale;
    this.vEtMale = vEtMale;
    this.vFlEnter = vFlEnter;
    this.vIvFemale = vIvFemale;
    this.vIvMale = vIvMale;
    this.vLlMan = vLlMan;
    this.vLlWoman = vLlWoman;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    this.vTvFemale = vTvFemale;
    this.vTvHistory = vTvHistory;
    this.vTvMale = vTvMale;
  }

  /**
   * Uses the default binding component from DataBindingUtil and forwards to the two-argument bind.
   */
  public static MarriageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarriageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setVm(@Nullable BZMarriageModel vm);

  public BZMarriageModel getVm() {
    return vm;
  }

  @Deprecated
  public static MarriageFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from lj_bzpp_fragment_marry. A view from another
    // layout will not yield this type.
    return (MarriageFragmentBinding)bind(bindingComponent, view, R.layout.lj_bzpp_fragment_marry);
  }

  @Deprecated
  @NonNull
  public static MarriageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root. When it is false, root
    // only supplies layout parameters.
    return (MarriageFragmentBinding)inflateInternal(inflater, R.layout.lj_bzpp_fragment_marry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MarriageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarriageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot set to false, so the root's layout parameters come
    // only from the layout itself.
    return (MarriageFragmentBinding)inflateInternal(inflater, R.layout.lj_bzpp_fragment_marry, null, false, bindingComponent);
  }
}
