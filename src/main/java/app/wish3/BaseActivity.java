/*
 * Adds wish creation on top of BaseFragment: it gathers the device ID and the logged-in user, then
 * passes them with the wrapper's wish ID as template ID to WishCreateRequester.
 */
package app.wish3;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.login.MsgHandler;
import app.aldalor.impl.WishCreateRequester;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import aldalor.contract.CreateWishModel;

public class BaseActivity extends BaseFragment {

    public void generateWish(final ElveVexTypeWrapper plateTypeWrapper, final String wishType, final String wishContent, final CreateWishModel.CreateWishCallback callback) {
        final String device_id = AppManager.getDeviceID();
        final TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        // 如果不为空，登录了，创建许愿
        if (userInFo != null) {
            String userid = userInFo.getUserId();
            // Every wish is created with status 1.
            final int wish_status = 1;
            final long template_id = plateTypeWrapper.getWishId();
            WishCreateRequester.getInstance().createWishGenerate(getActivity(), device_id, userid, plateTypeWrapper,
                    wish_status, template_id, wishType, wishContent, callback);
        }
    }

}
