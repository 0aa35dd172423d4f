/*
 * Declares the view references and variable slots for the chat screen layout im_fragment_chat. The
 * constructor receives 27 views that have already been found and stores them in final fields. Four
 * bindable variables (item adapter, menu adapter, menu list and view model) live in plain fields,
 * and their setters are abstract, left for a concrete binding to implement. Static bind and
 * inflate overloads build an instance from an existing view or by inflating the layout, filling in
 * DataBindingUtil's default component when none is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.AutoHidePanelRecyclerView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.adapter.IMMenuAdapter;
import oms.mmc.lib_im.vm.IMChatRoomVM;

public abstract class ImFragmentChatBinding extends ViewDataBinding {

  /**
   * questionBtn is typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View questionBtn;

  public final AppCompatImageView replyClose;

  public final ConstraintLayout replyLayout;

  public final AppCompatTextView replyView;

  public final ConstraintLayout replyVoiceLayout;

  public final AppCompatTextView replyVoiceStrView;

  public final AppCompatImageView replyVoiceView;

  public final AppCompatEditText vAEtInput;

  public final AppCompatImageView vAIvAdd;

  public final AppCompatImageView vAIvEmoji;

  public final AppCompatImageView vAIvGift;

  public final AppCompatImageView vAIvReportClose;

  public final AppCompatImageView vAIvReportIcon;

  public final AppCompatImageView vAIvShowEdit;

  public final AppCompatImageView vAIvVoice;

  public final AppCompatTextView vATvGuideLine;

  public final AppCompatTextView vATvReportContent;

  public final AppCompatTextView vATvReportSend;

  public final AppCompatTextView vATvReportTitle;

  public final AppCompatTextView vATvSend;

  public final AppCompatTextView vATvVoice;

  public final View vAViewMargin;

  public final AutoHidePanelRecyclerView vAutoRv;

  public final LinearContentContainer vLinearContentContainer;

  /**
   * vPanelSwitchLayout and vLinearContentContainer use the panel library's types directly, so
   * callers can use that library's API on them without casting.
   */
  public final PanelSwitchLayout vPanelSwitchLayout;

  public final RecyclerView vRvMenu;

  public final SmartRefreshLayout vSrlRefresh;

  /**
   * The four variable fields are public and not final. Writing one directly skips whatever its
   * matching setter does, so changes should go through the setter.
   */
  public ItemAdapter mAdapter;

  public IMMenuAdapter mMenuAdapter;

  /**
   * This is a raw List: element types are not checked here, so a wrong kind of item only shows up
   * where the list is read.
   */
  public List mMenuList;

  public IMChatRoomVM mVm;

  /**
   * _localFieldCount is passed to the parent unchanged. Each view argument is stored in the field
   * of the same name, so callers must pass them in exactly this order.
   */
  public ImFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View questionBtn, AppCompatImageView replyClose, ConstraintLayout replyLayout,
      AppCompatTextView replyView, ConstraintLayout replyVoiceLayout,
      AppCompatTextView replyVoiceStrView, AppCompatImageView replyVoiceView,
      AppCompatEditText vAEtInput, AppCompatImageView vAIvAdd, AppCompatImageView vAIvEmoji,
      AppCompatImageView vAIvGift, AppCompatImageView vAIvReportClose,
      AppCompatImageView vAIvReportIcon, AppCompatImageView vAIvShowEdit,
      AppCompatImageView vAIvVoice, AppCompatTextView vATvGuideLine,
      AppCompatTextView vATvReportContent, AppCompatTextView vATvReportSend,
      AppCompatTextView vATvReportTitle, AppCompatTextView vATvSend, AppCompatTextView vATvVoice,
      View vAViewMargin, AutoHidePanelRecyclerView vAutoRv,
      LinearContentContainer vLinearContentContainer, PanelSwitchLayout vPanelSwitchLayout,
      RecyclerView vRvMenu, SmartRefreshLayout vSrlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionBtn = questionBtn;
    this.replyClose = replyClose;
    this.replyLayout = replyLayout;
    this.replyView = replyView;
    this.replyVoiceLayout = replyVoiceLayout;
    this.replyVoiceStrView = replyVoiceStrView;
    this.replyVoiceView = replyVoiceView;
    this.vAEtInput = vAEtInput;
    this.vAIvAdd = vAIvAdd;
    this.vAIvEmoji = vAIvEmoji;
    this.vAIvGift = vAIvGift;
    this.vAIvReportClose = vAIvReportClose;
    this.vAIvReportIcon = vAIvReportIcon;
    this.vAIvShowEdit = vAIvShowEdit;
    this.vAIvVoice = vAIvVoice;
    this.vATvGuideLine = vATvGuideLine;
    this.vATvReportContent = vATvReportContent;
    this.vATvReportSend = vATvReportSend;
    this.vATvReportTitle = vATvReportTitle;
    this.vATvSend = vATvSend;
    this.vATvVoice = vATvVoice;
    this.vAViewMargin = vAViewMargin;
    this.vAutoRv = vAutoRv;
    this.vLinearContentContainer = vLinearContentContainer;
    this.vPanelSwitchLayout = vPanelSwitchLayout;
    this.vRvMenu = vRvMenu;
    this.vSrlRefresh = vSrlRefresh;
  }

  /**
   * Abstract, so the concrete binding decides how a new adapter is stored and applied. getAdapter
   * only returns the field.
   */
  public abstract void setAdapter(ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setMenuAdapter(IMMenuAdapter menuAdapter);

  public IMMenuAdapter getMenuAdapter() {
    return mMenuAdapter;
  }

  public abstract void setMenuList(List menuList);

  public List getMenuList() {
    return mMenuList;
  }

  public abstract void setVm(IMChatRoomVM vm);

  public IMChatRoomVM getVm() {
    return mVm;
  }

  @Deprecated
  public static ImFragmentChatBinding bind(View view, Object component) {
    // The cast assumes the view's tree was inflated from im_fragment_chat.
    return (ImFragmentChatBinding)bind(component, view, R.layout.im_fragment_chat);
  }

  @Deprecated
  public static ImFragmentChatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImFragmentChatBinding)inflateInternal(inflater, R.layout.im_fragment_chat, root, attachToRoot, component);
  }

  public static ImFragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ImFragmentChatBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImFragmentChatBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImFragmentChatBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ImFragmentChatBinding)inflateInternal(inflater, R.layout.im_fragment_chat, null, false, component);
  }
}
