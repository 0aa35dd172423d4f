/*
 * Resolves data-binding objects for nine sign-module layouts. A static table maps each R.layout id
 * to a private case number from 1 to 9. getDataBinder uses that number to pick a binding class,
 * after checking that the view's root tag matches the expected "layout/<name>_0" string.
 * getLayoutId goes the other way, turning such a tag back into an R.layout id through LayoutIdMap.
 * convertBrIdToString names binding variables by their numeric id through BindingNameMap, and
 * collectDependencies returns mappers from six other packages.
 */
package com.velviria.garratix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sign.binding.SignDetailBindingImpl;
import sign.binding.SignMainBindingImpl;
import sign.binding.SignResultBindingImpl;
import sign.binding.SignGodRecommendBindingImpl;
import sign.binding.SignRecommendBindingImpl;
import sign.binding.SignMainNewBindingImpl;
import sign.binding.SignMainNewCenterBindingImpl;
import sign.binding.SignMainNewTopBindingImpl;
import sign.binding.SignItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a 0 in
   * getDataBinder means the layout is not one of these nine.
   */
  private static final int LAYOUT_LJSIGNACTIVITYDETAIL = 1;

  private static final int LAYOUT_LJSIGNACTIVITYMAIN = 2;

  private static final int LAYOUT_LJSIGNACTIVITYRESULT = 3;

  private static final int LAYOUT_LJSIGNADAPTERGOD = 4;

  private static final int LAYOUT_LJSIGNADAPTERGODRECOMMEND = 5;

  private static final int LAYOUT_LJSIGNADAPTERMAINNEW = 6;

  private static final int LAYOUT_LJSIGNADAPTERMAINNEWCENTER = 7;

  private static final int LAYOUT_LJSIGNADAPTERMAINNEWTOP = 8;

  private static final int LAYOUT_LJSIGNADAPTERMAINPLUG = 9;

  /**
   * Keyed by R.layout id with the case numbers above as values; the static block below fills it
   * once when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_activity_detail, LAYOUT_LJSIGNACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_activity_main, LAYOUT_LJSIGNACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_activity_result, LAYOUT_LJSIGNACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_adapter_god, LAYOUT_LJSIGNADAPTERGOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_adapter_god_recommend, LAYOUT_LJSIGNADAPTERGODRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_adapter_main_new, LAYOUT_LJSIGNADAPTERMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_adapter_main_new_center, LAYOUT_LJSIGNADAPTERMAINNEWCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_adapter_main_new_top, LAYOUT_LJSIGNADAPTERMAINNEWTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_sign_adapter_main_plug, LAYOUT_LJSIGNADAPTERMAINPLUG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: layoutId R.layout.lj_sign_activity_main maps to 2 and enters the switch, while an
    // unrelated layout id yields 0, skips the switch and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LJSIGNACTIVITYDETAIL: {
          // Each case needs the exact tag string, and equals is called on the literal. Any other
          // tag, for instance one with a different suffix, reaches the IllegalArgumentException,
          // which puts the received tag in its message.
          if ("layout/lj_sign_activity_detail_0".equals(tag)) {
            return new SignDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNACTIVITYMAIN: {
          if ("layout/lj_sign_activity_main_0".equals(tag)) {
            return new SignMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNACTIVITYRESULT: {
          if ("layout/lj_sign_activity_result_0".equals(tag)) {
            return new SignResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNADAPTERGOD: {
          if ("layout/lj_sign_adapter_god_0".equals(tag)) {
            return new SignGodRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_adapter_god is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNADAPTERGODRECOMMEND: {
          if ("layout/lj_sign_adapter_god_recommend_0".equals(tag)) {
            return new SignRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_adapter_god_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNADAPTERMAINNEW: {
          if ("layout/lj_sign_adapter_main_new_0".equals(tag)) {
            return new SignMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_adapter_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNADAPTERMAINNEWCENTER: {
          if ("layout/lj_sign_adapter_main_new_center_0".equals(tag)) {
            return new SignMainNewCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_adapter_main_new_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNADAPTERMAINNEWTOP: {
          if ("layout/lj_sign_adapter_main_new_top_0".equals(tag)) {
            return new SignMainNewTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_adapter_main_new_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSIGNADAPTERMAINPLUG: {
          if ("layout/lj_sign_adapter_main_plug_0".equals(tag)) {
            return new SignItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_sign_adapter_main_plug is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTagIds.get(tag);
    // The null check comes before unboxing, so a missing map entry becomes 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingNameMap.bindingNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for a known layout an untagged first view
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BindingNameMap {
    /**
     * Index 0 holds "_all" and ids 1 to 22 follow in alphabetical order of the names; the initial
     * capacity 23 covers all of them.
     */
    public static final SparseArray<String> bindingNames = new SparseArray<String>(23);
    static {
      bindingNames.put(0, "_all");
      bindingNames.put(1, "adapter");
      bindingNames.put(2, "centerAdapter");
      bindingNames.put(3, "centerList");
      bindingNames.put(4, "chaoZhiProductData");
      bindingNames.put(5, "data");
      bindingNames.put(6, "isFirstMeal");
      bindingNames.put(7, "isSelect");
      bindingNames.put(8, "item");
      bindingNames.put(9, "itemDecoration");
      bindingNames.put(10, "labelAdapter");
      bindingNames.put(11, "mAdapter");
      bindingNames.put(12, "mNewAdapter");
      bindingNames.put(13, "mOldAdapter");
      bindingNames.put(14, "mRecommendAdapter");
      bindingNames.put(15, "mTopAdapter");
      bindingNames.put(16, "mealData");
      bindingNames.put(17, "mealListData");
      bindingNames.put(18, "name");
      bindingNames.put(19, "orderId");
      bindingNames.put(20, "topAdapter");
      bindingNames.put(21, "topList");
      bindingNames.put(22, "vm");
    }
  }

  public static class LayoutIdMap {
    /**
     * Keys are the same root-view tags that getDataBinder compares against, so a tag changed here
     * must also change there, or getLayoutId and getDataBinder will disagree.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(9);
    static {
      layoutTagIds.put("layout/lj_sign_activity_detail_0", R.layout.lj_sign_activity_detail);
      layoutTagIds.put("layout/lj_sign_activity_main_0", R.layout.lj_sign_activity_main);
      layoutTagIds.put("layout/lj_sign_activity_result_0", R.layout.lj_sign_activity_result);
      layoutTagIds.put("layout/lj_sign_adapter_god_0", R.layout.lj_sign_adapter_god);
      layoutTagIds.put("layout/lj_sign_adapter_god_recommend_0", R.layout.lj_sign_adapter_god_recommend);
      layoutTagIds.put("layout/lj_sign_adapter_main_new_0", R.layout.lj_sign_adapter_main_new);
      layoutTagIds.put("layout/lj_sign_adapter_main_new_center_0", R.layout.lj_sign_adapter_main_new_center);
      layoutTagIds.put("layout/lj_sign_adapter_main_new_top_0", R.layout.lj_sign_adapter_main_new_top);
      layoutTagIds.put("layout/lj_sign_adapter_main_plug_0", R.layout.lj_sign_adapter_main_plug);
    }
  }
}
