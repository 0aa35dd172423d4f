package oms.mmc.aldalor.bean;

import java.io.Serializable;

/**
 * Common type of the wish tree's data beans.
 */
public interface BaseAldaLorData extends Serializable {
}
