package contract;

import mvp.BasePresenter;

/**
 * Presenter of the remembrance hall (思念堂) main screen: the list of remembered persons.
 */
public interface JiBaiMainPresenter extends BasePresenter {

    /**
     * Shows the persons held locally; asks the server again when forceUpdate is set or the user
     * just came back from logging in.
     */
    void loadMissPerson(boolean forceUpdate);

    /** Shows the persons held locally again, after an add or delete changed them. */
    void updateMissPersonData();

    void addMissPerson(String name);

    void deleteItem(int missId);

    boolean isLogin();

    void setGotoLogin(boolean gotoLogin);
}
