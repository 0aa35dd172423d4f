/*
 * Holds a response made of an int code, a msg string and a list of purchase records. Each DataBean
 * record joins an order id and a uid to three nested objects: ServiceBean, TeacherBean and
 * UserBean. All the classes only store and return values with plain getters and setters, doing no
 * checks or conversion. Unset objects and lists stay null and unset ints stay 0. Fields that look
 * related, such as the uids or the teacher ids, are kept separately, and nothing here keeps them
 * consistent.
 */
package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

public class YiqiwenBuyInfoEntiy {

    /**
     * code defaults to 0 and msg to null when the response never set them. This class gives
     * neither value any meaning of its own.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called. getData returns the stored list itself, so edits made through
     * it affect this object.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One purchase record. service, teacher and user are each null until set, so reading
     * getTeacher().getNickname() on a record without a teacher throws NullPointerException.
     */
    public static class DataBean {

        private String order_id;
        private ServiceBean service;
        private TeacherBean teacher;
        /**
         * This uid and UserBean.uid are independent fields. Setting one leaves the other
         * unchanged.
         */
        private String uid;
        private UserBean user;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public ServiceBean getService() {
            return service;
        }

        public void setService(ServiceBean service) {
            this.service = service;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * ServiceBean's id is an int while TeacherBean's id is a String. Matching them needs a
         * conversion: for example, String.valueOf(5).equals("5") is true, but comparing the raw
         * values directly is not possible.
         */
        public static class ServiceBean {

            private String detail;
            private int id;
            private String image;
            private String intro;
            private String name;
            /**
             * price is text, so it must be parsed before any arithmetic. A null or non-numeric
             * value makes parsing throw.
             */
            private String price;
            private int status;
            /**
             * teacher_uid is stored as its own String. Nothing ties it to DataBean.teacher or to
             * TeacherBean.id.
             */
            private String teacher_uid;
            /**
             * update_time is a signed 32-bit int, so it holds values only up to 2147483647 and
             * defaults to 0 when unset.
             */
            private int update_time;

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTeacher_uid() {
                return teacher_uid;
            }

            public void setTeacher_uid(String teacher_uid) {
                this.teacher_uid = teacher_uid;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * TeacherBean's counts and codes are ints defaulting to 0, while several other values are
         * Strings. The types below must be kept as they are, because each getter and setter pair
         * uses them.
         */
        public static class TeacherBean {

            private String academic_sector;
            private int answers;
            /**
             * The two money values differ in type: ask_order_original_money is an int, but
             * mingshu_money is a String. Adding them together needs mingshu_money parsed first.
             */
            private int ask_order_original_money;
            private String attribute;
            private String avatar;
            private String background_image;
            private String credentials;
            private int evaluate_total;
            private int follows;
            private String id;
            private String introduce;
            private String job_title;
            /**
             * level, online, status and switch_setup are ints that all read 0 when never set, the
             * same as an explicit 0.
             */
            private int level;
            private String mingshu_money;
            private String nickname;
            private int online;
            private String rank_avatar;
            private String sex;
            private int status;
            private int switch_setup;
            /**
             * tags is a single String. Any splitting into separate tags is left to the caller.
             */
            private String tags;
            private String video_url;
            private int year;

            public String getAcademic_sector() {
                return academic_sector;
            }

            public void setAcademic_sector(String academic_sector) {
                this.academic_sector = academic_sector;
            }

            public int getAnswers() {
                return answers;
            }

            public void setAnswers(int answers) {
                this.answers = answers;
            }

            public int getAsk_order_original_money() {
                return ask_order_original_money;
            }

            public void setAsk_order_original_money(int ask_order_original_money) {
                this.ask_order_original_money = ask_order_original_money;
            }

            public String getAttribute() {
                return attribute;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBackground_image() {
                return background_image;
            }

            public void setBackground_image(String background_image) {
                this.background_image = background_image;
            }

            public String getCredentials() {
                return credentials;
            }

            public void setCredentials(String credentials) {
                this.credentials = credentials;
            }

            public int getEvaluate_total() {
                return evaluate_total;
            }

            public void setEvaluate_total(int evaluate_total) {
                this.evaluate_total = evaluate_total;
            }

            public int getFollows() {
                return follows;
            }

            public void setFollows(int follows) {
                this.follows = follows;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getJob_title() {
                return job_title;
            }

            public void setJob_title(String job_title) {
                this.job_title = job_title;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getMingshu_money() {
                return mingshu_money;
            }

            public void setMingshu_money(String mingshu_money) {
                this.mingshu_money = mingshu_money;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public String getRank_avatar() {
                return rank_avatar;
            }

            public void setRank_avatar(String rank_avatar) {
                this.rank_avatar = rank_avatar;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSwitch_setup() {
                return switch_setup;
            }

            public void setSwitch_setup(int switch_setup) {
                this.switch_setup = switch_setup;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }

        /**
         * UserBean holds three Strings that are null until set. Its uid is separate from
         * DataBean.uid.
         */
        public static class UserBean {

            private String nickname;
            private String uc_open_id;
            private String uid;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUc_open_id() {
                return uc_open_id;
            }

            public void setUc_open_id(String uc_open_id) {
                this.uc_open_id = uc_open_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
