/*
 * Declares the binding shape for the lj_bzpp_binder_love_analyse layout: four views found in that
 * layout and twelve variables. The variables are a bean, a holder, a mark-card adapter with its
 * list, and four text adapter and list pairs. Each setter here is abstract, so a concrete subclass
 * stores the value in its m-field. The getters here only return that field. Static inflate and
 * bind overloads build an instance from the layout or from an existing view of it. They use
 * DataBindingUtil's default component unless one is supplied.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.holder.LoveAnalyseBinder2;

public abstract class LoveAnalyseBinderBinding extends ViewDataBinding {
  /**
   * View fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  /**
   * Variable fields keep whatever the subclass setter last stored, null included. The getters
   * below read them with no check or copy.
   */
  public LovePlugBean mBean;

  public LoveAnalyseBinder2 mCHolder;

  public BZNormaMarkCardAdapter mMarkAdapter;

  /**
   * A raw List with no element type, so this class places no limit on its contents. The four text
   * lists below are the same.
   */
  public List mMarkList;

  public TextAdapter mTextAdapter1;

  public TextAdapter mTextAdapter2;

  public TextAdapter mTextAdapter3;

  public TextAdapter mTextAdapter4;

  public List mTextList1;

  public List mTextList2;

  public List mTextList3;

  public List mTextList4;

  /**
   * localFieldCount is passed on to ViewDataBinding to size the observation slots the subclass
   * uses. The four views are stored as given.
   */
  public LoveAnalyseBinderBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull FrameLayout vFlBzOne1, @NonNull RecyclerView vRvFour1,
      @NonNull TextView vTvBzThree1, @NonNull TextView vTvBzTwo1) {
    super(bindingComponent, root, localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
  }

  public abstract void setBean(@Nullable LovePlugBean bean);

  @Nullable
  public LovePlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable LoveAnalyseBinder2 cHolder);

  @Nullable
  public LoveAnalyseBinder2 getCHolder() {
    return mCHolder;
  }

  public abstract void setMarkAdapter(@Nullable BZNormaMarkCardAdapter markAdapter);

  @Nullable
  public BZNormaMarkCardAdapter getMarkAdapter() {
    return mMarkAdapter;
  }

  public abstract void setMarkList(@Nullable List markList);

  @Nullable
  public List getMarkList() {
    return mMarkList;
  }

  public abstract void setTextAdapter1(@Nullable TextAdapter textAdapter1);

  @Nullable
  public TextAdapter getTextAdapter1() {
    return mTextAdapter1;
  }

  public abstract void setTextAdapter2(@Nullable TextAdapter textAdapter2);

  @Nullable
  public TextAdapter getTextAdapter2() {
    return mTextAdapter2;
  }

  public abstract void setTextAdapter3(@Nullable TextAdapter textAdapter3);

  @Nullable
  public TextAdapter getTextAdapter3() {
    return mTextAdapter3;
  }

  public abstract void setTextAdapter4(@Nullable TextAdapter textAdapter4);

  @Nullable
  public TextAdapter getTextAdapter4() {
    return mTextAdapter4;
  }

  public abstract void setTextList1(@Nullable List textList1);

  @Nullable
  public List getTextList1() {
    return mTextList1;
  }

  public abstract void setTextList2(@Nullable List textList2);

  @Nullable
  public List getTextList2() {
    return mTextList2;
  }

  public abstract void setTextList3(@Nullable List textList3);

  @Nullable
  public List getTextList3() {
    return mTextList3;
  }

  public abstract void setTextList4(@Nullable List textList4);

  @Nullable
  public List getTextList4() {
    return mTextList4;
  }

  @NonNull
  public static LoveAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component before calling the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads reach inflateInternal with this layout id. The non-deprecated ones
    // only fill in the component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_love_analyse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_love_analyse, null, false, component);
  }

  public static LoveAnalyseBinderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveAnalyseBinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind producing the binding registered for this layout
    // id.
    return (LoveAnalyseBinderBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_love_analyse);
  }
}
