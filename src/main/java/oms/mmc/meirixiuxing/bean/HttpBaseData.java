/*
 * Wraps a request result as an integer status plus a text content, where success means the status
 * equals STATUS_SUCCESS.
 */
package oms.mmc.meirixiuxing.bean;

public class HttpBaseData {
    public static final String STATUS = "status";
    public static final String CONTENT = "content";
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_ERROR = 0;
    public static final String ERROR_MESSAGE_EMPTY = "Empty Error";

    int status;
    String content;

    public HttpBaseData() {
    }
    /**
     * Copies another result's fields. A null source yields an error result whose content is
     * ERROR_MESSAGE_EMPTY, so isSuccess is false.
     */
    public HttpBaseData(HttpBaseData data) {
        if (data == null) {
            status = STATUS_ERROR;
            content = ERROR_MESSAGE_EMPTY;
        } else {
            this.status = data.status;
            this.content = data.content;
        }
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A fresh instance from the no-arg constructor has status 0, which equals STATUS_ERROR, so
     * this returns false until setStatus(1) is called.
     */
    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BaseData [status=" + status + ", content=" + content + "]";
    }


}
