package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * One page of the user's messages (activity news) as the platform's /user/messages answers it:
 * the messages of the page and the pager that tells whether more pages follow. Parsed with Gson,
 * so the field names are the JSON keys.
 */
public class UserMessageEntity {

    private List<ListBean> list;
    private PagerBean pager;

    public List<ListBean> getList() {
        return list;
    }

    public PagerBean getPager() {
        return pager;
    }

    /** The page position: current is the page answered, total_page the number of pages. */
    public static class PagerBean {
        private int current;
        private int total_page;

        public int getCurrent() {
            return current;
        }

        public int getTotal_page() {
            return total_page;
        }
    }

    /**
     * One message: its picture, title, text and send time, the push action (type, type_param)
     * that a tap opens, and expired_at, which is 1 once the activity it announces has ended.
     */
    public static class ListBean {
        private String img_url;
        private String title;
        private String desc;
        private String send_at;
        private String type;
        private String type_param;
        private int expired_at;

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getSend_at() {
            return send_at;
        }

        public String getType() {
            return type;
        }

        public String getType_param() {
            return type_param;
        }

        public int getExpired_at() {
            return expired_at;
        }
    }
}
