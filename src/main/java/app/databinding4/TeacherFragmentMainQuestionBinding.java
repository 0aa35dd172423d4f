/*
 * Holds the views of the teacher question hall screen layout: a RecyclerView, a ConstraintLayout,
 * a TextView, a BaseLoadView and a SmartRefreshLayout. Alongside them it keeps three bound
 * variables: a BaseMultiTypeAdapter, an item decoration and a QuestionHallVm. The three setters
 * are abstract, so a subclass decides how the values reach the views, while the getters return the
 * stored fields. The static inflate and bind methods pass DataBindingUtil's default component down
 * to deprecated overloads, which call the data binding library with
 * R.layout.teacher_fragment_main_question and cast the result.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.QuestionHallVm;

public abstract class TeacherFragmentMainQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuickList;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  /**
   * The three variable fields are public and are only read by the getters here; nothing in this
   * class assigns them.
   */
  public BaseMultiTypeAdapter adapter;

  public RecyclerView.ItemDecoration itemDecoration;

  public QuestionHallVm vm;

  public TeacherFragmentMainQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQuickList, ConstraintLayout titleLayout, TextView tvPop,
      BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
    // The view references are final, so each one is fixed to the view passed in at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuickList = rvQuickList;
    this.titleLayout = titleLayout;
    this.tvPop = tvPop;
    this.vBaseLoadView = vBaseLoadView;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return this.adapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return this.itemDecoration;
  }

  public abstract void setVm(@Nullable QuestionHallVm vm);

  @Nullable
  public QuestionHallVm getVm() {
    return this.vm;
  }

  @NonNull
  public static TeacherFragmentMainQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherFragmentMainQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the overload below inflates without attaching to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherFragmentMainQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TeacherFragmentMainQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_fragment_main_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeacherFragmentMainQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TeacherFragmentMainQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_fragment_main_question, null, false, component);
  }

  public static TeacherFragmentMainQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherFragmentMainQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (TeacherFragmentMainQuestionBinding)ViewDataBinding.bind(component, view, R.layout.teacher_fragment_main_question);
  }
}
