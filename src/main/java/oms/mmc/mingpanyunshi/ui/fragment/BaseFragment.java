/*
 * Maps the Fragment lifecycle onto layout hooks and keeps the tags of the requests it starts so
 * they can be cancelled together. onCreate calls onLayoutBefore, onCreateView inflates the layout
 * from onLayoutId, and onViewCreated calls onLayoutAfter, in that order. Subclasses get a tag from
 * generationTag for each request, and onDestroyView hands every stored tag to
 * ApiClient.cancelRequest. The ApiCallback methods are empty defaults, except that a failure
 * forwards its message to onApiError.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.util.StackTraceUtil;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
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
public abstract class BaseFragment extends BaseDramevexFragment implements View.OnClickListener, ApiCallback, LayoutCallback {
    /**
     * Keyed by the value f.a derives from the caller's stack trace plus a running count, so every
     * request from the same call site keeps its own tag and all of them are cancelled.
     */
    protected HashMap<String, Object> tagMap = new HashMap<>();

    //空数组作为唯一的请求标记，销毁视图时据此取消请求
    protected Object generationTag(StackTraceElement[] stackTrace) {
        // A new zero-length array is a distinct object on every call, so each request gets its own
        // identity tag at almost no cost.
        int[] tag = new int[0];
        // The suffix is the map size taken before this put; with two tags stored, the new key ends
        // in #2 and does not overwrite an earlier entry.
        tagMap.put(StackTraceUtil.getMethodTag(stackTrace) + "#" + tagMap.size(), tag);
        return tag;
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws ClassCastException.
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

    /**
     * Receives the failure message from onApiFailure as the error text.
     */
    protected void onApiError(String errorReason) {

    }

    @Override
    public void onApiFailure(Throwable error, int errorNo, String strMsg, String apiPrefix) {
        onApiError(strMsg);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLayoutBefore() {

    }

    @Override
    public void onLayoutAfter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLayoutBefore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view becomes the fragment's root.
        return inflater.inflate(onLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLayoutAfter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Walks every tag made by generationTag since the fragment was created and asks ApiClient
        // to cancel its request.
        for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
            ApiClient.cancelRequest(getContext(), entry.getValue());
        }
    }
}
