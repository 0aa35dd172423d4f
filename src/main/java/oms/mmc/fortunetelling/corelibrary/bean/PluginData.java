/*
 * Holds a parsed response with three levels of nesting: a wrapper with title, status, msg and
 * content, then a content block with a version and a list of second-level categories, then each
 * category's list of app entries. Gson can fill the fields straight from JSON, because every field
 * name matches its key except the one renamed with SerializedName. When a key is absent, an int
 * stays 0 and a String or List stays null, so callers must null-check the lists before iterating.
 * Apart from the top-level plugAppInfoList, every field is private and is reached only through its
 * getter and setter.
 */
package oms.mmc.fortunetelling.corelibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;

public class PluginData {

    /**
     * title : 一级分类标题
     */

    private String title;
    /**
     * Holds the version and the category list; it is null when the response has no content key.
     */
    private ContentBean content;

    public List<PlugAppInfo> getPlugAppInfoList() {
        return plugAppInfoList;
    }

    public void setPlugAppInfoList(List<PlugAppInfo> plugAppInfoList) {
        this.plugAppInfoList = plugAppInfoList;
    }

    /**
     * This is the only public field, so callers may touch it directly or through its accessors,
     * and both act on the same list; Gson fills it only when a plugAppInfoList key is present.
     */
    public List<PlugAppInfo> plugAppInfoList;

    /**
     * Stays 0 when the key is missing, so 0 cannot be told apart from a missing status.
     */
    private int status;

    private String msg;

    public ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Wraps the version string and the list of second-level categories.
     */
    public static class ContentBean {
        /**
         * version : 1
         */
        private String version;
        /**
         * The same "data" key name is used one level down for a different element type, and Gson
         * picks the type from each field's declaration.
         */
        private List<DataBeanX> data;

        public String getVersion() {
            return version;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * One second-level category: its name, its sort id and the app entries under it.
         */
        public static class DataBeanX {
            /**
             * categoryname : 二级分类标题
             * sortid : 1
             */
            private String categoryname;
            /**
             * Kept as a String, so any comparison on it is textual: "10" sorts before "2" unless
             * parsed first.
             */
            private String sortid;
            private List<DataBean> data;


            public String getCategoryname() {
                return categoryname;
            }

            public String getSortid() {
                return sortid;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public void setSortid(String sortid) {
                this.sortid = sortid;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One app entry inside a second-level category.
             */
            public static class DataBean {
                /**
                 * packagename :
                 * apptype : H5
                 * sortid : 应用排序id，分类下依次递增
                 * url : 应用地址
                 * applabel : 应用名称
                 * flag :
                 * introduction : 应用简介
                 * id : 应用id
                 * second_introduction : 无用字段
                 * title : 如果要配置精品推荐 才有（Top h5传状）
                 * iconUrl : 应用图标路径
                 * keyword :
                 * category : 二级分类排序id
                 */

                private String packagename;
                private String apptype;
                private String sortid;
                private String url;
                private String applabel;
                private String flag;
                private String introduction;
                private String id;
                /**
                 * The underscore name matches its JSON key exactly; renaming the field without a
                 * SerializedName annotation would leave it null after parsing.
                 */
                private String second_introduction;
                /**
                 * The JSON key stays "title" while the Java field is titleX; the field can be
                 * renamed freely, but changing the annotation value breaks the mapping.
                 */
                @SerializedName("title")
                private String titleX;
                private String iconUrl;
                private String keyword;
                private String category;
                /**
                 * An entry-level field, separate from the enclosing category's field of the same
                 * name; it is set only if the entry's own JSON carries the key or a caller sets
                 * it.
                 */
                private String categoryname;

                public String getPackagename() {
                    return packagename;
                }

                public String getApptype() {
                    return apptype;
                }

                public String getSortid() {
                    return sortid;
                }

                public String getUrl() {
                    return url;
                }

                public String getApplabel() {
                    return applabel;
                }

                public String getFlag() {
                    return flag;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getId() {
                    return id;
                }

                public String getSecond_introduction() {
                    return second_introduction;
                }

                /**
                 * Returns the value read from the entry's "title" key.
                 */
                public String getTitleX() {
                    return titleX;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public String getKeyword() {
                    return keyword;
                }

                public String getCategory() {
                    return category;
                }

                public String getCategoryname() {
                    return categoryname;
                }

                public void setPackagename(String packagename) {
                    this.packagename = packagename;
                }

                public void setApptype(String apptype) {
                    this.apptype = apptype;
                }

                public void setSortid(String sortid) {
                    this.sortid = sortid;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setApplabel(String applabel) {
                    this.applabel = applabel;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSecond_introduction(String second_introduction) {
                    this.second_introduction = second_introduction;
                }

                /**
                 * Changes what Gson writes under the "title" key when the object is serialized
                 * back.
                 */
                public void setTitleX(String titleX) {
                    this.titleX = titleX;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                /**
                 * Sets only this entry's categoryname, not the enclosing category's.
                 */
                public void setCategoryname(String categoryname) {
                    this.categoryname = categoryname;
                }
            }
        }
    }
}
