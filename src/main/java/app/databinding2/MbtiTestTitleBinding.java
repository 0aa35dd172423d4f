/*
 * Gives typed access to the MBTI test title item layout. It holds two text views, a
 * ConstraintLayout and an MBTIView, plus three bound variables: a lock flag, the title item and a
 * pay image URL. Every static inflate or bind call goes through ViewDataBinding with this layout's
 * resource id, using the default binding component unless one is passed in. The setters are
 * abstract and implemented by a concrete subclass. The getters only return the stored fields,
 * which stay null until their setter runs.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.MbtiTestTitleBinder;
import oms.mmc.liba_power.widget.MBTIView;

public abstract class MbtiTestTitleBinding extends ViewDataBinding {
  public final AppCompatTextView vATvContent;

  public final AppCompatTextView vATvTitle;

  public final ConstraintLayout vClMBTI;

  public final MBTIView vMBTIView;

  /**
   * Boxed, so it reads back as null until setIsNoShowLock has been called.
   */
  public Boolean mIsNoShowLock;

  public MbtiTestTitleBinder.MbtiTestTitleItem mItem;

  public String mPayImgUrl;

  public MbtiTestTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvContent, AppCompatTextView vATvTitle, ConstraintLayout vClMBTI,
      MBTIView vMBTIView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvContent = vATvContent;
    this.vATvTitle = vATvTitle;
    this.vClMBTI = vClMBTI;
    this.vMBTIView = vMBTIView;
  }

  public abstract void setIsNoShowLock(Boolean isNoShowLock);

  public Boolean getIsNoShowLock() {
    return mIsNoShowLock;
  }

  public abstract void setItem(MbtiTestTitleBinder.MbtiTestTitleItem item);

  public MbtiTestTitleBinder.MbtiTestTitleItem getItem() {
    return mItem;
  }

  public abstract void setPayImgUrl(String payImgUrl);

  public String getPayImgUrl() {
    return mPayImgUrl;
  }

  public static MbtiTestTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component; attachToParent decides
    // whether the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  public static MbtiTestTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MbtiTestTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Every inflate path ends here, with the layout resource fixed to the MBTI title item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_mbti_test_title, parent, attachToParent, component);
  }

  @Deprecated
  public static MbtiTestTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_mbti_test_title, null, false, component);
  }

  public static MbtiTestTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MbtiTestTitleBinding bind(View view, Object component) {
    // The cast relies on view having been inflated from this same layout.
    return (MbtiTestTitleBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_mbti_test_title);
  }
}
