package oms.mmc.mingpanyunshi.bean;

import java.io.Serializable;

/**
 * Common base of the parsed API answers (MingPan, YunShi) handed to ApiCallback.onApiSuccess,
 * with the answer's status code.
 */
public class Result implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** Whether the answer is a good one: status code 0. */
    public boolean isOk() {
        return code == 0;
    }
}
