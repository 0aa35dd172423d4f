package converter;

import oms.mmc.WishingTree.wrapper.HideElveVexWrapper;
import oms.mmc.aldalor.bean.HideElveVexBean;

/**
 * Copies the server's answer to a visibility change into the wrapper the wish screens use. A null
 * bean gives a null wrapper.
 */
public class HideWishConverter {

    public HideElveVexWrapper convert(HideElveVexBean bean) {
        if (bean == null) {
            return null;
        }
        HideElveVexWrapper wrapper = new HideElveVexWrapper();
        wrapper.setListId(bean.getList_id());
        wrapper.setUserId(bean.getUser_id());
        wrapper.setDeviceId(bean.getDevice_id());
        wrapper.setWishId(bean.getWish_id());
        wrapper.setDisplayPermission(bean.getDisplay_permission());
        wrapper.setCreatedTime(bean.getCreated_at());
        wrapper.setUpdatedTime(bean.getUpdated_at());
        return wrapper;
    }
}
