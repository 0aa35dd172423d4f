package app.base.constants;

/**
 * Event names of the middle-generation main screen's bottom tabs, as its tab switches report them
 * through EventTagUtils: one group event for the bottom bar, with the tab as its label, and one event
 * per tab.
 */
public final class AnalyticsGroups {
    public static final String GROUP_BOTTOM_TAB = "v1024_bottom_tab";
    public static final String GROUP_BOTTOM_TAB_YUNCHENG = "yuncheng";
    public static final String GROUP_BOTTOM_TAB_CALRAVIO = "calravio";
    public static final String GROUP_BOTTOM_TAB_MY = "v1024_bottom_tab_my";
    public static final String GROUP_BOTTOM_TAB_GERENYUNSHI = "v1024_bottom_tab_gerenyunshi";
    public static final String GROUP_BOTTOM_TAB_MILICESUAN = "v1024_bottom_tab_milicesuan";
    public static final String BOTTOM_TAB_YUNCHENG = "v1024_tab_yuncheng";
    public static final String BOTTOM_TAB_CALRAVIO = "v1024_tab_calravio";
    /** The ce-suan (calravio) banner's tap event, with the tapped page (first three) as its label. */
    public static final String GROUP_CALRAVIO_BANNER = "calravio_banner";
    public static final String GROUP_CALRAVIO_BANNER_FIRST = "first";
    public static final String GROUP_CALRAVIO_BANNER_SECOND = "second";
    public static final String GROUP_CALRAVIO_BANNER_THIRD = "third";

    private AnalyticsGroups() {
    }
}
