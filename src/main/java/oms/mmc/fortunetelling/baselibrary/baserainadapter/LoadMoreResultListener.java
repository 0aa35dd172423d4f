package oms.mmc.fortunetelling.baselibrary.baserainadapter;

/**
 * A tap on the load-more row, told by the state the row shows.
 */
public interface LoadMoreResultListener {
    void onLoadMoreClick();

    void onLoadFinishClick();

    void onLoadErrorClick();
}
