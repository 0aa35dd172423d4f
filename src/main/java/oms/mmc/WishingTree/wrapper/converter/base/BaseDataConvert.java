/*
 * Abstract single-method converter whose wrapper and data types are chosen by the caller at each
 * call, not fixed by the class.
 */
package oms.mmc.WishingTree.wrapper.converter.base;

import java.io.Serializable;

import oms.mmc.aldalor.bean.BaseAldaLorData;
import oms.mmc.WishingTree.wrapper.base.IBaseAldaLorDataWrapper;

public abstract class BaseDataConvert implements Serializable{

    public abstract <W extends IBaseAldaLorDataWrapper, B extends BaseAldaLorData> W convert(B data);

}
