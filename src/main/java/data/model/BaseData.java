/*
 * Holds a result as a status code, a content string and a message; isSuccess reports whether the
 * status equals STATUS_SUCCESS, and the copy constructor turns a null source into an error result.
 */
package data.model;

public class BaseData {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_ERROR = -50;
    public int status;
    public String content;
    public String msg;

    /**
     * Leaves status at 0, which is neither STATUS_SUCCESS nor STATUS_ERROR, and leaves content and
     * msg null.
     */
    public BaseData() {
    }

    public BaseData(BaseData data) {
        // A null source yields status STATUS_ERROR (-50) with empty, not null, content and msg, so
        // isSuccess is false.
        if (data == null) {
            status = STATUS_ERROR;
            content = "";
            msg = "";
        } else {
            this.status = data.status;
            this.content = data.content;
            this.msg = data.msg;
        }
    }

    // ////////////////////////////////////////getter and setter ///////////////////////////////////////////////////
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSuccess() {
        return this.status == STATUS_SUCCESS;
    }

    @Override
    public String toString() {
        return "BaseData{" +
                "status=" + status +
                ", content='" + content + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
