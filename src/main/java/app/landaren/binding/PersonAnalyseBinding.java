/*
 * Abstract data-binding base for the layout rookie_binder_person_analyse. It holds an RArcView and
 * two text views, plus fourteen variables: a PersonItem bean, two adapters, a list, and five
 * icon-URL and five text strings numbered 1 to 5. The concrete binding's abstract setters write
 * each variable, and the getters only return the stored field. The inflate and bind overloads all
 * end in ViewDataBinding calls with this layout id, using the default component where none is
 * given.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.DecoratedItemAdapter;
import oms.mmc.liba_bzpp.holder.PersonAnalyseBinder;

public abstract class PersonAnalyseBinding extends ViewDataBinding {

  @NonNull
  public final RArcView vRArcView;

  @NonNull
  public final TextView vTvBadContent;

  @NonNull
  public final TextView vTvNiceContent;

  /**
   * Stays null until setBean runs in the concrete binding.
   */
  public PersonAnalyseBinder.PersonItem bean;

  public DecoratedItemAdapter xysAdapter;

  /**
   * A raw List, so this class fixes no element type for xysList.
   */
  public List xysList;

  /**
   * The five icon URLs and the five strings share the suffixes 1 to 5; each is set and read on its
   * own, with no check that they match.
   */
  public String wuXingIconUrl1;

  public String wuXingIconUrl2;

  public String wuXingIconUrl3;

  public String wuXingIconUrl4;

  public String wuXingIconUrl5;

  public String wuXingStr1;

  public String wuXingStr2;

  public String wuXingStr3;

  public String wuXingStr4;

  public String wuXingStr5;

  /**
   * markAdapter and xysAdapter are separate variables of different adapter types.
   */
  public BZNormaMarkCardAdapter markAdapter;

  /**
   * The three views come from the concrete binding's constructor, and the local field count goes
   * to ViewDataBinding unchanged.
   */
  public PersonAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RArcView vRArcView, TextView vTvBadContent, TextView vTvNiceContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRArcView = vRArcView;
    this.vTvBadContent = vTvBadContent;
    this.vTvNiceContent = vTvNiceContent;
  }

  /**
   * Setting a variable here stores it and leaves any view updates to the concrete binding.
   */
  public abstract void setBean(@Nullable PersonAnalyseBinder.PersonItem bean);

  @Nullable
  public PersonAnalyseBinder.PersonItem getBean() {
    return bean;
  }

  public abstract void setXysAdapter(@Nullable DecoratedItemAdapter xysAdapter);

  @Nullable
  public DecoratedItemAdapter getXysAdapter() {
    return xysAdapter;
  }

  public abstract void setXysList(@Nullable List xysList);

  @Nullable
  public List getXysList() {
    return xysList;
  }

  /**
   * Any string, including null, is accepted here; the setter is abstract and this class does no
   * checking.
   */
  public abstract void setWuXingIconUrl1(@Nullable String wuXingIconUrl1);

  @Nullable
  public String getWuXingIconUrl1() {
    return wuXingIconUrl1;
  }

  public abstract void setWuXingIconUrl2(@Nullable String wuXingIconUrl2);

  @Nullable
  public String getWuXingIconUrl2() {
    return wuXingIconUrl2;
  }

  public abstract void setWuXingIconUrl3(@Nullable String wuXingIconUrl3);

  @Nullable
  public String getWuXingIconUrl3() {
    return wuXingIconUrl3;
  }

  public abstract void setWuXingIconUrl4(@Nullable String wuXingIconUrl4);

  @Nullable
  public String getWuXingIconUrl4() {
    return wuXingIconUrl4;
  }

  public abstract void setWuXingIconUrl5(@Nullable String wuXingIconUrl5);

  @Nullable
  public String getWuXingIconUrl5() {
    return wuXingIconUrl5;
  }

  /**
   * Strings 1 to 5 are separate variables, so setting one does not change the others.
   */
  public abstract void setWuXingStr1(@Nullable String wuXingStr1);

  @Nullable
  public String getWuXingStr1() {
    return wuXingStr1;
  }

  public abstract void setWuXingStr2(@Nullable String wuXingStr2);

  @Nullable
  public String getWuXingStr2() {
    return wuXingStr2;
  }

  public abstract void setWuXingStr3(@Nullable String wuXingStr3);

  @Nullable
  public String getWuXingStr3() {
    return wuXingStr3;
  }

  public abstract void setWuXingStr4(@Nullable String wuXingStr4);

  @Nullable
  public String getWuXingStr4() {
    return wuXingStr4;
  }

  public abstract void setWuXingStr5(@Nullable String wuXingStr5);

  @Nullable
  public String getWuXingStr5() {
    return wuXingStr5;
  }

  /**
   * Returns nothing, so the caller cannot tell from this call whether the views changed.
   */
  public abstract void setMarkAdapter(@Nullable BZNormaMarkCardAdapter markAdapter);

  @Nullable
  public BZNormaMarkCardAdapter getMarkAdapter() {
    return markAdapter;
  }

  @NonNull
  public static PersonAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning this type for this layout id.
    return (PersonAnalyseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_person_analyse, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PersonAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PersonAnalyseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_person_analyse, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PersonAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind for a view already inflated from this layout.
    return (PersonAnalyseBinding)bind(component, view, R.layout.rookie_binder_person_analyse);
  }

  @NonNull
  public static PersonAnalyseBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil when no component is passed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
