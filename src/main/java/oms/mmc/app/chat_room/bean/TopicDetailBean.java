/*
 * Holds a nested response record: a status code and message wrapped around a DataBean, which
 * carries counts, content and flags, plus a SourceBean with its own ids, counters and ImagesBean
 * list, and a UserBean describing a user. Every class is a plain holder whose getters and setters
 * only read or write one field. Nothing is checked, derived or kept in step across fields, so no
 * call order is needed. Unset primitive fields read as 0 or false and unset references as null, so
 * callers must null-check data, source, user, images and tags before reading through them.
 */
package oms.mmc.app.chat_room.bean;

import java.util.List;

public class TopicDetailBean {

    /**
     * Status value of the response; it reads as 0 when never set, and this holder gives no meaning
     * to any value.
     */
    private int code;
    /**
     * Payload record; it stays null until setData is called, so a chain such as
     * getData().getUser() needs a null check first.
     */
    private DataBean data;
    /**
     * Message text; null when unset, and no length or content rule is applied.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Main payload record. Its counters are plain ints that start at 0, and the holder never
     * checks them against each other or against list sizes.
     */
    public static class DataBean {
        /**
         * Wildcard list: the element type is not fixed here, so readers must check or cast each
         * element before use. It is null when unset and is stored as the very list passed in.
         */
        private List<?> at_uids;
        private int comment;
        private String content;
        /**
         * Boxed Long, so unlike the int fields it can stay null when unset; unboxing it into a
         * long without a null check throws NullPointerException.
         */
        private Long create_time;
        private int forward;
        /**
         * Free-form String with no fixed set of values here, so any comparison must handle null
         * and unexpected text.
         */
        private String func_type;
        private String global_type;
        private int id;
        /**
         * Read through isIs_like rather than getIs_like; by JavaBeans boolean naming, isIs_like
         * and setIs_like form a property called is_like. It reads as false when unset.
         */
        private boolean is_like;
        private int like;
        /**
         * Nested record that is null until setSource is called; nothing here links its ids or
         * counters to the ones on DataBean.
         */
        private SourceBean source;
        /**
         * User record that is null until setUser is called.
         */
        private UserBean user;

        public List<?> getAt_uids() {
            return at_uids;
        }

        public int getComment() {
            return comment;
        }

