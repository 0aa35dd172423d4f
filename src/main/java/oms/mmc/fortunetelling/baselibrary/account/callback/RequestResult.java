package oms.mmc.fortunetelling.baselibrary.account.callback;

/**
 * Outcome of an account request: whether the server took it, and its message when it did not.
 */
public class RequestResult {
    private final boolean success;
    private final String message;

    public RequestResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
