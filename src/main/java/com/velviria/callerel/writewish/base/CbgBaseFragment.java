/*
 * Base fragment that ties a subclass's presenter and layout to the lifecycle: onCreate builds the
 * presenter and then runs initData, onCreateView inflates getLayoutId, onViewCreated hands the
 * view to initView, and onDestroy tears the presenter down before the fragment itself.
 */
package com.velviria.callerel.writewish.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;

public abstract class CbgBaseFragment<T extends BasePresenter> extends Fragment {

    public T presenter;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView(@NonNull View view);

    public abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData so subclass setup can already use the presenter.
        this.presenter = createPresenter();
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        initView(view);
    }

    @Override
    public void onDestroy() {
        T presenter = this.presenter;
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
