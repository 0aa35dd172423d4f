/*
 * Two-way field copying between the pay list entity and its wrapper. convert builds a wrapper from
 * an entity, and mapping builds an entity from a wrapper. Each starts from a factory method below
 * and copies the same eighteen fields, so a round trip keeps every copied value. Fields are
 * assigned as they are, with no null checks or defaults.
 */
package oms.mmc.WishingTree.wrapper.converter;

import oms.mmc.WishingTree.entity.ElveVexPayListEntity;
import oms.mmc.WishingTree.wrapper.ElveVexPayWrapper;
import oms.mmc.WishingTree.wrapper.converter.base.BaseDataBaseConverter;

public class ElveVexPayConverterBaseData extends BaseDataBaseConverter<ElveVexPayListEntity, ElveVexPayWrapper> {

    /**
     * Gets a blank wrapper from newDataWrapperInstance and copies each field one to one; a null
     * entity throws NullPointerException at the first getter.
     */
    @Override
    public ElveVexPayWrapper convert(ElveVexPayListEntity entity) {
        ElveVexPayWrapper wrapper = newDataWrapperInstance();
        wrapper.setRowId(entity.getRowId());
        wrapper.setId(entity.getId());
        wrapper.setTitle(entity.getTitle());
        wrapper.setImgUrl(entity.getImgUrl());
        wrapper.setBackFaceUrl(entity.getBackFaceUrl());
        wrapper.setWishId(entity.getWishId());
        wrapper.setWishType(entity.getWishType());
        wrapper.setType(entity.getType());
        wrapper.setPrice(entity.getPrice());
        wrapper.setCreateTime(entity.getCreateTime());
        wrapper.setUpdateTime(entity.getUpdateTime());
        wrapper.setStartTime(entity.getStartTime());
        wrapper.setEndTime(entity.getEndTime());
        wrapper.setIsDisplay(entity.getIsDisplay());
        wrapper.setCreateDate(entity.getCreateDate());
        wrapper.setPlateBackgroundColor(entity.getPlateBackgroundColor());
        wrapper.setPlateInnerBorderColor(entity.getPlateInnerBorderColor());
        wrapper.setPlateCenterTextColor(entity.getPlateCenterTextColor());
        return wrapper;
    }

    /**
     * Mirror of convert, so the field list must stay in step with it, or a value set on the
     * wrapper is lost when mapped back to an entity.
     */
    @Override
    public ElveVexPayListEntity mapping(ElveVexPayWrapper wrapper) {
        ElveVexPayListEntity entity = newEntityInstance();
        entity.setRowId(wrapper.getRowId());
        entity.setId(wrapper.getId());
        entity.setTitle(wrapper.getTitle());
        entity.setImgUrl(wrapper.getImgUrl());
        entity.setBackFaceUrl(wrapper.getBackFaceUrl());
        entity.setWishId(wrapper.getWishId());
        entity.setWishType(wrapper.getWishType());
        entity.setType(wrapper.getType());
        entity.setPrice(wrapper.getPrice());
        entity.setCreateTime(wrapper.getCreateTime());
        entity.setUpdateTime(wrapper.getUpdateTime());
        entity.setStartTime(wrapper.getStartTime());
        entity.setEndTime(wrapper.getEndTime());
        entity.setIsDisplay(wrapper.getIsDisplay());
        entity.setCreateDate(wrapper.getCreateDate());
        entity.setPlateBackgroundColor(wrapper.getPlateBackgroundColor());
        entity.setPlateInnerBorderColor(wrapper.getPlateInnerBorderColor());
        entity.setPlateCenterTextColor(wrapper.getPlateCenterTextColor());
        return entity;
    }

    /**
     * Both copy methods rely on these factory hooks; each call returns a new object, so results
     * never share state with one another.
     */
    @Override
    public ElveVexPayWrapper newDataWrapperInstance() {
        return new ElveVexPayWrapper();
    }

    @Override
    public ElveVexPayListEntity newEntityInstance() {
        return new ElveVexPayListEntity();
    }
}
