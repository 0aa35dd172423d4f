/*
 * Empty final type with no members, passed as null to the TrackingIdManager constructor overload
 * that takes it.
 */
package oms.mmc.util;

public final class ConstructorMarker {
}
