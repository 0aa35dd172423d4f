package oms.mmc.DaShi.model.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a master's evaluations, as the evaluation list reads it: the items, whether another
 * page follows and the total count. An item is what the comment card shows
 * (`DaShiCommentView.setData(headUrl, name, content)`): the user's avatar, name and words.
 */
public class EvaluateData {
    private boolean has_more;
    private int total_count;
    private List<ItemsBean> items = new ArrayList<>();

    public boolean isHas_more() { return has_more; }
    public void setHas_more(boolean has_more) { this.has_more = has_more; }
    public int getTotal_count() { return total_count; }
    public void setTotal_count(int total_count) { this.total_count = total_count; }
    public List<ItemsBean> getItems() { return items; }
    public void setItems(List<ItemsBean> items) { this.items = items; }

    public static class ItemsBean {
        private String avatar;
        private String nickname;
        private String content;

        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
