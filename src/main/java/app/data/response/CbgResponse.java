/*
 * Holds one parsed server reply: an integer status, where only 1 counts as success, a message, and
 * the raw body as content. The copy constructor turns a null source into status -50 with empty
 * strings, so callers get an error object instead of null.
 */
package app.data.response;

public class CbgResponse {

    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_ERROR = -50;

    public int status;

    public String content;

    public String msg;

    public String getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any other status, including 0 and the -50 error, reads as failure.
     */
    public boolean isSuccess() {
        return (status == STATUS_SUCCESS);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BaseData{" + "status=" + status + ", content='" + content + '\'' + ", msg='" + msg + '\'' + '}';
    }

    public CbgResponse(CbgResponse source) {
        if (source == null) {
            this.status = STATUS_ERROR;
            this.content = "";
            this.msg = "";
        } else {
            this.status = source.status;
            this.content = source.content;
            this.msg = source.msg;
        }
    }

    public CbgResponse() {
        // just default impl.
    }
}
