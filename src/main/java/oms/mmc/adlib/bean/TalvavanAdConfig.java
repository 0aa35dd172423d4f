package oms.mmc.adlib.bean;

import java.io.Serializable;
import java.util.List;

/** The app's own launch-ad list (online parameter "talvavan_ad_config"): {"adList":[{"imageUrl":…,"jumpUrl":…}]}. */
public class TalvavanAdConfig implements Serializable {

    public List<AdListBean> adList;

    public static class AdListBean implements Serializable {
        public String imageUrl;
        public String jumpUrl;
    }
}
