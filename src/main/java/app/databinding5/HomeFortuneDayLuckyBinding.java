/*
 * Gives typed access to the views of lj_adapter_home_fortune_day_lucky: five content layouts with
 * five content text views, five title text views, three tab containers, and a nested
 * HomeTitleBinding for the included title. It declares no bindable variables, so its job is view
 * access only. Instances come from the static inflate and bind factories. Their short overloads
 * add DataBindingUtil's default component, and their long overloads pass the layout id to
 * ViewDataBinding, which builds the concrete subclass that calls the constructor.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * Abstract with no setters or getters, because the layout declares no variables; a subclass only
 * has to provide the view references.
 */
public abstract class HomeFortuneDayLuckyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content1Layout;

  @NonNull
  public final AppCompatTextView content1View;

  @NonNull
  public final LinearLayout content2Layout;

  @NonNull
  public final AppCompatTextView content2View;

  @NonNull
  public final LinearLayout content3Layout;

  @NonNull
  public final AppCompatTextView content3View;

  @NonNull
  public final LinearLayout content4Layout;

  @NonNull
  public final AppCompatTextView content4View;

  @NonNull
  public final LinearLayout content5Layout;

  @NonNull
  public final AppCompatTextView content5View;

  /**
   * A child binding rather than a view: the included title layout's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final LinearLayout tab1Btn;

  @NonNull
  public final LinearLayout tab2Btn;

  @NonNull
  public final LinearLayout tab3Btn;

  @NonNull
  public final AppCompatTextView title1View;

  @NonNull
  public final AppCompatTextView title2View;

  @NonNull
  public final AppCompatTextView title3View;

  @NonNull
  public final AppCompatTextView title4View;

  @NonNull
  public final AppCompatTextView title5View;

  /**
   * Arguments follow field order; the first three go to ViewDataBinding and each view is stored
   * unchanged.
   */
  public HomeFortuneDayLuckyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content1Layout, AppCompatTextView content1View, LinearLayout content2Layout,
      AppCompatTextView content2View, LinearLayout content3Layout,
      AppCompatTextView content3View, LinearLayout content4Layout,
      AppCompatTextView content4View, LinearLayout content5Layout,
      AppCompatTextView content5View, HomeTitleBinding homeTitleLayout,
      LinearLayout tab1Btn, LinearLayout tab2Btn, LinearLayout tab3Btn,
      AppCompatTextView title1View, AppCompatTextView title2View, AppCompatTextView title3View,
      AppCompatTextView title4View, AppCompatTextView title5View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1Layout = content1Layout;
    this.content1View = content1View;
    this.content2Layout = content2Layout;
    this.content2View = content2View;
    this.content3Layout = content3Layout;
    this.content3View = content3View;
    this.content4Layout = content4Layout;
    this.content4View = content4View;
    this.content5Layout = content5Layout;
    this.content5View = content5View;
    this.homeTitleLayout = homeTitleLayout;
    this.tab1Btn = tab1Btn;
    this.tab2Btn = tab2Btn;
    this.tab3Btn = tab3Btn;
    this.title1View = title1View;
    this.title2View = title2View;
    this.title3View = title3View;
    this.title4View = title4View;
    this.title5View = title5View;
  }

  @NonNull
  public static HomeFortuneDayLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFortuneDayLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFortuneDayLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that ViewDataBinding inflates lj_adapter_home_fortune_day_lucky and
    // returns its binding.
    return ViewDataBinding.<HomeFortuneDayLuckyBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_lucky, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFortuneDayLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned root
    // view has no parent.
    return ViewDataBinding.<HomeFortuneDayLuckyBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_lucky, null, false, component);
  }

  public static HomeFortuneDayLuckyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFortuneDayLuckyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (HomeFortuneDayLuckyBinding)bind(component, view, R.layout.lj_adapter_home_fortune_day_lucky);
  }
}
