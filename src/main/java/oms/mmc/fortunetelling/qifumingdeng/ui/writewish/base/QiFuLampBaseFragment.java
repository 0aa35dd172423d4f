/*
 * Shared lifecycle wiring for these screens: onCreate builds the presenter and then calls
 * initData, onCreateView inflates the subclass layout, onViewCreated hands the root to initViews,
 * and onDestroy detaches the presenter. This order lets initData use the presenter but no views,
 * and initViews runs after initData.
 */
package oms.mmc.fortunetelling.qifumingdeng.ui.writewish.base;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：Fragment基类，提供相同配置
 */
public abstract class QiFuLampBaseFragment<T extends QiFuLampPresenter> extends Fragment {
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData so subclasses can call the presenter from it.
        presenter = createPresenter();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    /**
     * 初始化视图界面
     *
     * @param rootView 根视图
     */
    protected abstract void initViews(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取布局id
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 创建presenter
     *
     * @return 当前界面的presenter
     */
    @NonNull
    protected abstract T createPresenter();
}
