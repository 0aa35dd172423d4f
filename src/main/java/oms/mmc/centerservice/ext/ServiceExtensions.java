/*
 * Final class with no fields, constructors or methods, so it holds no state and runs nothing.
 */
package oms.mmc.centerservice.ext;

public final class ServiceExtensions {
}
