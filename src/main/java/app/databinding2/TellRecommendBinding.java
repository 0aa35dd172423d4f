/*
 * Holds the view references and the item variable for the core_adapter_tell_recommend layout, and
 * leaves setItem to a subclass. The static inflate and bind methods all end in the data binding
 * library's inflateInternal or bind for that layout id. The overloads without a component fill in
 * the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean;

public abstract class TellRecommendBinding extends ViewDataBinding {
  public final ConstraintLayout btnVoice;

  public final AppCompatImageView ivVoice;

  public final AppCompatTextView tvVideo;

  public final AppCompatImageView vAIvCall;

  public final AppCompatImageView vAIvPhoto;

  public final AppCompatTextView vATvDecs;

  public final AppCompatTextView vATvTag;

  public final AppCompatTextView vATvTitle;

  public final FrameLayout vFlCall;

  public final TagFlowLayout vTagFlowLayout;

  /**
   * Holds the bound item for getItem. Only a subclass's setItem can assign it, since this class
   * never writes it.
   */
  public HomeAskRecommendTeacherBean mItem;

  public TellRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnVoice, AppCompatImageView ivVoice, AppCompatTextView tvVideo,
      AppCompatImageView vAIvCall, AppCompatImageView vAIvPhoto, AppCompatTextView vATvDecs,
      AppCompatTextView vATvTag, AppCompatTextView vATvTitle, FrameLayout vFlCall,
      TagFlowLayout vTagFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVoice = btnVoice;
    this.ivVoice = ivVoice;
    this.tvVideo = tvVideo;
    this.vAIvCall = vAIvCall;
    this.vAIvPhoto = vAIvPhoto;
    this.vATvDecs = vATvDecs;
    this.vATvTag = vATvTag;
    this.vATvTitle = vATvTitle;
    this.vFlCall = vFlCall;
    this.vTagFlowLayout = vTagFlowLayout;
  }

  /**
   * Each concrete binding decides how a new item reaches the views.
   */
  public abstract void setItem(HomeAskRecommendTeacherBean item);

  public HomeAskRecommendTeacherBean getItem() {
    return mItem;
  }

  public static TellRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, so the result matches the deprecated overload called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TellRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout under root and returns the binding that matches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_adapter_tell_recommend, root, attachToRoot, component);
  }

  public static TellRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TellRecommendBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_adapter_tell_recommend, null, false, component);
  }

  public static TellRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TellRecommendBinding bind(View view, Object component) {
    // The library call looks up the binding for this layout id, and the cast narrows it to this
    // type.
    return (TellRecommendBinding)ViewDataBinding.bind(component, view, R.layout.core_adapter_tell_recommend);
  }
}
