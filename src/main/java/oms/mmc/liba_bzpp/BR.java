package oms.mmc.liba_bzpp;

/**
 * Binding variable ids of the BaZi module, numbered from 0 with no gaps in alphabetical name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int badAdapter = 2;

  public static final int badList = 3;

  public static final int bean = 4;

  public static final int cHolder = 5;

  public static final int contentAdapter = 6;

  public static final int dyList = 7;

  public static final int goodAdapter = 8;

  public static final int goodList = 9;

  public static final int guideAdapter = 10;

  public static final int isCheck = 11;

  public static final int isLock = 12;

  public static final int isMan = 13;

  public static final int isSelect = 14;

  public static final int isTypeNoPay = 15;

  public static final int item = 16;

  public static final int itemAdapter = 17;

  public static final int list = 18;

  public static final int mAdapter = 19;

  public static final int mCenterAdapter = 20;

  public static final int mContentAdapter = 21;

  public static final int markAdapter = 22;

  public static final int markList = 23;

  public static final int payTitle = 24;

  public static final int rAdapter = 25;

  public static final int shiShenAdapter = 26;

  public static final int shiShenList = 27;

  public static final int textAdapter1 = 28;

  public static final int textAdapter2 = 29;

  public static final int textAdapter3 = 30;

  public static final int textAdapter4 = 31;

  public static final int textAdapter5 = 32;

  public static final int textList1 = 33;

  public static final int textList2 = 34;

  public static final int textList3 = 35;

  public static final int textList4 = 36;

  public static final int textList5 = 37;

  public static final int title = 38;

  public static final int vm = 39;

  public static final int wuXingIconUrl1 = 40;

  public static final int wuXingIconUrl2 = 41;

  public static final int wuXingIconUrl3 = 42;

  public static final int wuXingIconUrl4 = 43;

  public static final int wuXingIconUrl5 = 44;

  public static final int wuXingStr1 = 45;

  public static final int wuXingStr2 = 46;

  public static final int wuXingStr3 = 47;

  public static final int wuXingStr4 = 48;

  public static final int wuXingStr5 = 49;

  public static final int wxAdapter1 = 50;

  public static final int wxAdapter2 = 51;

  public static final int wxAdapter3 = 52;

  public static final int wxAdapter4 = 53;

  public static final int wxList1 = 54;

  public static final int wxList2 = 55;

  public static final int wxList3 = 56;

  public static final int wxList4 = 57;

  public static final int xysAdapter = 58;

  public static final int xysList = 59;

}
