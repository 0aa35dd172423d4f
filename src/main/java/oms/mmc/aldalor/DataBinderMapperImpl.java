/*
 * Maps this module's layout resource ids and view tags to concrete ViewDataBinding classes for
 * androidx data binding. Three static tables back the lookups. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a local constant from 1 to 10, and getDataBinder switches on that constant.
 * InnerLayoutIdLookup turns a tag string back into an R.layout id for getLayoutId. InnerBrLookup
 * turns a BR id into a variable name for convertBrIdToString. collectDependencies returns the
 * mappers of six other modules, whose layouts this mapper does not handle itself.
 */
package oms.mmc.aldalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import aldalor.binding.WishAdapterCenterBindingImpl;
import aldalor.binding.WishAdapterShopBindingImpl;
import aldalor.binding.WishCenterActivityBindingImpl;
import aldalor.binding.WishMainFragmentBindingImpl;
import aldalor.binding.WishNotifyItemBindingImpl;
import aldalor.binding.WishRankingBindingImpl;
import aldalor.binding.WishRankingItemBindingImpl;
import aldalor.binding.WishShopFragmentBindingImpl;
import aldalor.binding.WishShopTypeBindingImpl;
import aldalor.binding.AldaLorItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_LJWISHACTIVITYCENTER = 1;

  private static final int LAYOUT_LJWISHACTIVITYRANKING = 2;

  private static final int LAYOUT_LJWISHADAPTERCENTER = 3;

  private static final int LAYOUT_LJWISHADAPTERMAINNOTIFY = 4;

  private static final int LAYOUT_LJWISHADAPTERMAINTREE = 5;

  private static final int LAYOUT_LJWISHADAPTERRANKING = 6;

  private static final int LAYOUT_LJWISHADAPTERSHOP = 7;

  private static final int LAYOUT_LJWISHADAPTERSHOPTYPE = 8;

  private static final int LAYOUT_LJWISHFRAGMENTSHOP = 9;

  private static final int LAYOUT_LJWISHMAINFRAGMENT = 10;

  /**
   * Keyed by R.layout id, valued by the local constants above; the capacity of 10 matches the ten
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_activity_center, LAYOUT_LJWISHACTIVITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_activity_ranking, LAYOUT_LJWISHACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_adapter_center, LAYOUT_LJWISHADAPTERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_adapter_main_notify, LAYOUT_LJWISHADAPTERMAINNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_adapter_main_tree, LAYOUT_LJWISHADAPTERMAINTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_adapter_ranking, LAYOUT_LJWISHADAPTERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_adapter_shop, LAYOUT_LJWISHADAPTERSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_adapter_shop_type, LAYOUT_LJWISHADAPTERSHOPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_fragment_shop, LAYOUT_LJWISHFRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_wish_main_fragment, LAYOUT_LJWISHMAINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.lj_wish_adapter_shop looks up to 7, selects the
    // LAYOUT_LJWISHADAPTERSHOP case and builds a WishAdapterShopBindingImpl; an id not in the
    // table yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view has no tag fails with
      // RuntimeException whichever case it would have hit.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LJWISHACTIVITYCENTER: {
          if("layout/lj_wish_activity_center_0".equals(tag)) {
            return new WishCenterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_activity_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHACTIVITYRANKING: {
          if("layout/lj_wish_activity_ranking_0".equals(tag)) {
            return new WishRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_activity_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHADAPTERCENTER: {
          if("layout/lj_wish_adapter_center_0".equals(tag)) {
            return new WishAdapterCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_adapter_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHADAPTERMAINNOTIFY: {
          if("layout/lj_wish_adapter_main_notify_0".equals(tag)) {
            return new WishNotifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_adapter_main_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHADAPTERMAINTREE: {
          if("layout/lj_wish_adapter_main_tree_0".equals(tag)) {
            return new AldaLorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_adapter_main_tree is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHADAPTERRANKING: {
          if("layout/lj_wish_adapter_ranking_0".equals(tag)) {
            return new WishRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_adapter_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHADAPTERSHOP: {
          if("layout/lj_wish_adapter_shop_0".equals(tag)) {
            return new WishAdapterShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_adapter_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHADAPTERSHOPTYPE: {
          if("layout/lj_wish_adapter_shop_type_0".equals(tag)) {
            return new WishShopTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_adapter_shop_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHFRAGMENTSHOP: {
          if("layout/lj_wish_fragment_shop_0".equals(tag)) {
            return new WishShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LJWISHMAINFRAGMENT: {
          if("layout/lj_wish_main_fragment_0".equals(tag)) {
            return new WishMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_wish_main_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch either returns or throws.
    return null;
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
      // Only the first view's tag is checked. A known layout with an untagged first view throws;
      // every other input reaches the final return and gets null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/lj_wish_main_fragment_0" gives R.layout.lj_wish_main_fragment, while an
    // unknown tag gives null and so 0. The null check comes before unboxing, so no
    // NullPointerException can arise here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null is passed straight back
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, one per dependency module, in a fixed
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds 22 entries with ids 0 to 21, one name per id; id 0 maps to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "btnText");
      sKeys.put(4, "canClick");
      sKeys.put(5, "chaoZhiProductData");
      sKeys.put(6, "data");
      sKeys.put(7, "isCheck");
      sKeys.put(8, "isFirstMeal");
      sKeys.put(9, "item");
      sKeys.put(10, "itemDecoration");
      sKeys.put(11, "labelAdapter");
      sKeys.put(12, "mAdapter");
      sKeys.put(13, "mealData");
      sKeys.put(14, "mealListData");
      sKeys.put(15, "notifyAdapter");
      sKeys.put(16, "orderId");
      sKeys.put(17, "timeStr");
      sKeys.put(18, "title");
      sKeys.put(19, "vm");
      sKeys.put(20, "wishAdapter");
      sKeys.put(21, "wishName");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/lj_wish_activity_center_0", R.layout.lj_wish_activity_center);
      sKeys.put("layout/lj_wish_activity_ranking_0", R.layout.lj_wish_activity_ranking);
      sKeys.put("layout/lj_wish_adapter_center_0", R.layout.lj_wish_adapter_center);
      sKeys.put("layout/lj_wish_adapter_main_notify_0", R.layout.lj_wish_adapter_main_notify);
      sKeys.put("layout/lj_wish_adapter_main_tree_0", R.layout.lj_wish_adapter_main_tree);
      sKeys.put("layout/lj_wish_adapter_ranking_0", R.layout.lj_wish_adapter_ranking);
      sKeys.put("layout/lj_wish_adapter_shop_0", R.layout.lj_wish_adapter_shop);
      sKeys.put("layout/lj_wish_adapter_shop_type_0", R.layout.lj_wish_adapter_shop_type);
      sKeys.put("layout/lj_wish_fragment_shop_0", R.layout.lj_wish_fragment_shop);
      sKeys.put("layout/lj_wish_main_fragment_0", R.layout.lj_wish_main_fragment);
    }
  }
}
