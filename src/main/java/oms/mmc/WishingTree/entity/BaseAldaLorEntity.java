package oms.mmc.WishingTree.entity;

import java.io.Serializable;

/**
 *
 * @function 许愿树实体的基类
 */
public abstract class BaseAldaLorEntity implements Serializable {
}
