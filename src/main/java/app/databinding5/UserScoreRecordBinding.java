/*
 * Holds the views of lj_core_activity_user_score_record: a text view, a top bar and a refresh
 * container. It carries a BuddhaNumRecordAdapter and a UserScoreRecordVM as binding variables. As
 * in the other bindings here, abstract setters leave updating to a concrete subclass and the
 * getters return the public fields. The static factories reach ViewDataBinding with the default
 * component unless one is passed.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.UserScoreRecordVM;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter;

public abstract class UserScoreRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView vATvChooseRecord;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final SmartRefreshLayout vSrlRefresh;

  /**
   * Typed to BuddhaNumRecordAdapter rather than the shared ItemAdapter, so only that adapter type
   * can be bound.
   */
  public BuddhaNumRecordAdapter mAdapter;

  public UserScoreRecordVM mVm;

  public UserScoreRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvChooseRecord, BaseTopView vBaseTopView, SmartRefreshLayout vSrlRefresh
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvChooseRecord = vATvChooseRecord;
    this.vBaseTopView = vBaseTopView;
    this.vSrlRefresh = vSrlRefresh;
  }

  /**
   * The variable is exposed as mAdapter, hence the names setMAdapter and getMAdapter.
   */
  public abstract void setMAdapter(
      @Nullable BuddhaNumRecordAdapter adapter);

  @Nullable
  public BuddhaNumRecordAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable UserScoreRecordVM vm);

  @Nullable
  public UserScoreRecordVM getVm() {
    // Null until a view model has been stored.
    return mVm;
  }

  @NonNull
  public static UserScoreRecordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Requires a non-null root. attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_activity_user_score_record, root, attachToRoot, component);
  }

  @NonNull
  public static UserScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, which leaves the caller to add the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_activity_user_score_record, null, false, component);
  }

  public static UserScoreRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserScoreRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by this layout id. The cast assumes the view came
    // from that layout.
    return (UserScoreRecordBinding)ViewDataBinding.bind(component, view, R.layout.lj_core_activity_user_score_record);
  }
}
