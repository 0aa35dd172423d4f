package mvp;

/**
 * View side of the MVP contracts: the presenter hands itself over through setPresenter.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
