/*
 * Binds no layouts itself but returns fifteen dependency mappers: the androidx base-adapter mapper
 * first, then fourteen module mappers, including the fast, multitype and fastdialog mappers. Its
 * layout tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0
 * for any input. Its one filled table turns the 228 property ids 0 to 227 into names for
 * convertBrIdToString.
 */
package oms.mmc.fortunetelling;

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
  /**
   * Empty, so layoutIds.get returns SparseIntArray's default 0 for every key, and the
   * localizedLayoutId > 0 branches below never run.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velviria.belnetor.DataBinderMapperImpl());
    result.add(new com.velviria.garratix.DataBinderMapperImpl());
    result.add(new oms.mmc.app.chat_room.DataBinderMapperImpl());
    result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
    // The fast mapper listed here also returns the multitype mapper from its own
    // collectDependencies, so the multitype mapper is reached both directly on the next line and
    // through fast.
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.corelibrary.DataBinderMapperImpl());
    result.add(new oms.mmc.lib_im.DataBinderMapperImpl());
    result.add(new oms.mmc.liba_bzpp.DataBinderMapperImpl());
    result.add(new oms.mmc.liba_power.DataBinderMapperImpl());
    result.add(new oms.mmc.dramevex.plug.DataBinderMapperImpl());
    result.add(new oms.mmc.aldalor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any layoutId this lookup yields 0, so the method returns null without calling
    // view.getTag(); a null view is not dereferenced here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag returns 0, the same value as an unknown tag, and with the empty lookup map every
    // non-null tag also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 227, such as -1 or 228,
    // give null. For example, 203 gives "vm" and 104 gives "itemDecoration".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * The capacity of 228 equals the number of put calls, which use keys 0 through 227 with no
     * gaps. Ids are local to this table, so the same number can name different properties in
     * different mappers: 3 is "vm" in the fast mapper but "areaAdapter" here.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(228);

    static {
      // Key 0 is "_all" in all four tables. "adapter" also sits at 1 both here and in the fast
      // mapper, but the names diverge after that.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "answer");
      sKeys.put(3, "areaAdapter");
      sKeys.put(4, "badAdapter");
      sKeys.put(5, "badList");
      sKeys.put(6, "bean");
      sKeys.put(7, "bean1");
      sKeys.put(8, "bean2");
      sKeys.put(9, "bean3");
      sKeys.put(10, "bean4");
      sKeys.put(11, "bean5");
      sKeys.put(12, "bean6");
      sKeys.put(13, "bean7");
      sKeys.put(14, "bgUrl");
      sKeys.put(15, "birthdayStr");
      sKeys.put(16, "btnText");
      sKeys.put(17, "buddhaNumRecordAdapter");
      sKeys.put(18, "buttonAdapter");
      sKeys.put(19, "buyListContent");
      // After "_all", the names run in character-code order, with uppercase before lowercase, as
      // "cBinder", "cHolder" and "canClick" at 20 to 22 show. That order helps locate a name by
      // its id.
      sKeys.put(20, "cBinder");
      sKeys.put(21, "cHolder");
      sKeys.put(22, "canClick");
      sKeys.put(23, "cardAdapter");
      sKeys.put(24, "centerAdapter");
      sKeys.put(25, "centerList");
      sKeys.put(26, "chaoZhiProductData");
      sKeys.put(27, "content");
      sKeys.put(28, "contentAdapter");
      sKeys.put(29, "contentList");
      sKeys.put(30, "contentStr1");
      sKeys.put(31, "contentStr2");
      sKeys.put(32, "contentStr3");
      sKeys.put(33, "contentStr4");
      sKeys.put(34, "data");
      sKeys.put(35, "dataList");
      sKeys.put(36, "date");
      sKeys.put(37, "dateAdapter");
      sKeys.put(38, "defaultIcon");
      sKeys.put(39, "des");
      sKeys.put(40, "desc");
      sKeys.put(41, "detailAdapter");
      sKeys.put(42, "diceBean1");
      sKeys.put(43, "diceBean2");
      sKeys.put(44, "diceBean3");
      sKeys.put(45, "dyAdapter");
      sKeys.put(46, "dyList");
      sKeys.put(47, "elmentAdapter");
      sKeys.put(48, "faceUrl");
      sKeys.put(49, "femaleAiqingfenxi");
      sKeys.put(50, "femaleXinggefenxi");
      sKeys.put(51, "flower1");
      sKeys.put(52, "flower2");
      sKeys.put(53, "flower3");
      sKeys.put(54, "flower4");
      sKeys.put(55, "flower5");
      sKeys.put(56, "flower6");
      sKeys.put(57, "geJuAdapter");
      sKeys.put(58, "geJuList");
      sKeys.put(59, "goodAdapter");
      sKeys.put(60, "goodList");
      sKeys.put(61, "goodNum");
      sKeys.put(62, "gridAdapter");
      sKeys.put(63, "guideAdapter");
      sKeys.put(64, "hotAdapter");
      sKeys.put(65, "imgPlaceHolder");
      sKeys.put(66, "imgUrl");
      sKeys.put(67, "introAdapter");
      sKeys.put(68, "isBigMode");
      sKeys.put(69, "isCanCheck");
      sKeys.put(70, "isCanFetch");
      sKeys.put(71, "isCheck");
      sKeys.put(72, "isFirstMeal");
      sKeys.put(73, "isHasPay");
      sKeys.put(74, "isHideLine");
      sKeys.put(75, "isLock");
      sKeys.put(76, "isMan");
      sKeys.put(77, "isNoShowLock");
      sKeys.put(78, "isSelect");
      // "isSelect" at 78 and "isSelected" at 79 are separate keys, and convertBrIdToString returns
      // exactly the spelling stored for the id it is given.
      sKeys.put(79, "isSelected");
      sKeys.put(80, "isSelf");
      sKeys.put(81, "isSendError");
      sKeys.put(82, "isSending");
      sKeys.put(83, "isShowBottom");
      sKeys.put(84, "isShowBtn");
      sKeys.put(85, "isShowBuJu");
      sKeys.put(86, "isShowChangeText");
      sKeys.put(87, "isShowIcon");
      sKeys.put(88, "isShowLine");
      sKeys.put(89, "isShowView");
      sKeys.put(90, "isSingle");
      sKeys.put(91, "isTop");
      sKeys.put(92, "isTypeNoPay");
      sKeys.put(93, "isVip");
      sKeys.put(94, "item");
      sKeys.put(95, "item1");
      sKeys.put(96, "item2");
      sKeys.put(97, "item3");
      sKeys.put(98, "item4");
      sKeys.put(99, "item5");
      sKeys.put(100, "itemAdapter");
      sKeys.put(101, "itemBottom");
      sKeys.put(102, "itemCenter");
      // "itemDecoration" is 104 here but 2 in the fast mapper's table, so an id cannot be carried
      // from one table to the other.
      sKeys.put(103, "itemCenterAdapter");
      sKeys.put(104, "itemDecoration");
      sKeys.put(105, "itemPosition");
      sKeys.put(106, "itemRightAdapter");
      sKeys.put(107, "labelAdapter");
      sKeys.put(108, "labelData");
      sKeys.put(109, "list");
      sKeys.put(110, "loadingState");
      sKeys.put(111, "lockStr");
      sKeys.put(112, "mAdapter");
      sKeys.put(113, "mCenterAdapter");
      sKeys.put(114, "mChildAdapter");
      sKeys.put(115, "mContentAdapter");
      sKeys.put(116, "mList");
      sKeys.put(117, "mNewAdapter");
      sKeys.put(118, "mOldAdapter");
      sKeys.put(119, "mRecommendAdapter");
      sKeys.put(120, "mTopAdapter");
      sKeys.put(121, "maleAiqingfenxi");
      sKeys.put(122, "maleXinggefenxi");
      sKeys.put(123, "markAdapter");
      sKeys.put(124, "markList");
      sKeys.put(125, "mealData");
      sKeys.put(126, "mealListData");
      sKeys.put(127, "menuAdapter");
      sKeys.put(128, "menuList");
      sKeys.put(129, "message");
      sKeys.put(130, "month1");
      sKeys.put(131, "month2");
      sKeys.put(132, "month3");
      sKeys.put(133, "monthAdapter");
      sKeys.put(134, "msg");
      sKeys.put(135, "name");
      sKeys.put(136, "nameStr");
      sKeys.put(137, "notifyAdapter");
      sKeys.put(138, "orderId");
      sKeys.put(139, "orderIdStr");
      sKeys.put(140, "outDateStr");
      sKeys.put(141, "payImgUrl");
      sKeys.put(142, "payTitle");
      sKeys.put(143, "photoUrl");
      sKeys.put(144, "pickedAdapter");
      sKeys.put(145, "planetAdapter1");
      sKeys.put(146, "planetAdapter2");
      sKeys.put(147, "planetAdapter3");
      sKeys.put(148, "planetAdapter4");
      sKeys.put(149, "powerAdapter");
      sKeys.put(150, "price");
      sKeys.put(151, "priceStr");
      sKeys.put(152, "propBean");
      sKeys.put(153, "propBean1");
      sKeys.put(154, "propBean2");
      sKeys.put(155, "propBean3");
      sKeys.put(156, "questionAdapter");
      sKeys.put(157, "questionData");
      sKeys.put(158, "rAdapter");
      sKeys.put(159, "rList");
      sKeys.put(160, "rbData1");
      sKeys.put(161, "rbData2");
      sKeys.put(162, "rbData3");
      sKeys.put(163, "rbData4");
      sKeys.put(164, "rbData5");
      sKeys.put(165, "rbData6");
      sKeys.put(166, "record");
      sKeys.put(167, "recordAdapter");
      sKeys.put(168, "resultAdapter");
      sKeys.put(169, "salePriceStr");
      sKeys.put(170, "score2List");
      sKeys.put(171, "scoreAdapter");
      sKeys.put(172, "searchKey");
      sKeys.put(173, "seconds");
      sKeys.put(174, "shiShenAdapter");
      sKeys.put(175, "shiShenList");
      sKeys.put(176, "showLine");
      sKeys.put(177, "showLoadState");
      sKeys.put(178, "sort");
      sKeys.put(179, "sortAdapter");
      sKeys.put(180, "tag");
      sKeys.put(181, "tagType");
      sKeys.put(182, "text");
      sKeys.put(183, "textAdapter1");
      sKeys.put(184, "textAdapter2");
      sKeys.put(185, "textAdapter3");
      sKeys.put(186, "textAdapter4");
      sKeys.put(187, "textAdapter5");
      sKeys.put(188, "textList1");
      sKeys.put(189, "textList2");
      sKeys.put(190, "textList3");
      sKeys.put(191, "textList4");
      sKeys.put(192, "textList5");
      sKeys.put(193, "timeStr");
      sKeys.put(194, "title");
      sKeys.put(195, "titleStr");
      sKeys.put(196, "today");
      sKeys.put(197, "topAdapter");
      sKeys.put(198, "topList");
      sKeys.put(199, "type");
      sKeys.put(200, "typeAdapter");
      sKeys.put(201, "userStatus");
      sKeys.put(202, "vipOutDateDay");
      // "vm" is 203 here, whereas the fast mapper stores it at 3.
      sKeys.put(203, "vm");
      sKeys.put(204, "voiceToTextData");
      sKeys.put(205, "wishAdapter");
      sKeys.put(206, "wishName");
      sKeys.put(207, "wuXingIconUrl1");
      sKeys.put(208, "wuXingIconUrl2");
      sKeys.put(209, "wuXingIconUrl3");
      sKeys.put(210, "wuXingIconUrl4");
      sKeys.put(211, "wuXingIconUrl5");
      sKeys.put(212, "wuXingStr1");
      sKeys.put(213, "wuXingStr2");
      sKeys.put(214, "wuXingStr3");
      sKeys.put(215, "wuXingStr4");
      sKeys.put(216, "wuXingStr5");
      sKeys.put(217, "wxAdapter1");
      sKeys.put(218, "wxAdapter2");
      sKeys.put(219, "wxAdapter3");
      sKeys.put(220, "wxAdapter4");
      sKeys.put(221, "wxList1");
      sKeys.put(222, "wxList2");
      sKeys.put(223, "wxList3");
      sKeys.put(224, "wxList4");
      sKeys.put(225, "xysAdapter");
      sKeys.put(226, "xysList");
      // 227 is the highest key, so convertBrIdToString(228) falls past the table and returns null.
      sKeys.put(227, "xzAdapter");
    }
  }

  /**
   * Empty, so getLayoutId returns 0 for every tag and no layout resolves through this mapper.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
