/*
 * Declares the binding type for the question-detail fragment layout. It exposes the layout's guide
 * image and frame, two submit text views, a BaseLoadView and a SmartRefreshLayout as final view
 * references. Two bindable variables, an ItemAdapter and an AskQuestionDetailVM, are stored in
 * public fields whose setters are abstract and left to a subclass. The static inflate and bind
 * methods pair up: the short overloads fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take an explicit component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskQuestionDetailVM;

public abstract class AskQuestionDetailFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView vAIvGuide;

  public final AppCompatTextView vATvSubmit;

  public final AppCompatTextView vATvSubmit2;

  public final BaseLoadView vBaseLoadView;

  public final FrameLayout vFlGuide;

  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Held as a plain public field, so the getter reads it directly and returns null until something
   * assigns it.
   */
  public ItemAdapter mAdapter;

  public AskQuestionDetailVM vm;

  public AskQuestionDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView vAIvGuide, AppCompatTextView vATvSubmit,
      AppCompatTextView vATvSubmit2, BaseLoadView vBaseLoadView, FrameLayout vFlGuide,
      SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvGuide = vAIvGuide;
    this.vATvSubmit = vATvSubmit;
    this.vATvSubmit2 = vATvSubmit2;
    this.vBaseLoadView = vBaseLoadView;
    this.vFlGuide = vFlGuide;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setMAdapter(ItemAdapter mAdapter);

  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(AskQuestionDetailVM vm);

  public AskQuestionDetailVM getVm() {
    return vm;
  }

  public static AskQuestionDetailFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskQuestionDetailFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (AskQuestionDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_fragment_question_detail, null, false, bindingComponent);
  }

  public static AskQuestionDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskQuestionDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Unlike the one-argument form, this passes the caller's parent and attach flag through. With
    // attachToRoot true, the root of the inflated tree is added to that parent.
    return (AskQuestionDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_fragment_question_detail, root, attachToRoot, bindingComponent);
  }

  public static AskQuestionDetailFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskQuestionDetailFragmentBinding bind(View view,
      Object bindingComponent) {
    // Attaches to a view that already exists instead of inflating one, and casts the result to
    // this type.
    return (AskQuestionDetailFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_ask_fragment_question_detail);
  }
}
