/*
 * Empty Serializable root type that the nested MingPan beans extend so they can be serialized.
 */
package oms.mmc.mingpanyunshi.bean;

import java.io.Serializable;

public class Base implements Serializable {
}
