// Stand-in for OkGo (not served): the fork's host-list answer (code, msg, data.list of forward/target domains) read by MMCHostManage.
package com.lzy.okgo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MMCHostBean implements Serializable {
    private String code;
    private String msg;
    private MMCHostListData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MMCHostListData getData() {
        return data;
    }

    public static class MMCHostListData implements Serializable {
        private List<MMCHostData> list;

        public List<MMCHostData> getList() {
            return list;
        }

        public void setList(List<MMCHostData> list) {
            this.list = list;
        }

        public static class MMCHostData implements Serializable {
            @SerializedName("forward_domains")
            private List<String> forwardDomains;
            @SerializedName("target_domain")
            private String targetDomain;

            public List<String> getForwardDomains() {
                return forwardDomains == null ? new ArrayList<String>() : forwardDomains;
            }

            public String getTargetDomain() {
                return targetDomain;
            }
        }
    }
}
