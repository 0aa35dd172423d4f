/*
 * Holds a view for a presenter; onDestroy nulls it, so later uses must check.
 */
package app.base2;

/**
 * Presenter基础类
 * 通过泛型传入WaitingView
 */
public class BasePresenter<T extends WaitingView> {

    public T view;

    public BasePresenter(T view) {
        this.view = view;
    }

    public void onDestroy() {
        view = null;
    }
}
