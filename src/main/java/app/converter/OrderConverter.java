/*
 * Converts order records between entity and wrapper form field by field, in both directions, and
 * turns a list of wrappers into entities. The ten fields copied match those in
 * HehunOrderConverter, and each direction builds its result through newWrapper or newEntity, so a
 * field added to the types must be added to both mapping methods.
 */
package app.converter;

import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

import wrapper.convert.EntityWrapperConverter;

public class OrderConverter extends EntityWrapperConverter<OrderWrapper, OrderEntity>{
    public OrderWrapper newWrapper() {
        return new OrderWrapper();
    }

    public OrderEntity newEntity() {
        return new OrderEntity();
    }

    /**
     * A null entity throws NullPointerException at the first getter.
     */
    @Override
    public OrderWrapper EntityConvertWrapper(OrderEntity entity) {
        OrderWrapper wrapper = newWrapper();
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

    @Override
    public OrderEntity WrapperConvertEntity(OrderWrapper wrapper) {
        OrderEntity entity = newEntity();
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


    public List<OrderEntity> WrappersConvertEntitys(List<OrderWrapper> wrappers) {
        List<OrderEntity> datas = new ArrayList<>();
        // Null and empty input both return the new empty list early; otherwise entities are added
        // in the wrappers' order.
        if (wrappers == null || wrappers.isEmpty()) {
            return datas;
        }
        for (int i = 0; i < wrappers.size(); i++) {
            OrderEntity data = WrapperConvertEntity(wrappers.get(i));
            datas.add(data);
        }
        return datas;
    }
}
