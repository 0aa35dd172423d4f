/*
 * Base activity that sets the layout, obtains a view and presenter from subclass factories and
 * wires them together before running the subclass init hooks. On destroy it detaches the view. It
 * also supplies the loading and toast parts of BaseView, so subclasses only add loadDataFail. The
 * loading dialog is created on the first showLoading call and reused after that.
 */
package oms.mmc.fortunetelling.baselibrary.base;

import android.os.Bundle;
import android.widget.Toast;

import ui.base.BaseBarActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseBarActivity implements BaseView {
    /**
     * Stays null until the first showLoading call, so hideLoading before then does nothing.
     */
    public LoadingDialog loadingDialog;
    public V view;
    public P presenter;

    /**
     * 抽象的初始化数据
     */
    public abstract void initData();

    /**
     * 抽象的初始化控件
     */
    public abstract void initView();

    /**
     * 初始化监听
     */
    public abstract void initListener();

    @Override
    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    /**
     * 获取P
     *
     * @return p
     */
    public P getPresenter() {
        return presenter;
    }

    @Override
    public abstract void loadDataFail();

    /**
     * 创建View
     *
     * @return V
     */
    public abstract V createView();

    /**
     * 创建P
     *
     * @return P
     */
    public abstract P createPresenter();

    /**
     * 将Layout返回
     *
     * @return resId
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // A factory runs only if the field is still null, so a subclass that assigns view or
        // presenter before super.onCreate keeps its own instance.
        if (view == null){
            view = createView();
        }
        if (presenter == null){
            presenter = createPresenter();
        }
        // Stops here if a factory returned null, so the failure is not hidden inside attachView.
        if (view == null){
            throw new NullPointerException("ViewIsEmpty");
        }
        if (presenter == null){
            throw new NullPointerException("PresenterIsEmpty");
        }
        // Context, view binding and presenter.init all happen before initView, initData and
        // initListener, so those hooks can already use the presenter.
        presenter.setContext(this);
        // 将视图绑定
        presenter.attachView(view);
        // 初始化一些操作
        presenter.init();
        // 初始化View
        initView();
        //初始化数据
        initData();
        //初始化监听
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter can be null here if onCreate threw before assigning it.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoading(String title) {
        // The dialog is made non-cancelable only once, when it is created; later calls show the
        // same dialog again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setAnyCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Null and empty messages are dropped without showing anything.
        if (msg == null) {
            return;
        }
        if (msg.isEmpty()) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
