package oms.mmc.mingpanyunshi.ui.fragment.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 操作回调
 */
public interface FragmentOperationCallback {
    /**
     * 回调，加载FragmentView
     */
    View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 回调,查找View
     */
    void onFindViews(View view);

    /**
     * 回调绑定数据
     */
    void onBindContent();
}
