/*
 * Abstract binding for the lj_plug_qf_activity_buddha_num_record layout. It holds that layout's
 * BaseTopView and SmartRefreshLayout as final fields, plus two bindable variables: an adapter and
 * a view model. Each variable has a getter here and an abstract setter that a subclass must
 * supply. The static inflate overloads all end in ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads wrap a view that is already inflated. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaNumRecordVM;
import oms.mmc.dramevex.plug.R;

public abstract class BuddhaNumRecordBinding extends ViewDataBinding {
  public final BaseTopView vBaseTopView;

  public final SmartRefreshLayout vSrlRefresh;

  /**
   * getBuddhaNumRecordAdapter returns this value as is. Nothing in this class assigns it, so it
   * stays null until a subclass setter or a caller stores a value.
   */
  public BuddhaNumRecordAdapter mBuddhaNumRecordAdapter;

  public BuddhaNumRecordVM mVm;

  /**
   * The caller has already found both views in the inflated layout and passes them in. The
   * constructor stores them after handing the root and the local field count to ViewDataBinding.
   */
  public BuddhaNumRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopView vBaseTopView, SmartRefreshLayout vSrlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseTopView = vBaseTopView;
    this.vSrlRefresh = vSrlRefresh;
  }

  public abstract void setBuddhaNumRecordAdapter(
      BuddhaNumRecordAdapter buddhaNumRecordAdapter);

  public BuddhaNumRecordAdapter getBuddhaNumRecordAdapter() {
    return mBuddhaNumRecordAdapter;
  }

  public abstract void setVm(BuddhaNumRecordVM vm);

  public BuddhaNumRecordVM getVm() {
    return mVm;
  }

  public static BuddhaNumRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent here, so this inflates with a null root and attachToRoot false. The caller
   * must add the returned root view to a hierarchy itself.
   */
  public static BuddhaNumRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuddhaNumRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BuddhaNumRecordBinding>inflateInternal(inflater, R.layout.lj_plug_qf_activity_buddha_num_record, root, attachToRoot, component);
  }

  @Deprecated
  public static BuddhaNumRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<BuddhaNumRecordBinding>inflateInternal(inflater, R.layout.lj_plug_qf_activity_buddha_num_record, null, false, component);
  }

  public static BuddhaNumRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuddhaNumRecordBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and narrows the result to this type.
    return (BuddhaNumRecordBinding)bind(component, view, R.layout.lj_plug_qf_activity_buddha_num_record);
  }
}
