/*
 * Holds the views and bindable variables for the lj_adapter_home_fortune_day_question layout: an
 * ask text, a change text, title and description texts, and a RecyclerView, plus an adapter and a
 * list. Subclasses must implement setAdapter and setList. getAdapter and getList only return
 * mAdapter and mList, so they show whatever an implementation of those setters stores there. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id. Where no component is given, DataBindingUtil.getDefaultComponent() is used.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class AdapterHomeFortuneDayQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView askView;

  @NonNull
  public final AppCompatTextView changeView;

  @NonNull
  public final AppCompatTextView layoutHomeTitleDescView;

  @NonNull
  public final AppCompatTextView layoutHomeTitleTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing field for getAdapter. Nothing in this class assigns it, so it stays null until a
   * subclass setter writes it.
   */
  public BaseItemAdapter mAdapter;

  /**
   * Raw List, so element types are not checked at compile time; getList returns this same
   * reference.
   */
  public List mList;

  /**
   * The views arrive already located. _localFieldCount tells the superclass how many observable
   * fields the subclass tracks.
   */
  public AdapterHomeFortuneDayQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView askView, AppCompatTextView changeView,
      AppCompatTextView layoutHomeTitleDescView, AppCompatTextView layoutHomeTitleTitleView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askView = askView;
    this.changeView = changeView;
    this.layoutHomeTitleDescView = layoutHomeTitleDescView;
    this.layoutHomeTitleTitleView = layoutHomeTitleTitleView;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable BaseItemAdapter adapter);

  @Nullable
  public BaseItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return mList;
  }

  @NonNull
  public static AdapterHomeFortuneDayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and passes root and attachToRoot through unchanged; with
    // a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeFortuneDayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (AdapterHomeFortuneDayQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_question, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static AdapterHomeFortuneDayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeFortuneDayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (AdapterHomeFortuneDayQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_question, null, false, _bindingComponent);
  }

  public static AdapterHomeFortuneDayQuestionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeFortuneDayQuestionBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds a view that is already inflated instead of inflating one; the cast assumes the view
    // was built from this layout.
    return (AdapterHomeFortuneDayQuestionBinding)bind(_bindingComponent, view, R.layout.lj_adapter_home_fortune_day_question);
  }
}
