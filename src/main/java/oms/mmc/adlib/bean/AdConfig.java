/*
 * Serializable data tree for ad settings. It holds three lists, for splash, video and feed, of
 * ConfigBean entries, and each ConfigBean's platformList holds PlatformListBean entries. It has
 * only fields with getters and setters and no logic. Both nested classes are Serializable too, so
 * the nested beans do not block Java serialization of an AdConfig.
 */
package oms.mmc.adlib.bean;

import java.io.Serializable;
import java.util.List;

public class AdConfig implements Serializable {
    public List<ConfigBean> splash;
    public List<ConfigBean> video;
    public List<ConfigBean> feed;

    public List<ConfigBean> getFeed() {
        return feed;
    }

    public List<ConfigBean> getSplash() {
        return splash;
    }

    public List<ConfigBean> getVideo() {
        return video;
    }

    public void setFeed(List<ConfigBean> feed) {
        this.feed = feed;
    }

    public void setSplash(List<ConfigBean> splash) {
        this.splash = splash;
    }

    public void setVideo(List<ConfigBean> video) {
        this.video = video;
    }

    public static class ConfigBean implements Serializable {
        public String version;
        /**
         * Plain int with no unit or range enforced here, and an unset value stays 0.
         */
        public int waitTime;
        /**
         * The accessors are isIgnoreClick and setIgnoreClick, so bean introspection names the
         * property ignoreClick while the field is isIgnoreClick. Mappers that read fields and
         * mappers that use accessors therefore see different names. isIgnorePercent follows the
         * same pattern.
         */
        public boolean isIgnoreClick;
        public boolean isIgnorePercent;
        public List<PlatformListBean> platformList;

        public boolean isIgnoreClick() {
            return isIgnoreClick;
        }

        public boolean isIgnorePercent() {
            return isIgnorePercent;
        }

        public List<PlatformListBean> getPlatformList() {
            return platformList;
        }

        public String getVersion() {
            return version;
        }

        public int getWaitTime() {
            return waitTime;
        }

        public void setIgnoreClick(boolean ignoreClick) {
            isIgnoreClick = ignoreClick;
        }

        public void setIgnorePercent(boolean ignorePercent) {
            isIgnorePercent = ignorePercent;
        }

        public void setPlatformList(List<PlatformListBean> platformList) {
            this.platformList = platformList;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWaitTime(int waitTime) {
            this.waitTime = waitTime;
        }

        public static class PlatformListBean implements Serializable {
            public String type;
            public int adTypeInt;
            /**
             * No range is enforced on percent here. Unset int fields stay 0 and type stays null.
             */
            public int percent;

            public int getAdTypeInt() {
                return adTypeInt;
            }

            public int getPercent() {
                return percent;
            }

            public String getType() {
                return type;
            }

            public void setAdTypeInt(int adTypeInt) {
                this.adTypeInt = adTypeInt;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
