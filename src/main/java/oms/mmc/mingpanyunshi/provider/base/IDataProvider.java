/*
 * Declares an empty interface with no members, usable only as a type.
 */
package oms.mmc.mingpanyunshi.provider.base;

public interface IDataProvider {
}
