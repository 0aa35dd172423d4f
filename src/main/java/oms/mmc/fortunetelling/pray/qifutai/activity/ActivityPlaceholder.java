/*
 * Declares an empty final class that holds no fields or methods.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

public final class ActivityPlaceholder {
}
