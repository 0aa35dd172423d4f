/*
 * Lazy-loading counterpart of BaseFragment, built on ExtendLazyFragment, with the same request
 * tagging, wait-view helpers and empty ApiCallback defaults. The root view comes from
 * onInflaterRootView, which inflates onLayoutId. onLayoutAfter runs from onLazyViewCreated rather
 * than onViewCreated, so view setup waits until ExtendLazyFragment delivers that callback.
 * onCreate still calls onLayoutBefore, and onDestroyView cancels every stored tag through
 * ApiClient.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.util.StackTraceUtil;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.mingpanyunshi.inter.LayoutCallback;
import oms.mmc.mingpanyunshi.ui.activity.BaseActivity;
import oms.mmc.mingpanyunshi.util.ApiClient;

/**
 * <p>
 * Desction: 排版UI（原始版）
 * </p>
 */
public abstract class BaseLazyFragment extends ExtendLazyFragment implements View.OnClickListener, ApiCallback, LayoutCallback {
    /**
     * Keyed by the value f.a derives from the caller's stack trace plus a running count, so a
     * repeated call site keeps every tag.
     */
    protected HashMap<String, Object> tagMap = new HashMap<>();

    //空数组作为唯一的请求标记，销毁视图时据此取消请求
    protected Object generationTag(StackTraceElement[] stackTrace) {
        // Each call makes a new zero-length array, a distinct object that serves as that request's
        // own tag.
        int[] tag = new int[0];
        // Appending the map size, read before the put, gives a fresh key per call: with three tags
        // stored, the new key ends in #3.
        tagMap.put(StackTraceUtil.getMethodTag(stackTrace) + "#" + tagMap.size(), tag);
        return tag;
    }

    /**
     * Requires the host activity to be a BaseActivity; any other host makes the cast throw.
     */
    public void showWaitView() {
        ((BaseActivity) getActivity()).showWaitView();
    }

    public void hideWaitView() {
        ((BaseActivity) getActivity()).hideWaitView();
    }

    @Override
    public void onApiStart(String apiName) {

    }

    @Override
    public void onApiLoading(long count, long current, String apiName) {

    }

    @Override
    public void onApiSuccess(Result result, String apiPrefix) {

    }

    protected void onApiError(String errorReason) {

    }

    @Override
    public void onApiFailure(Throwable error, int errorNo, String strMsg, String apiPrefix) {
        // Passes the failure message on as the error reason; the Throwable is dropped.
        onApiError(strMsg);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLayoutBefore() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLayoutBefore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
            // Every tag from generationTag is passed on, including those whose requests may
            // already have finished.
            ApiClient.cancelRequest(getContext(), entry.getValue());
        }
    }

    @Override
    public View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container is used only for layout parameters.
        return inflater.inflate(onLayoutId(), container, false);
    }

    @Override
    public void onFindViews(View rootView) {

    }

    @Override
    public void onBindContent() {

    }

    @Override
    public void onLayoutAfter() {

    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        onLayoutAfter();
    }
}
