package converter;

import oms.mmc.WishingTree.wrapper.ElveVexCreateInfoWrapper;
import oms.mmc.aldalor.bean.CreateWishFinishBean;
import oms.mmc.aldalor.bean.CreateWishGenerateBean;

/**
 * Copies a created wish, as the server returns it when the order is made or paid, into the
 * wrapper the wish screens use. A null bean gives a null wrapper.
 */
public class WishOrderConverter {

    public ElveVexCreateInfoWrapper convertToWrapper(CreateWishGenerateBean bean) {
        if (bean == null) {
            return null;
        }
        ElveVexCreateInfoWrapper wrapper = new ElveVexCreateInfoWrapper();
        wrapper.setWishId(bean.getWish_id());
        wrapper.setWishName(bean.getWish_name());
        wrapper.setWishContent(bean.getWish_content());
        wrapper.setUserId(bean.getUser_id());
        wrapper.setDisplayPermission(bean.getDisplay_permission());
        wrapper.setDisplay(bean.getDisplay());
        wrapper.setOrderStatus(bean.getOrder_status());
        wrapper.setStatus(bean.getStatus());
        wrapper.setLevel(bean.getLevel());
        wrapper.setPraiseNum(bean.getPraise_num());
        wrapper.setExpiredTime(bean.getExpired_at());
        wrapper.setCreatedTime(bean.getCreated_at());
        wrapper.setUpdatedTime(bean.getUpdated_at());
        wrapper.setListId(bean.getList_id());
        wrapper.setDeviceId(bean.getDevice_id());
        return wrapper;
    }

    public ElveVexCreateInfoWrapper convertToWrapper(CreateWishFinishBean bean) {
        if (bean == null) {
            return null;
        }
        ElveVexCreateInfoWrapper wrapper = new ElveVexCreateInfoWrapper();
        wrapper.setWishId(bean.getWish_id());
        wrapper.setWishName(bean.getWish_name());
        wrapper.setWishContent(bean.getWish_content());
        wrapper.setUserId(bean.getUser_id());
        wrapper.setDisplayPermission(bean.getDisplay_permission());
        wrapper.setDisplay(bean.getDisplay());
        wrapper.setStatus(bean.getStatus());
        wrapper.setLevel(bean.getLevel());
        wrapper.setCreatedTime(bean.getCreated_at());
        wrapper.setUpdatedTime(bean.getUpdated_at());
        wrapper.setListId(bean.getList_id());
        wrapper.setDeviceId(bean.getDevice_id());
        return wrapper;
    }
}
