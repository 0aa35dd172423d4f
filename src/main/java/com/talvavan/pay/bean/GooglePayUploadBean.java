package com.talvavan.pay.bean;

import java.io.Serializable;

/**
 * Answer of the Play purchase upload: a status code and message.
 */
public class GooglePayUploadBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
