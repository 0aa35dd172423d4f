/*
 * Abstract data-binding base for the layout core_binder_home_recommend_question. It exposes a
 * Banner, a record text view and the binding of an included title layout as final public fields,
 * which the constructor assigns once. The static inflate and bind overloads all pass this layout
 * id to ViewDataBinding, and the short forms supply DataBindingUtil's default component. No
 * bindable variables are declared, so content is set on the views directly.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import binding.HomeTitleBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class RecommendQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  /**
   * Holds the included layout's own binding, so the title's views are one level deeper.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final AppCompatTextView recordView;

  /**
   * The three views follow the int that ViewDataBinding uses to size its observed-field slots.
   */
  public RecommendQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, HomeTitleBinding homeTitleLayout, AppCompatTextView recordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.homeTitleLayout = homeTitleLayout;
    this.recordView = recordView;
  }

  @NonNull
  public static RecommendQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A single-argument call inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to
    // core_binder_home_recommend_question.
    return ViewDataBinding.<RecommendQuestionBinding>inflateInternal(inflater, R.layout.core_binder_home_recommend_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendQuestionBinding>inflateInternal(inflater, R.layout.core_binder_home_recommend_question, null, false, component);
  }

  public static RecommendQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for this layout id being a RecommendQuestionBinding
    // subclass.
    return (RecommendQuestionBinding)bind(component, view, R.layout.core_binder_home_recommend_question);
  }
}
