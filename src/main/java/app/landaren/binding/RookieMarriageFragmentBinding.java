/*
 * Declares the binding type for the bzpp_fragment_rookie_marriage layout. It exposes a load view
 * and a top title view and three bindable variables: a RookieMarriageVM and two ItemAdapter
 * instances, one for guide items and one for content. Instances come from inflate or bind. The
 * abstract setters are implemented by a concrete subclass, and the getters return the stored
 * fields.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.RookieMarriageVM;

public abstract class RookieMarriageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView loadView;

  @NonNull
  public final BaseTopView topTitleView;

  /**
   * This is the backing field for getVm even though the setter is named setVm. A setVm that wrote
   * elsewhere would leave getVm returning null.
   */
  public RookieMarriageVM mRookieMarriageVm;

  /**
   * The guide and content adapters are separate fields, so the two lists can use different
   * adapters.
   */
  public ItemAdapter mGuideAdapter;

  public ItemAdapter mContentAdapter;

  public RookieMarriageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLoadView loadView, BaseTopView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.topTitleView = topTitleView;
  }

  public abstract void setVm(@Nullable RookieMarriageVM vm);

  public abstract void setGuideAdapter(@Nullable ItemAdapter guideAdapter);

  public abstract void setContentAdapter(@Nullable ItemAdapter contentAdapter);

  @Nullable
  public RookieMarriageVM getVm() {
    return mRookieMarriageVm;
  }

  @Nullable
  public ItemAdapter getGuideAdapter() {
    return mGuideAdapter;
  }

  @Nullable
  public ItemAdapter getContentAdapter() {
    return mContentAdapter;
  }

  @NonNull
  public static RookieMarriageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RookieMarriageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RookieMarriageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RookieMarriageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout fixed to bzpp_fragment_rookie_marriage.
    return ViewDataBinding.<RookieMarriageFragmentBinding>inflateInternal(inflater, R.layout.bzpp_fragment_rookie_marriage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RookieMarriageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RookieMarriageFragmentBinding>inflateInternal(inflater, R.layout.bzpp_fragment_rookie_marriage, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RookieMarriageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (RookieMarriageFragmentBinding)bind(component, view, R.layout.bzpp_fragment_rookie_marriage);
  }
}
