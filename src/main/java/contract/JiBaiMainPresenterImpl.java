package contract;

import android.os.Handler;
import android.os.Looper;

import app.login.MsgHandler;
import zalroren.ZalroRenDataManager;
import zalroren.util.ZalrorenViewUtils;

/**
 * Presenter of the remembrance hall main screen: loads, adds and deletes remembered persons
 * through ZalroRenDataManager and hands the results to the view on the main thread.
 */
public class JiBaiMainPresenterImpl implements JiBaiMainPresenter {

    public final ZalroRenDataManager model;
    public final JiBaiMainView view;
    /** Set when the user was sent to log in, so the next load asks the server. */
    public boolean gotoLogin;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** For the loads whose result only fills the local tables. */
    private static final ZalroRenDataManager.ResultCallback IGNORED = new ZalroRenDataManager.ResultCallback() {
        @Override
        public void onFaile(Object info) {
        }

        @Override
        public void onSuccess(Object data) {
        }
    };

    public JiBaiMainPresenterImpl(ZalroRenDataManager zalroRenDataManager, JiBaiMainView jiBaiMainView) {
        model = ZalrorenViewUtils.checkNotNull(zalroRenDataManager);
        view = ZalrorenViewUtils.checkNotNull(jiBaiMainView);
        view.setPresenter(this);
    }

    @Override
    public void start() {
        loadMissPerson(true);
    }

    @Override
    public void loadMissPerson(boolean forceUpdate) {
        if ((forceUpdate || gotoLogin) && isLogin()) {
            gotoLogin = false;
            // The packages load with the people, as the tree's MissPersonPresenterImpl loads them:
            // the user's bought ones and the catalogue, each saved where the package screen reads it.
            model.loadUserTaoCan(MsgHandler.getMsgHandler().getUserId(), IGNORED);
            model.loadBaseTaoCan(IGNORED);
            // The data manager answers from a worker thread once the list is saved.
            model.loadMissPerson(MsgHandler.getMsgHandler().getUserId(), new ZalroRenDataManager.ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateMissPersonData();
                        }
                    });
                }

                @Override
                public void onFaile(Object info) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateMissPersonData();
                        }
                    });
                }
            });
        } else {
            updateMissPersonData();
        }
    }

    @Override
    public void updateMissPersonData() {
        view.refrestData(model.getMissPersonList());
    }

    @Override
    public void addMissPerson(String name) {
        model.addMissPerson(MsgHandler.getMsgHandler().getUserId(), name, new ZalroRenDataManager.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.addMissPersonSuccess();
            }

            @Override
            public void onFaile(Object info) {
                view.addMissPersonFailed();
            }
        });
    }

    @Override
    public void deleteItem(int missId) {
        model.deleteMissPerson(MsgHandler.getMsgHandler().getUserId(), missId, new ZalroRenDataManager.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.deleteMissPersonSuccess();
            }

            @Override
            public void onFaile(Object info) {
                view.deleteMissPersonFaile();
            }
        });
    }

    @Override
    public boolean isLogin() {
        return MsgHandler.getMsgHandler().isLogin();
    }

    @Override
    public void setGotoLogin(boolean gotoLogin) {
        this.gotoLogin = gotoLogin;
    }
}
