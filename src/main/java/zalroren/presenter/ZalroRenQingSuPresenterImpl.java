/*
 * Connects the ZalroRenQingSu view to ZalroRenDataManager for the current user. The constructor
 * stores both collaborators, reads the user id and registers itself with the view. start loads the
 * list for userId and missId and hands it to refrestData, and deleteConfidedById removes one entry
 * and reports deleteSuccess. Both send failures to netWorkError as text. Call setMissId before
 * start, because missId is 0 until it is set.
 */
package zalroren.presenter;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.List;

import app.login.MsgHandler;
import zalroren.ZalroRenDataManager;
import zalroren.util.ZalrorenViewUtils;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu;

public class ZalroRenQingSuPresenterImpl implements ZalroRenQingSuPresenter {

    public ZalroRenQingSuView view;
    public ZalroRenDataManager model;
    public String userId;
    public long missId;


    public ZalroRenQingSuPresenterImpl(ZalroRenDataManager zalroRenDataManager, ZalroRenQingSuView zalroRenGodDateilView) {
        view = ZalrorenViewUtils.checkNotNull(zalroRenGodDateilView);
        model = ZalrorenViewUtils.checkNotNull(zalroRenDataManager);

        loadUserId();


        // Registration comes last, so the view only receives a presenter whose fields are already
        // set.
        view.setPresenter(this);
    }

    private void loadUserId() {
        TalvavanUserInFo linghiUserInFo = MsgHandler.getMsgHandler().getUserInFo();
        // Without user info, userId stays null and is passed to the data manager as it is.
        if (linghiUserInFo != null) {
            userId = linghiUserInFo.getUserId();
        }
    }

    @Override
    public void start() {
        model.getQingSuList(userId, missId, new ZalroRenDataManager.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: the data manager must deliver a List of ZalroRenQingSu on success.
                List<ZalroRenQingSu> positiveGod = (List<ZalroRenQingSu>) data;
                view.refrestData(positiveGod);

            }

            @Override
            public void onFaile(Object o) {
                view.netWorkError(o.toString());
            }
        });
    }

    @Override
    public void result(int requestCode, int resultCode) {
    }

    @Override
    public void setMissId(long missId) {
        // Only stores the id; nothing reloads until start is called again.
        this.missId = missId;
    }

    @Override
    public void deleteConfidedById(long id) {
        model.deleteQingSu(userId, missId, id, new ZalroRenDataManager.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.deleteSuccess();
            }

            @Override
            public void onFaile(Object o) {
                view.netWorkError(o.toString());
            }
        });

    }
}
