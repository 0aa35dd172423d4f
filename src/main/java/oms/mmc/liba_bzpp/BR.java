package oms.mmc.liba_bzpp;

/**
 * Binding variable ids of the BaZi module: the same numbers as the app-wide ids (binding2.BR,
 * DataBindingIds), which the base screens set their variables under.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int badAdapter = 4;

  public static final int badList = 5;

  public static final int bean = 6;

  public static final int cHolder = 21;

  public static final int contentAdapter = 28;

  public static final int dyList = 46;

  public static final int goodAdapter = 59;

  public static final int goodList = 60;

  public static final int guideAdapter = 63;

  public static final int isCheck = 71;

  public static final int isLock = 75;

  public static final int isMan = 76;

  public static final int isSelect = 78;

  public static final int isTypeNoPay = 92;

  public static final int item = 94;

  public static final int itemAdapter = 100;

  public static final int list = 109;

  public static final int mAdapter = 112;

  public static final int mCenterAdapter = 113;

  public static final int mContentAdapter = 115;

  public static final int markAdapter = 123;

  public static final int markList = 124;

  public static final int payTitle = 142;

  public static final int rAdapter = 158;

  public static final int shiShenAdapter = 174;

  public static final int shiShenList = 175;

  public static final int textAdapter1 = 183;

  public static final int textAdapter2 = 184;

  public static final int textAdapter3 = 185;

  public static final int textAdapter4 = 186;

  public static final int textAdapter5 = 187;

  public static final int textList1 = 188;

  public static final int textList2 = 189;

  public static final int textList3 = 190;

  public static final int textList4 = 191;

  public static final int textList5 = 192;

  public static final int title = 194;

  public static final int vm = 203;

  public static final int wuXingIconUrl1 = 207;

  public static final int wuXingIconUrl2 = 208;

  public static final int wuXingIconUrl3 = 209;

  public static final int wuXingIconUrl4 = 210;

  public static final int wuXingIconUrl5 = 211;

  public static final int wuXingStr1 = 212;

  public static final int wuXingStr2 = 213;

  public static final int wuXingStr3 = 214;

  public static final int wuXingStr4 = 215;

  public static final int wuXingStr5 = 216;

  public static final int wxAdapter1 = 217;

  public static final int wxAdapter2 = 218;

  public static final int wxAdapter3 = 219;

  public static final int wxAdapter4 = 220;

  public static final int wxList1 = 221;

  public static final int wxList2 = 222;

  public static final int wxList3 = 223;

  public static final int wxList4 = 224;

  public static final int xysAdapter = 225;

  public static final int xysList = 226;

}
