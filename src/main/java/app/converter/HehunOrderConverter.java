/*
 * Copies order records between the entity and wrapper types in both directions and bulk-converts
 * wrappers to entities. The fields carried are order id, contact id, title, content, service,
 * extended info, creation and purchase dates, app id and extra. Each call builds its result
 * through the newWrapper or newEntity factory, so the result is a separate object from the
 * argument.
 */
package app.converter;

import com.velviria.talvavan.plugin.talvavan_database.entity.HehunOrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;

import java.util.ArrayList;
import java.util.List;

import wrapper.convert.EntityWrapperConverter;

public class HehunOrderConverter extends EntityWrapperConverter<HehunOrderWrapper, HehunOrderEntity>{
    public HehunOrderWrapper newWrapper() {
        return new HehunOrderWrapper();
    }

    public HehunOrderEntity newEntity() {
        return new HehunOrderEntity();
    }

    /**
     * The ten fields copied here are the only ones carried over; WrapperConvertEntity copies the
     * same ten back.
     */
    @Override
    public HehunOrderWrapper EntityConvertWrapper(HehunOrderEntity entity) {
        HehunOrderWrapper wrapper = newWrapper();
        wrapper.setOrderId(entity.getOrderId());
        wrapper.setContactId(entity.getContactId());
        wrapper.setTitle(entity.getTitle());
        wrapper.setContent(entity.getContent());
        wrapper.setService(entity.getService());
        wrapper.setExtendInfo(entity.getExtendInfo());
        wrapper.setCreateDate(entity.getCreateDate());
        wrapper.setPurchaseDate(entity.getPurchaseDate());
        wrapper.setAppId(entity.getAppId());
        wrapper.setExtra(entity.getExtra());
        return wrapper;
    }

    /**
     * A null wrapper throws NullPointerException at getOrderId.
     */
    @Override
    public HehunOrderEntity WrapperConvertEntity(HehunOrderWrapper wrapper) {
        HehunOrderEntity entity = newEntity();
        entity.setOrderId(wrapper.getOrderId());
        entity.setContactId(wrapper.getContactId());
        entity.setTitle(wrapper.getTitle());
        entity.setContent(wrapper.getContent());
        entity.setService(wrapper.getService());
        entity.setExtendInfo(wrapper.getExtendInfo());
        entity.setCreateDate(wrapper.getCreateDate());
        entity.setPurchaseDate(wrapper.getPurchaseDate());
        entity.setAppId(wrapper.getAppId());
        entity.setExtra(wrapper.getExtra());
        return entity;
    }


    /**
     * Yields an empty list for null or empty input, otherwise one entity per wrapper in input
     * order.
     */
    public List<HehunOrderEntity> WrappersConvertEntitys(List<HehunOrderWrapper> wrappers) {
        List<HehunOrderEntity> datas = new ArrayList<>();
        if (wrappers != null && !wrappers.isEmpty()) {
            for (int i = 0; i < wrappers.size(); i++) {
                HehunOrderEntity data = WrapperConvertEntity(wrappers.get(i));
                datas.add(data);
            }
        }
        return datas;
    }
}
