/*
 * Callbacks the presenter drives: refrestData receives the loaded list, netWorkError a failure
 * message, deleteSuccess a completed delete, and setPresenter the presenter.
 */
package zalroren.presenter;

import java.util.List;

import mvp.BaseView;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu;

public interface ZalroRenQingSuView extends BaseView {
    /**
     * 刷新数据
     *
     * @param positiveGod
     */
    void refrestData(List<ZalroRenQingSu> positiveGod);

    void netWorkError(String msg);

    void deleteSuccess();

    @Override
    void setPresenter(Object presenter);
}
