package oms.mmc.fortunetelling.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The "listen in" list of answered questions as its request answers it ({@code data.list}): each
 * question's text, the asking user, the answering teacher and the voice answer's address and
 * length in seconds.
 */
public class TouTingBean implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private String ask;
            private String media_url;
            private String media_time;
            private UserBean user;
            private TeacherBean teacher;

            public String getAsk() { return ask; }
            public String getMedia_url() { return media_url; }
            public String getMedia_time() { return media_time; }
            public UserBean getUser() { return user; }
            public TeacherBean getTeacher() { return teacher; }

            public static class UserBean implements Serializable {
                private String nickname;
                private String avatar;

                public String getNickname() { return nickname; }
                public String getAvatar() { return avatar; }
            }

            public static class TeacherBean implements Serializable {
                private String id;
                private String nickname;
                private String avatar;
                private String job_title;
                private String score;

                public String getId() { return id; }
                public String getNickname() { return nickname; }
                public String getAvatar() { return avatar; }
                public String getJob_title() { return job_title; }
                public String getScore() { return score; }
            }
        }
    }
}
