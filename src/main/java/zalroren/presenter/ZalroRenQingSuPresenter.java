/*
 * Presenter operations: start loading, take an activity result, set the miss id and delete by id.
 */
package zalroren.presenter;

import mvp.BasePresenter;

public interface ZalroRenQingSuPresenter extends BasePresenter {

    void result(int requestCode, int resultCode);

    void setMissId(long missId);

    void deleteConfidedById(long id);

    @Override
    void start();
}
