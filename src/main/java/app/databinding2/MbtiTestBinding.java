/*
 * Abstract binding for R.layout.lj_tool_fragment_mbti_test with a load view, a top bar and a
 * MultipleUserView. It also carries two nullable variables, an ItemAdapter and a ToolMBTITestVM.
 * The subclass implements setMAdapter and setVm, and the getters here return the stored fields.
 * Each bind and inflate overload lands in one of two deprecated helpers that pass the layout id
 * and a binding component to ViewDataBinding and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolMBTITestVM;

/**
 * MBTI 测试
 */
public abstract class MbtiTestBinding extends ViewDataBinding {

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final MultipleUserView vMultipleUserViewContent;

  /**
   * Stores the three already-resolved views; the base constructor receives the component, root and
   * local field count.
   */
  public MbtiTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      MultipleUserView vMultipleUserViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vMultipleUserViewContent = vMultipleUserViewContent;
  }

  /**
   * Abstract: the subclass handles a new adapter, and the same applies to setVm below; both fields
   * start as null.
   */
  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  public @Nullable ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ToolMBTITestVM vm);

  public @Nullable ToolMBTITestVM getVm() {
    return vm;
  }

  /**
   * Public and mutable, so assigning directly bypasses the abstract setters.
   */
  @Nullable
  public ItemAdapter mAdapter;
  @Nullable
  public ToolMBTITestVM vm;

  public static MbtiTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MbtiTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MbtiTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (MbtiTestBinding)bind(component, view, R.layout.lj_tool_fragment_mbti_test);
  }

  @Deprecated
  public static MbtiTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MbtiTestBinding)inflateInternal(inflater, R.layout.lj_tool_fragment_mbti_test, root, attachToRoot, component);
  }

  public static MbtiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MbtiTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (MbtiTestBinding)inflateInternal(inflater, R.layout.lj_tool_fragment_mbti_test, null, false, component);
  }
}
