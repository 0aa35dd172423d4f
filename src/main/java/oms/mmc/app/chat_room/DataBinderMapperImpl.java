/*
 * Data-binding mapper for this module. It maps no layouts of its own, names binding variable ids 0
 * to 11, and lists six library mappers through collectDependencies. Its two lookup tables are only
 * read here, and the layout table holds no entries.
 */
package oms.mmc.app.chat_room;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With no entries in the lookup, get returns 0 for any id, so the tag check is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the empty InnerLayoutIdLookup both give 0, meaning no
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 11 map to the names below, for example 3 gives "data"; any other id gives null from
    // the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "chaoZhiProductData");
      sKeys.put(3, "data");
      sKeys.put(4, "isFirstMeal");
      sKeys.put(5, "item");
      sKeys.put(6, "itemDecoration");
      sKeys.put(7, "labelAdapter");
      sKeys.put(8, "mealData");
      sKeys.put(9, "mealListData");
      sKeys.put(10, "orderId");
      sKeys.put(11, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
