package oms.mmc.model;

/**
 * The lot book behind DoModel's "起占请求" and "起占求解": a drawn lot number names a lot, and the
 * lot has a request text and a reading. The book's texts are not in the tree (the first commit
 * holds no data file for them), so every lot is named by its number and its texts are empty.
 */
public final class Info {

    private static final Info INSTANCE = new Info();

    private Info() {
    }

    public static Info getInstance() {
        return INSTANCE;
    }

    /** The lot drawn as number lotNum. */
    public String getSignDailMess(int lotNum) {
        return String.valueOf(lotNum);
    }

    /** The request text of a lot; empty, as the book is missing. */
    public String getReqMess(String lot) {
        return "";
    }

    /** The reading of a lot; empty, as the book is missing. */
    public String getResolutionMess(String lot) {
        return "";
    }
}
