package oms.mmc.fortunetelling.baselibrary.net.callback;

/**
 * A server answer read into its parts: the status (1 is success, as the callers check it), the
 * message, the whole content and the data part of it.
 */
public class ParseResult {

    private int status;
    private String msg;
    private String content;
    private String data;

    /** An empty answer, filled through the setters (as the user manager does with a cached one). */
    public ParseResult() {
    }

    public ParseResult(int status, String msg, String content, String data) {
        this.status = status;
        this.msg = msg;
        this.content = content;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /** The message, under the name the older login screens read it by. */
    public String getMessage() {
        return msg;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSuccess() {
        return status == 1;
    }
}
