/*
 * Exposes ten views of the lj_plug_person_fragment_center layout as final fields, plus two
 * variables, an ItemAdapter and a PersonCenterModel, whose setters are abstract and whose getters
 * return the stored field. Static factories either inflate the layout or bind a view already
 * inflated from it. The three short overloads substitute DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout resource. The view references are fixed at construction,
 * while the two variables can be replaced at any time through their setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.multitype.ItemAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.person.PersonCenterModel;

public abstract class PersonCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView messageCountView;

  @NonNull
  public final AppCompatImageView messageIconView;

  @NonNull
  public final AppCompatImageView searcherIconView;

  @NonNull
  public final AppCompatImageView topImgView;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final BaseTopView topTitleView;

  @NonNull
  public final AppBarLayout vAppBarLayoutPerson;

  @NonNull
  public final CollapsingToolbarLayout vCollapsingToolbarLayout;

  @NonNull
  public final TabLayout vTlVip;

  @NonNull
  public final ViewPager2 vVp2Vip;

  /**
   * Adapter last passed to setMAdapter. It is null until a caller sets it, and getMAdapter returns
   * exactly this field.
   */
  public ItemAdapter mAdapter;

  /**
   * Model last passed to setVm, null before the first call.
   */
  public PersonCenterModel vm;

  /**
   * The concrete subclass passes all ten views once. _localFieldCount tells the base class how
   * many observed local fields it reserves listeners for.
   */
  public PersonCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView messageCountView, AppCompatImageView messageIconView,
      AppCompatImageView searcherIconView, AppCompatImageView topImgView,
      ConstraintLayout topTitleLayout, BaseTopView topTitleView,
      AppBarLayout vAppBarLayoutPerson, CollapsingToolbarLayout vCollapsingToolbarLayout,
      TabLayout vTlVip, ViewPager2 vVp2Vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCountView = messageCountView;
    this.messageIconView = messageIconView;
    this.searcherIconView = searcherIconView;
    this.topImgView = topImgView;
    this.topTitleLayout = topTitleLayout;
    this.topTitleView = topTitleView;
    this.vAppBarLayoutPerson = vAppBarLayoutPerson;
    this.vCollapsingToolbarLayout = vCollapsingToolbarLayout;
    this.vTlVip = vTlVip;
    this.vVp2Vip = vVp2Vip;
  }

  /**
   * Abstract because storing the adapter and any rebind happen in the concrete subclass. Callers
   * should go through this method rather than writing the public field.
   */
  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable PersonCenterModel vm);

  @Nullable
  public PersonCenterModel getVm() {
    return vm;
  }

  @NonNull
  public static PersonCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless the app installed one, and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root also supplies layout parameters for the inflated view. With a null root,
    // attachToRoot has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_person_fragment_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached hierarchy with no parent, leaving the caller to add binding.getRoot() to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_person_fragment_center, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PersonCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this when the view is already inflated. The cast relies on the library returning the
    // subclass registered for this layout.
    return (PersonCenterFragmentBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_person_fragment_center);
  }
}
