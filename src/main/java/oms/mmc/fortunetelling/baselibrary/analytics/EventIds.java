package oms.mmc.fortunetelling.baselibrary.analytics;

/**
 * Event ids and labels that the older ZiWei, BaZi match and web screens report to the analytics
 * SDK (event, then label). As in app.endpoints2.UmengEventIds, each value is the lower-case form of
 * its name.
 */
public final class EventIds {

    private EventIds() {
    }

    public static final String ELREVAN_EVENT = "elrevan_event";
    public static final String ELREVAN_EVENT_ID = "elrevan_event_id";
    public static final String ELREVAN_LIUNIAN_DETAIL = "elrevan_liunian_detail";
    public static final String ELREVAN_DASHI_ANALYSIS = "elrevan_dashi_analysis";
    public static final String XUETANG_DETAIL_LABEL = "xuetang_detail_label";
    public static final String SHARE_WEB_PAGE = "share_web_page";
    public static final String BAZIHEHUN_EVENT_ID = "bazihehun_event_id";
    public static final String BAZIHEHUN_EVENT_LABEL = "bazihehun_event_label";
}
