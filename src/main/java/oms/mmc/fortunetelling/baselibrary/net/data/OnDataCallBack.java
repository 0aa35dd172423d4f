package oms.mmc.fortunetelling.baselibrary.net.data;

/**
 * Callback of the older user layer: gets the loaded data (null when there is none).
 */
public interface OnDataCallBack<T> {
    void onCallBack(T data);
}
