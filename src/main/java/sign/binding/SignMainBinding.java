/*
 * Binds the views of the lj_sign_activity_main layout and carries three layout variables: two
 * adapters of different types, held as mNewAdapter and mOldAdapter, and a SignMainModel. Only four
 * views are held as fields, and the constructor takes them already resolved from the inflated
 * hierarchy. All three setters are abstract, leaving to a subclass how a change triggers a rebind,
 * while each getter returns the last stored value. The inflate and bind overloads all name this
 * one layout resource and fall back to the default binding component.
 */
package sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.garratix.R;
import com.velviria.garratix.adapter.SignMainNewAdapter;
import com.velviria.garratix.adapter.SignMainPlugAdapter;
import com.velviria.garratix.model.SignMainModel;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;

public abstract class SignMainBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ImageView vIvTop;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  public SignMainNewAdapter mNewAdapter;

  public SignMainPlugAdapter mOldAdapter;

  public SignMainModel vm;

  public SignMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ImageView vIvTop,
      MultipleUserView vMultipleUserView) {
    // _localFieldCount fixes how many observable slots the subclass can register for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vIvTop = vIvTop;
    this.vMultipleUserView = vMultipleUserView;
  }

  public abstract void setMNewAdapter(@Nullable SignMainNewAdapter mNewAdapter);

  @Nullable
  public SignMainNewAdapter getMNewAdapter() {
    return mNewAdapter;
  }

  public abstract void setMOldAdapter(@Nullable SignMainPlugAdapter mOldAdapter);

  @Nullable
  public SignMainPlugAdapter getMOldAdapter() {
    return mOldAdapter;
  }

  public abstract void setVm(@Nullable SignMainModel vm);

  @Nullable
  public SignMainModel getVm() {
    return vm;
  }

  @NonNull
  public static SignMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; with attachToRoot true the
    // root view is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container and the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_activity_main, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SignMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_activity_main, root, attachToRoot, component);
  }

  public static SignMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding registered for this layout id.
    return (SignMainBinding)bind(component, view, R.layout.lj_sign_activity_main);
  }
}
