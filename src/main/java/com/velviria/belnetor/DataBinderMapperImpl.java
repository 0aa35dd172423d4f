/*
 * Connects view tags and layout resource ids to the binding classes for two layouts. The framework
 * first passes a root view's tag to getLayoutId to get a resource id. It then passes that id to
 * getDataBinder, which converts it through INTERNAL_LAYOUT_ID_LOOKUP to the local constant 1 or 2
 * and builds the matching binding. collectDependencies supplies six more mappers, and BrIdLookup
 * turns numeric binding ids back into property names.
 */
package com.velviria.belnetor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.solvetor.AdapterSolveTorBindingImpl;
import app.solvetor.FragmentSolveTorBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_LJHLADAPTERFESTIVALHELP = 1;

  private static final int LAYOUT_LJHLFRAGMENTFESTIVALHELP = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_hl_adapter_festival_help, LAYOUT_LJHLADAPTERFESTIVALHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_hl_fragment_festival_help, LAYOUT_LJHLFRAGMENTFESTIVALHELP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below.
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
    // A layout id outside the two registered layouts maps to 0, so this call returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LJHLADAPTERFESTIVALHELP: {
          // The tag must match this exact string. A view of the right layout with any other tag
          // throws instead of returning null.
          if ("layout/lj_hl_adapter_festival_help_0".equals(tag)) {
            return new AdapterSolveTorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_hl_adapter_festival_help is invalid. Received: " + tag);
        }
        case  LAYOUT_LJHLFRAGMENTFESTIVALHELP: {
          if ("layout/lj_hl_fragment_festival_help_0".equals(tag)) {
            return new FragmentSolveTorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_hl_fragment_festival_help is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this overload returns null whether or not the
      // layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if(tag == null) {
      return 0;
    }
    // For example, the tag "layout/lj_hl_adapter_festival_help_0" yields
    // R.layout.lj_hl_adapter_festival_help, which getDataBinder then maps to local id 1.
    Integer tmpVal = LayoutTagLookup.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry in brIdNames, anything outside 0 to 12, return null.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
    /**
     * Keys run from 0 to 12 with no gaps, matching the capacity of 13.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(13);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "adapter");
      brIdNames.put(2, "chaoZhiProductData");
      brIdNames.put(3, "data");
      brIdNames.put(4, "isFirstMeal");
      brIdNames.put(5, "item");
      brIdNames.put(6, "itemDecoration");
      brIdNames.put(7, "labelAdapter");
      brIdNames.put(8, "mAdapter");
      brIdNames.put(9, "mealData");
      brIdNames.put(10, "mealListData");
      brIdNames.put(11, "orderId");
      brIdNames.put(12, "vm");
    }
  }

  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(2);

    static {
      layoutTagIds.put("layout/lj_hl_adapter_festival_help_0", R.layout.lj_hl_adapter_festival_help);
      layoutTagIds.put("layout/lj_hl_fragment_festival_help_0", R.layout.lj_hl_fragment_festival_help);
    }
  }
}
