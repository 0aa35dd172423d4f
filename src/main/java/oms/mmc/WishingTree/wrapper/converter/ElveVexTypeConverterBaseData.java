/*
 * Two-way field copying between the type entity and its wrapper, in the same pattern as the pay
 * converter. convert and mapping each take a new object from a factory method and copy the same
 * eleven fields in opposite directions.
 */
package oms.mmc.WishingTree.wrapper.converter;

import oms.mmc.WishingTree.entity.ElveVexTypeEntity;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.WishingTree.wrapper.converter.base.BaseDataBaseConverter;

public class ElveVexTypeConverterBaseData extends BaseDataBaseConverter<ElveVexTypeEntity, ElveVexTypeWrapper> {

    /**
     * Copies field by field into a new wrapper; unlike the pay converter there is no id field, so
     * rowId is the only row identifier carried across.
     */
    @Override
    public ElveVexTypeWrapper convert(ElveVexTypeEntity entity) {
        ElveVexTypeWrapper wrapper = newDataWrapperInstance();
        wrapper.setRowId(entity.getRowId());
        wrapper.setTitle(entity.getTitle());
        wrapper.setWishId(entity.getWishId());
        wrapper.setType(entity.getType());
        wrapper.setWishType(entity.getWishType());
        wrapper.setLevel(entity.getLevel());
        wrapper.setContent(entity.getContent());
        wrapper.setCoverUrl(entity.getCoverUrl());
        wrapper.setBackFaceUrl(entity.getBackFaceUrl());
        wrapper.setPayId(entity.getPayId());
        wrapper.setCreateDate(entity.getCreateDate());
        return wrapper;
    }

    /**
     * Inverse of convert over the same eleven fields; adding a field to one direction without the
     * other drops it on a round trip.
     */
    @Override
    public ElveVexTypeEntity mapping(ElveVexTypeWrapper wrapper) {
        ElveVexTypeEntity entity = newEntityInstance();
        entity.setRowId(wrapper.getRowId());
        entity.setTitle(wrapper.getTitle());
        entity.setWishId(wrapper.getWishId());
        entity.setType(wrapper.getType());
        entity.setWishType(wrapper.getWishType());
        entity.setLevel(wrapper.getLevel());
        entity.setContent(wrapper.getContent());
        entity.setCoverUrl(wrapper.getCoverUrl());
        entity.setBackFaceUrl(wrapper.getBackFaceUrl());
        entity.setPayId(wrapper.getPayId());
        entity.setCreateDate(wrapper.getCreateDate());
        return entity;
    }

    @Override
    public ElveVexTypeWrapper newDataWrapperInstance() {
        return new ElveVexTypeWrapper();
    }

    @Override
    public ElveVexTypeEntity newEntityInstance() {
        return new ElveVexTypeEntity();
    }

}
