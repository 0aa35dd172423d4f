/*
 * Binds the teacher_item_product_intro_video layout, whose one mapped view is an ExoPlayer
 * PlayerView, to a single String value. Create it with inflate or bind, then pass the string
 * through the abstract setData; getData returns the stored mData. The binding only holds the
 * player view; attaching a player to it is left to the caller or a subclass.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import oms.mmc.lib_im.R;

public abstract class TeacherItemProductIntroVideoBinding extends ViewDataBinding {
  public final PlayerView playerView;

  /**
   * Null until written; read back by getData.
   */
  public String mData;

  public TeacherItemProductIntroVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  /**
   * The subclass decides what the string does to playerView and whether it writes mData.
   */
  public abstract void setData(String data);

  public String getData() {
    return mData;
  }

  public static TeacherItemProductIntroVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides if the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherItemProductIntroVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemProductIntroVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both component overloads inflate teacher_item_product_intro_video.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_product_intro_video, root, attachToRoot, component);
  }

  @Deprecated
  public static TeacherItemProductIntroVideoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_product_intro_video, null, false, component);
  }

  public static TeacherItemProductIntroVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemProductIntroVideoBinding bind(View view,
      Object component) {
    // Valid only for a root of that layout.
    return (TeacherItemProductIntroVideoBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_product_intro_video);
  }
}
