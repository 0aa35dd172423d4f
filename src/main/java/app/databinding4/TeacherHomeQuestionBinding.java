package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.lib_im.R;

/**
 * View binding for teacher_home_question: the teacher home's question tab, a title bar with the
 * "my replies" entry, the tab strip and the pager of question lists.
 */
public final class TeacherHomeQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View myReplyView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPagerView;

  private TeacherHomeQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull View myReplyView,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.myReplyView = myReplyView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherHomeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherHomeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_home_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherHomeQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myReplyView;
      View myReplyView = ViewBindings.findChildViewById(rootView, id);
      if (myReplyView == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }
      return new TeacherHomeQuestionBinding((ConstraintLayout) rootView, myReplyView, tabLayout,
          titleLayout, viewPagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
