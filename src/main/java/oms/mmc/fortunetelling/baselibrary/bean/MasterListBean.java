package oms.mmc.fortunetelling.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ask-a-master teacher list as its request answers it ({@code data.list}): each teacher's
 * name, avatar, title, years in practice, answer count, question price and tags.
 */
public class MasterListBean implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private String answer_id;
            private String nickname;
            private String avatar;
            private String job_title;
            /** Years in practice, as digits ("3", "12"). */
            private String year;
            private String answers;
            private String ask_money;
            private List<String> tags;

            public String getAnswer_id() { return answer_id; }
            public String getNickname() { return nickname; }
            public String getAvatar() { return avatar; }
            public String getJob_title() { return job_title; }
            public String getYear() { return year; }
            public String getAnswers() { return answers; }
            public String getAsk_money() { return ask_money; }
            public List<String> getTags() { return tags; }
        }
    }
}
