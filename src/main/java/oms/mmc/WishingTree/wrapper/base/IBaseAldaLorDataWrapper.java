/*
 * Marker interface with no members; the converters' wrapper type bound requires it, and it extends
 * Serializable.
 */
package oms.mmc.WishingTree.wrapper.base;

import java.io.Serializable;

public interface IBaseAldaLorDataWrapper extends Serializable {

}
