/*
 * Declares the data-binding class for layout R.layout.rookie_binder_fortune_year_score, with a
 * ProgressBar, a TextView and three bindable variables: a Boolean flag, a YearPlugBean and a
 * YearScoreBinder. The inflate and bind overloads hand the layout ID to ViewDataBinding, which
 * returns the concrete binding for that layout. A subclass supplies the three abstract setters.
 * Getter and setter names drop the m prefix of the fields, so getBean reads mBean and getCHolder
 * reads mCHolder.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.YearPlugBean;
import oms.mmc.liba_bzpp.holder.YearScoreBinder;

public abstract class FortuneYearScoreBinding extends ViewDataBinding {
  /**
   * This is a boxed Boolean, so it holds null until set and getIsTypeNoPay returns that null
   * unchanged. Unboxing it directly while null would throw.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  @Bindable
  public YearPlugBean mBean;

  @Bindable
  public YearScoreBinder mCHolder;

  @NonNull
  public final ProgressBar vProgressBar;

  @NonNull
  public final TextView vTvRead;

  /**
   * Both views come from the subclass once the layout has been mapped, and they are kept as final
   * fields.
   */
  public FortuneYearScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ProgressBar vProgressBar, TextView vTvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vProgressBar = vProgressBar;
    this.vTvRead = vTvRead;
  }

  @NonNull
  public static FortuneYearScoreBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FortuneYearScoreBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
    // attachToRoot is passed straight through, so with true the root is added to the given parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_fortune_year_score, root, attachToRoot, component);
  }

  @NonNull
  public static FortuneYearScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FortuneYearScoreBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_fortune_year_score, null, false, component);
  }

  public static FortuneYearScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneYearScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FortuneYearScoreBinding)ViewDataBinding.bind(component, view, R.layout.rookie_binder_fortune_year_score);
  }

  /**
   * Abstract: the concrete binding decides how each new value is stored and when the views
   * refresh.
   */
  public abstract void setCHolder(@Nullable YearScoreBinder cHolder);

  public abstract void setBean(@Nullable YearPlugBean bean);

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public YearScoreBinder getCHolder() {
    return mCHolder;
  }

  @Nullable
  public YearPlugBean getBean() {
    return mBean;
  }

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }
}
