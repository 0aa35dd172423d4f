/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package oms.mmc.fortunetelling.corelibrary.activity.newest;

public final class NewestPage {
}
