package oms.mmc.fortunetelling.baselibrary.net.callback;

/**
 * A server answer read into its parts: the status (1 is success, as the callers check it), the
 * message, the whole content and the data part of it.
 */
public class ParseResult {

    private final int status;
    private final String msg;
    private final String content;
    private final String data;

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

    public boolean isSuccess() {
        return status == 1;
    }
}
