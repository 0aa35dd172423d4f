package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import oms.mmc.centerservice.widget.ExpandableTextView;
import oms.mmc.lib_im.bean.LuckyPackage;
import oms.mmc.lib_im.R;

/**
 * Data binding of layout im_binder_teacher_recommend_package_lucky (the class LuckyPackageItemBinding implements): the views it maps and its
 * variables.
 */
public abstract class TeacherRecommendLuckyPackageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnExpand;
  @NonNull
  public final AppCompatTextView btnIntro;
  @NonNull
  public final AppCompatTextView btnSend;
  @NonNull
  public final ExpandableTextView tvContent;
  @NonNull
  public final AppCompatTextView tvPrice;
  @NonNull
  public final AppCompatTextView tvTitle;
  @Nullable
  public LuckyPackage data;

  public TeacherRecommendLuckyPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnExpand, AppCompatTextView btnIntro, AppCompatTextView btnSend, ExpandableTextView tvContent, AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.btnIntro = btnIntro;
    this.btnSend = btnSend;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable LuckyPackage data);

  @Nullable
  public LuckyPackage getData() {
    return data;
  }

  @NonNull
  public static TeacherRecommendLuckyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TeacherRecommendLuckyPackageBinding>inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_lucky, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherRecommendLuckyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TeacherRecommendLuckyPackageBinding>inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_lucky, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherRecommendLuckyPackageBinding bind(@NonNull View view) {
    return (TeacherRecommendLuckyPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_binder_teacher_recommend_package_lucky);
  }
}
