package oms.mmc.fortunetelling.qifumingdeng.ui.writewish.base;

/**
 * The presenter of a lamp screen (QiFuLampBaseFragment creates it in onCreate): detach() is called
 * when the fragment is destroyed, after which the presenter must not call back into its view.
 */
public interface QiFuLampPresenter {

    void detach();
}
