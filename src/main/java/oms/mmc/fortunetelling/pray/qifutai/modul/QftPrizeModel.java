/*
 * Plain data holder for one prize record, shaped to be filled by Gson from JSON. The outer object
 * carries the record's own fields and an award, and the award carries its details and an extends
 * object. Each level has only getters and setters with no logic. Field names keep the JSON keys'
 * underscores, and the Java keyword extends is mapped through @SerializedName. All three classes
 * implement Serializable, so a whole record, award included, can be written and read with Java
 * serialization.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QftPrizeModel implements Serializable {

    /**
     * Fixed version id: serialized records stay readable while field changes remain compatible,
     * and changing it makes previously written records fail to deserialize.
     */
    private static final long serialVersionUID = -32921797693264210L;

    /**
     * Numeric fields read as 0 when their key is absent, while String and object fields stay null,
     * so getAward and the String getters may return null.
     */
    private int activity_id;
    /**
     * Nested object for the awarded item, whose own extends key is parsed into a structured
     * ExtendsBean.
     */
    private AwardBean award;
    private String award_type;
    private int count;
    /**
     * created_at and updated_at are kept as the raw strings from the data, with no date parsing or
     * time zone handling in this class.
     */
    private String created_at;
    private String describe;
    /**
     * extends is a reserved word in Java, so the field is named extendsX and this annotation maps
     * it to the JSON key. Without it Gson would look for a key named extendsX.
     */
    @SerializedName("extends")
    private String extendsX;
    private int id;
    private String source;
    private String status;
    private String updated_at;
    private String user_id;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public AwardBean getAward() {
        return award;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Returns the outer extends value as a String, unlike AwardBean.getExtendsX, which returns a
     * parsed ExtendsBean.
     */
    public String getExtendsX() {
        return extendsX;
    }

    public void setExtendsX(String extendsX) {
        this.extendsX = extendsX;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Award details nested under the record's award key. It repeats activity_id and has its own
     * id, separate from the outer record's id.
     */
    public static class AwardBean implements Serializable {

        private static final long serialVersionUID = 383396354103286617L;
        private int activity_id;
        private String created_at;
        /**
         * Same keyword mapping as the outer class, but here the extends value is read as a nested
         * object into ExtendsBean.
         */
        @SerializedName("extends")
        private ExtendsBean extendsX;
        private int id;
        private String name;
        private String type;
        private String updated_at;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public ExtendsBean getExtendsX() {
            return extendsX;
        }

        public void setExtendsX(ExtendsBean extendsX) {
            this.extendsX = extendsX;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Innermost details of the award's extends object. It must also be Serializable, or
         * writing a record that holds one would throw NotSerializableException.
         */
        public static class ExtendsBean implements Serializable {
            private static final long serialVersionUID = -4092947879564643948L;
            /**
             * amount, discount, max_save and save are stored as strings, so no numeric parsing or
             * rounding happens in this model.
             */
            private String amount;
            /**
             * app_id is the only numeric field at this level and reads as 0 when absent.
             */
            private int app_id;
            private String channel;
            private String discount;
            /**
             * effected_at and expired_at are raw strings too, and no validity window is checked
             * here.
             */
            private String effected_at;
            private String expired_at;
            private String goods_type;
            private String max_save;
            private String module_scopes;
            private String name;
            private String save;
            private String type;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getApp_id() {
                return app_id;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getEffected_at() {
                return effected_at;
            }

            public void setEffected_at(String effected_at) {
                this.effected_at = effected_at;
            }

            public String getExpired_at() {
                return expired_at;
            }

            public void setExpired_at(String expired_at) {
                this.expired_at = expired_at;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getMax_save() {
                return max_save;
            }

            public void setMax_save(String max_save) {
                this.max_save = max_save;
            }

            public String getModule_scopes() {
                return module_scopes;
            }

            public void setModule_scopes(String module_scopes) {
                this.module_scopes = module_scopes;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSave() {
                return save;
            }

            public void setSave(String save) {
                this.save = save;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
