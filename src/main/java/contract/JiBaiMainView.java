package contract;

import java.util.List;

import mvp.BaseView;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;

/**
 * View of the remembrance hall main screen.
 */
public interface JiBaiMainView extends BaseView<JiBaiMainPresenter> {

    void refrestData(List<ZalroRenMissPerson> list);

    void deleteMissPersonSuccess();

    void deleteMissPersonFaile();

    void addMissPersonSuccess();

    void addMissPersonFailed();

    void startLoadDialog();

    void closeLoadDialog();
}
