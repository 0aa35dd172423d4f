package oms.mmc.fortunetelling.baselibrary.util;

/**
 * 空类型构造器标记，不能用于其他目的
 */
public final class ConstructorMarker {
}
