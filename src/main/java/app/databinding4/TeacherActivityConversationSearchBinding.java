/*
 * Declares the views and bound variables of the conversation search screen: a search field with
 * clean, search and cancel controls, a results list and a load-state view. Every static inflate
 * and bind overload reaches the data binding runtime with teacher_activity_conversation_search.
 * They use the default binding component when none is given. mAdapter and mVm hold the adapter and
 * view model that the getters return, while their setters are abstract.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.ConversationSearchVm;

public abstract class TeacherActivityConversationSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnClean;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvResponse;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  /**
   * Read back by getAdapter; it holds null until assigned.
   */
  public ItemAdapter mAdapter;

  /**
   * Read back by getVm; it holds null until assigned.
   */
  public ConversationSearchVm mVm;

  public TeacherActivityConversationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatImageView btnClean,
      AppCompatEditText etSearch, RecyclerView rvResponse, AppCompatTextView tvSearch,
      BaseLoadView vBaseLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClean = btnClean;
    this.etSearch = etSearch;
    this.rvResponse = rvResponse;
    this.tvSearch = tvSearch;
    this.vBaseLoadView = vBaseLoadView;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ConversationSearchVm vm);

  @Nullable
  public ConversationSearchVm getVm() {
    return mVm;
  }

  @NonNull
  public static TeacherActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeacherActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the runtime build layout parameters for it. The root view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_conversation_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TeacherActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_conversation_search, null, false, component);
  }

  public static TeacherActivityConversationSearchBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherActivityConversationSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from teacher_activity_conversation_search.
    return (TeacherActivityConversationSearchBinding)bind(component, view, R.layout.teacher_activity_conversation_search);
  }
}
