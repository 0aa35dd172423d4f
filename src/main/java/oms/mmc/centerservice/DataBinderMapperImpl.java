/*
 * Turns an inflated root view and its layout resource id into the matching binding object for
 * thirteen layouts, and translates between layout tags, layout ids and binding variable names.
 * getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the view's tag is the exact string expected for that
 * layout before building the binding. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString resolves local variable numbers through
 * InnerBrLookup. All three tables are filled in static initialisers, so they are complete before
 * any method runs, and collectDependencies supplies five further mappers.
 */
package oms.mmc.centerservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.AnchorMealBeanBinding;
import binding.AnchorMealItemBinding;
import binding.AskTeacherBindingImpl;
import binding.ImageFrameBinding;
import binding.LabelBindingImpl;
import binding.LoadingNormalBindingImpl;
import binding.ServiceAdapterToolAskBindingImpl;
import binding.ServicePaySuccessDialogBindingImpl;
import binding.SuperCeFragmentBindingImpl;
import binding.ToolAskBindingImpl;
import binding.ToolGuideAskBindingImpl;
import binding.TypeViewBinding;
import binding.VipBottomBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and are all distinct, because SparseIntArray.get returns 0 for
   * an unknown key and getDataBinder treats anything not above 0 as not one of these layouts.
   * Adding a layout means a new unused positive number here, a put in the static block below, a
   * switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_LJSERVICEBINDERLOADINGNORMAL = 1;

  private static final int LAYOUT_LJSERVICEFRAGMENTSUPERCE = 2;

  private static final int LAYOUT_SERVICEADAPTERTOOLASK = 3;

  private static final int LAYOUT_SERVICEBINDERASKTEACHER = 4;

  private static final int LAYOUT_SERVICEBINDERLABEL = 5;

  private static final int LAYOUT_SERVICEBINDERTOOLASK = 6;

  private static final int LAYOUT_SERVICEBINDERTOOLDETAILMEAL = 7;

  private static final int LAYOUT_SERVICEBINDERTOOLTEACHERONLINE = 8;

  private static final int LAYOUT_SERVICEBINDERTOOLVIP = 9;

  private static final int LAYOUT_SERVICEBINDERTYPE = 10;

  private static final int LAYOUT_SERVICELAYOUTTOOLGUIDEASK = 11;

  private static final int LAYOUT_SERVICELAYOUTTOOLVIPBOTTOM = 12;

  private static final int LAYOUT_SERVICEPAYSUCCESSDIALOG = 13;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above, sized for the thirteen
   * entries put in the static block so it does not need to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each resource id maps to one local number; a second put with the same resource id would
    // silently replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_service_binder_loading_normal, LAYOUT_LJSERVICEBINDERLOADINGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_service_fragment_super_ce, LAYOUT_LJSERVICEFRAGMENTSUPERCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_adapter_tool_ask, LAYOUT_SERVICEADAPTERTOOLASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_binder_ask_teacher, LAYOUT_SERVICEBINDERASKTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_binder_label, LAYOUT_SERVICEBINDERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_binder_tool_ask, LAYOUT_SERVICEBINDERTOOLASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_binder_tool_detail_meal, LAYOUT_SERVICEBINDERTOOLDETAILMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_binder_tool_teacher_online, LAYOUT_SERVICEBINDERTOOLTEACHERONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_binder_tool_vip, LAYOUT_SERVICEBINDERTOOLVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_binder_type, LAYOUT_SERVICEBINDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_layout_tool_guide_ask, LAYOUT_SERVICELAYOUTTOOLGUIDEASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_layout_tool_vip_bottom, LAYOUT_SERVICELAYOUTTOOLVIPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_pay_success_dialog, LAYOUT_SERVICEPAYSUCCESSDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.service_binder_label yields 5 here, while a resource id not in the
    // table yields 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged view is an error rather than a miss: it throws instead
      // of returning null, so it cannot be confused with an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string that InnerLayoutIdLookup maps back to the same
      // layout, and equals makes a non-String tag fail the match and reach the throw. Example:
      // layout 5 with tag "layout/service_binder_label_0" returns a LabelBindingImpl, while the
      // same layout with any other tag throws IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_LJSERVICEBINDERLOADINGNORMAL: {
          if ("layout/lj_service_binder_loading_normal_0".equals(tag)) {
            return new LoadingNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_service_binder_loading_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LJSERVICEFRAGMENTSUPERCE: {
          if ("layout/lj_service_fragment_super_ce_0".equals(tag)) {
            return new SuperCeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_service_fragment_super_ce is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEADAPTERTOOLASK: {
          if ("layout/service_adapter_tool_ask_0".equals(tag)) {
            return new ServiceAdapterToolAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_adapter_tool_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEBINDERASKTEACHER: {
          if ("layout/service_binder_ask_teacher_0".equals(tag)) {
            return new AskTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_binder_ask_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEBINDERLABEL: {
          if ("layout/service_binder_label_0".equals(tag)) {
            return new LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_binder_label is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEBINDERTOOLASK: {
          if ("layout/service_binder_tool_ask_0".equals(tag)) {
            return new ToolAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_binder_tool_ask is invalid. Received: " + tag);
        }
        // Here and in the next two cases the binding class does not follow the layout's name, so
        // the pairing is fixed only by this switch and has to be updated here whenever a layout or
        // binding class is renamed.
        case  LAYOUT_SERVICEBINDERTOOLDETAILMEAL: {
          if ("layout/service_binder_tool_detail_meal_0".equals(tag)) {
            return new AnchorMealItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for service_binder_tool_detail_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEBINDERTOOLTEACHERONLINE: {
          if ("layout/service_binder_tool_teacher_online_0".equals(tag)) {
            return new AnchorMealBeanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for service_binder_tool_teacher_online is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEBINDERTOOLVIP: {
          if ("layout/service_binder_tool_vip_0".equals(tag)) {
            return new ImageFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for service_binder_tool_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEBINDERTYPE: {
          if ("layout/service_binder_type_0".equals(tag)) {
            return new TypeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for service_binder_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICELAYOUTTOOLGUIDEASK: {
          if ("layout/service_layout_tool_guide_ask_0".equals(tag)) {
            return new ToolGuideAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_layout_tool_guide_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICELAYOUTTOOLVIPBOTTOM: {
          if ("layout/service_layout_tool_vip_bottom_0".equals(tag)) {
            return new VipBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_layout_tool_vip_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEPAYSUCCESSDIALOG: {
          if ("layout/service_pay_success_dialog_0".equals(tag)) {
            return new ServicePaySuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_pay_success_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns a binding or throws above.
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
    // For a known layout only the first view's tag is checked, and a missing tag throws; no case
    // builds a binding from several root views, so every path that does not throw ends in null.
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
    // Null and unknown tags both give 0, the same "no layout" value the resource lookup uses; for
    // example "layout/service_binder_type_0" gives R.layout.service_binder_type.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any number outside 0 to 11, since SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds five mappers, matching the initial capacity; each call builds new instances rather
    // than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Numbers 0 to 11 here are this mapper's own variable indices in name order, separate from the
   * values in DataBindingIds: 2 resolves to "chaoZhiProductData" here, while
   * DataBindingIds.chaoZhiProductData is 26.
   */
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

  /**
   * Inverse of the tag checks in getDataBinder: each key must be the exact string accepted by the
   * case for the same layout, or getLayoutId and getDataBinder would disagree about which tags are
   * valid.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/lj_service_binder_loading_normal_0", R.layout.lj_service_binder_loading_normal);
      sKeys.put("layout/lj_service_fragment_super_ce_0", R.layout.lj_service_fragment_super_ce);
      sKeys.put("layout/service_adapter_tool_ask_0", R.layout.service_adapter_tool_ask);
      sKeys.put("layout/service_binder_ask_teacher_0", R.layout.service_binder_ask_teacher);
      sKeys.put("layout/service_binder_label_0", R.layout.service_binder_label);
      sKeys.put("layout/service_binder_tool_ask_0", R.layout.service_binder_tool_ask);
      sKeys.put("layout/service_binder_tool_detail_meal_0", R.layout.service_binder_tool_detail_meal);
      sKeys.put("layout/service_binder_tool_teacher_online_0", R.layout.service_binder_tool_teacher_online);
      sKeys.put("layout/service_binder_tool_vip_0", R.layout.service_binder_tool_vip);
      sKeys.put("layout/service_binder_type_0", R.layout.service_binder_type);
      sKeys.put("layout/service_layout_tool_guide_ask_0", R.layout.service_layout_tool_guide_ask);
      sKeys.put("layout/service_layout_tool_vip_bottom_0", R.layout.service_layout_tool_vip_bottom);
      sKeys.put("layout/service_pay_success_dialog_0", R.layout.service_pay_success_dialog);
    }
  }
}
