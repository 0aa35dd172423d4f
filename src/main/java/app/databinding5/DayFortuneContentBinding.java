/*
 * Abstract data binding base for the day-fortune content layout. It holds the three text views and
 * the two variables data and isShowLine. Their setters are abstract, so each concrete subclass
 * decides how a change is recorded and rebound. Every inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * lj_adapter_home_xz_day_fortune_content. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzDayFortuneContentAdapter;

public abstract class DayFortuneContentBinding extends ViewDataBinding {
  public final AppCompatTextView vATvContent;

  public final AppCompatTextView vATvSecondTitle;

  public final AppCompatTextView vATvTag;

  /**
   * Public and writable, but a direct write skips the abstract setter, so any rebind a subclass
   * does in setData is not triggered.
   */
  public HomeXzDayFortuneContentAdapter.ContentItem data;

  /**
   * A boxed Boolean, so it may be null until setIsShowLine is called.
   */
  public Boolean isShowLine;

  public DayFortuneContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvContent, AppCompatTextView vATvSecondTitle, AppCompatTextView vATvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvContent = vATvContent;
    this.vATvSecondTitle = vATvSecondTitle;
    this.vATvTag = vATvTag;
  }

  public abstract void setData(HomeXzDayFortuneContentAdapter.ContentItem data);

  public HomeXzDayFortuneContentAdapter.ContentItem getData() {
    return data;
  }

  public abstract void setIsShowLine(Boolean isShowLine);

  public Boolean getIsShowLine() {
    return isShowLine;
  }

  public static DayFortuneContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent, so parent must not be null in that case.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayFortuneContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_xz_day_fortune_content, parent, attachToParent, component);
  }

  public static DayFortuneContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayFortuneContentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the root is created detached and gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_xz_day_fortune_content, null, false, component);
  }

  public static DayFortuneContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayFortuneContentBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from this layout, since the returned binding is
    // chosen by the layout id.
    return (DayFortuneContentBinding)ViewDataBinding.bind(component, view, R.layout.lj_adapter_home_xz_day_fortune_content);
  }
}
