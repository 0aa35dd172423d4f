/*
 * Abstract contract for two-way conversion between an entity type and a wrapper type, with factory
 * methods that subclasses implement to supply blank instances.
 */
package oms.mmc.WishingTree.wrapper.converter.base;

import java.io.Serializable;

import oms.mmc.WishingTree.entity.BaseAldaLorEntity;
import oms.mmc.WishingTree.wrapper.base.IBaseAldaLorDataWrapper;

public abstract class BaseDataBaseConverter<E extends BaseAldaLorEntity, W extends IBaseAldaLorDataWrapper> implements Serializable {

    public abstract W convert(E entity);

    public abstract E mapping(W wrapper);

    public abstract W newDataWrapperInstance();

    public abstract E newEntityInstance();

}
