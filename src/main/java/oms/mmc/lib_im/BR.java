package oms.mmc.lib_im;

/**
 * Binding variable ids of the IM module. The numbers are those of ViewKeys (and binding2.BR),
 * since the bindings compare a variable id with ViewKeys and the callers set it through BR.
 */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int data = 34;
  public static final int dataList = 35;
  public static final int defaultIcon = 38;
  public static final int isSelf = 80;
  public static final int item = 94;
  public static final int itemDecoration = 104;
  public static final int labelAdapter = 107;
  public static final int loadingState = 110;
  public static final int message = 129;
  public static final int rAdapter = 158;
  public static final int timeStr = 193;
  public static final int vm = 203;
}
