/*
 * Holds the home screen's TabLayout and ViewPager2 plus one bindable value, a TeacherHomeVM. The
 * abstract setVm is implemented by a concrete binding that stores the value into mVm, which getVm
 * returns. All inflate overloads go through inflateInternal with the home layout id, and bind
 * attaches a binding to a view already inflated from that layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherHomeVM;

public abstract class TeacherActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout vTlMain;

  @NonNull
  public final ViewPager2 vVp2Main;

  /**
   * Null until the setVm implementation assigns it. getVm reflects only that write.
   */
  @Bindable
  public TeacherHomeVM mVm;

  /**
   * Receives the two views already found. localFieldCount is passed to ViewDataBinding unchanged.
   */
  public TeacherActivityHomeBinding(@Nullable Object _bindingComponent,
      @NonNull View root, int localFieldCount, TabLayout vTlMain, ViewPager2 vVp2Main) {
    super(_bindingComponent, root, localFieldCount);
    this.vTlMain = vTlMain;
    this.vVp2Main = vVp2Main;
  }

  public abstract void setVm(@Nullable TeacherHomeVM vm);

  @Nullable
  public TeacherHomeVM getVm() {
    return mVm;
  }

  @NonNull
  public static TeacherActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeacherActivityHomeBinding>inflateInternal(inflater, R.layout.teacher_activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeacherActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<TeacherActivityHomeBinding>inflateInternal(inflater, R.layout.teacher_activity_home, null, false, component);
  }

  public static TeacherActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherActivityHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class maps for the home layout id.
    return (TeacherActivityHomeBinding)bind(component, view, R.layout.teacher_activity_home);
  }
}
