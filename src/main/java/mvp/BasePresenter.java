package mvp;

/**
 * Presenter side of the MVP contracts: start is called when the view is ready.
 */
public interface BasePresenter {
    void start();
}
