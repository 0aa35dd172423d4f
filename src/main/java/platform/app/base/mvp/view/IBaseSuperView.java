package platform.app.base.mvp.view;

/**
 * View side of BaseSuperPresenter; the presenter binds to its lifecycle when the view is a LifecycleOwner.
 */
public interface IBaseSuperView {
}
