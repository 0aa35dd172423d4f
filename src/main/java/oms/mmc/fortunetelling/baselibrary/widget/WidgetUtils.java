/*
 * A final class with no members, so it holds no behaviour.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

public final class WidgetUtils {
}