        public String getContent() {
            return content;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public int getForward() {
            return forward;
        }

        public String getFunc_type() {
            return func_type;
        }

        public String getGlobal_type() {
            return global_type;
        }

        public int getId() {
            return id;
        }

        public int getLike() {
            return like;
        }

        public SourceBean getSource() {
            return source;
        }

        public UserBean getUser() {
            return user;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setAt_uids(List<?> at_uids) {
            this.at_uids = at_uids;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }

        public void setForward(int forward) {
            this.forward = forward;
        }

        public void setFunc_type(String func_type) {
            this.func_type = func_type;
        }

        public void setGlobal_type(String global_type) {
            this.global_type = global_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public void setSource(SourceBean source) {
            this.source = source;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Nested record with its own ids, counters and images. Its create_time is a primitive int,
         * so it reads as 0 rather than null when unset, unlike DataBean's Long. Its uid is a long
         * while UserBean keeps uid as a String, so comparing the two needs a conversion, e.g.
         * Long.toString(uid).
         */
        public static class SourceBean {
            private List<?> at_uids;
            private int comment;
            private String content;
            private int create_time;
            private int forward;
            private int id;
            /**
             * Image list typed to ImagesBean; it may be null or empty. The getter returns the
             * stored list itself, so changes made through it show up in this object.
             */
            private List<ImagesBean> images;
            private int like;
            /**
             * Plain int id with no range check; 0 means either unset or a real zero, and the
             * holder cannot tell these apart.
             */
            private int parent_id;
            private int report;
            private int share;
            private int source_id;
            /**
             * Status number stored as given; the holder attaches no meaning to any value.
             */
            private int status;
            /**
             * A long, so it can hold ids past the int range that bounds id, parent_id and
             * source_id.
             */
            private long uid;
            private int user_type;

            public List<?> getAt_uids() {
                return at_uids;
            }

            public int getComment() {
                return comment;
            }

            public String getContent() {
                return content;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getForward() {
                return forward;
            }

            public int getId() {
                return id;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public int getLike() {
                return like;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getReport() {
                return report;
            }

            public int getShare() {
                return share;
            }

            public int getSource_id() {
                return source_id;
            }

            public int getStatus() {
                return status;
            }

            public long getUid() {
                return uid;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setAt_uids(List<?> at_uids) {
                this.at_uids = at_uids;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setForward(int forward) {
                this.forward = forward;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setReport(int report) {
                this.report = report;
            }

            public void setShare(int share) {
                this.share = share;
            }

            public void setSource_id(int source_id) {
                this.source_id = source_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            /**
             * One image entry. All four fields are Strings with no checks, so any may be null or
             * empty, and callers must choose between the full and thumbnail URL themselves.
             */
            public static class ImagesBean {
                private String image_id;
                private String image_url;
                private String res_id;
                private String thumb_url;

                public String getImage_id() {
                    return image_id;
                }

                public String getImage_url() {
                    return image_url;
                }

                public String getRes_id() {
                    return res_id;
                }

                public String getThumb_url() {
                    return thumb_url;
                }

                public void setImage_id(String image_id) {
                    this.image_id = image_id;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public void setRes_id(String res_id) {
                    this.res_id = res_id;
                }

                public void setThumb_url(String thumb_url) {
                    this.thumb_url = thumb_url;
                }
            }
        }

        /**
         * User record. Most fields are Strings or ints stored exactly as set, with no range or
         * format checks.
         */
        public static class UserBean {
            private int answers;
            /**
             * A double, so amounts carry binary rounding; e.g. 0.1 + 0.2 gives
             * 0.30000000000000004, so format before display and avoid exact equality tests.
             */
            private double ask_money;
            private String avatar;
            private String background_avatar;
            private String introduce;
            private String job_title;
            private int level;
            private String level_image;
            /**
             * Read through isMonthly, the JavaBeans boolean form; false when unset.
             */
            private boolean monthly;
            private String nickname;
            private int online;
            private String personality_sign;
            /**
             * Held as a String rather than a number, so arithmetic needs parsing, and a
             * NumberFormatException must be handled for null or non-numeric text.
             */
            private String score;
            private int sex;
            /**
             * Unlike at_uids, the element type is fixed to String; the list is null when unset and
             * is stored without copying.
             */
            private List<String> tags;
            /**
             * String here, but long in SourceBean, so matching a user to a source needs a
             * conversion on one side.
             */
            private String uid;
            /**
             * Same name and type as SourceBean's user_type, but the holder never links the two
             * values.
             */
            private int user_type;
            private String year;

            public int getAnswers() {
                return answers;
            }

            public double getAsk_money() {
                return ask_money;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBackground_avatar() {
                return background_avatar;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getJob_title() {
                return job_title;
            }

            public int getLevel() {
                return level;
            }

            public String getLevel_image() {
                return level_image;
            }

            public String getNickname() {
                return nickname;
            }

            public int getOnline() {
                return online;
            }

            public String getPersonality_sign() {
                return personality_sign;
            }

            public String getScore() {
                return score;
            }

            public int getSex() {
                return sex;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getUid() {
                return uid;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getYear() {
                return year;
            }

            public boolean isMonthly() {
                return monthly;
            }

            public void setAnswers(int answers) {
                this.answers = answers;
            }

            public void setAsk_money(double ask_money) {
                this.ask_money = ask_money;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBackground_avatar(String background_avatar) {
                this.background_avatar = background_avatar;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setJob_title(String job_title) {
                this.job_title = job_title;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLevel_image(String level_image) {
                this.level_image = level_image;
            }

            public void setMonthly(boolean monthly) {
                this.monthly = monthly;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public void setPersonality_sign(String personality_sign) {
                this.personality_sign = personality_sign;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }
    }
}
