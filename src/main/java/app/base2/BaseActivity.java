/*
 * Base activity that sets a translucent status bar and no title and inflates the subclass's layout
 * id. It then calls setupPresenter, initDataBeforeInitView and initView in that order. onDestroy
 * lets the presenter drop its view before the superclass tears down.
 */
package app.base2;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import ui.base.BaseBarActivity;

/**
 * 基础MVP模式类
 * 1、 setupPresenter  其子类的Presenter是否为空，如果不为空，Presenter增加onDestroy 方法
 * 2、 initView
 * 3、 initDataBeforeInitView
 * 4、 presenter.onDestroy()
 *
 */
public abstract class BaseActivity<T extends BasePresenter> extends BaseBarActivity{

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Android requires requestWindowFeature to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestTopView(false);

        setContentView(setupContentView());
        presenter = setupPresenter();
        initDataBeforeInitView();
        initView();
    }

    public abstract int setupContentView();

    public abstract T setupPresenter();

    public abstract void initDataBeforeInitView();

    public abstract void initView();

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
