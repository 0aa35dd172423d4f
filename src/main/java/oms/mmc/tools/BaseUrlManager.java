/*
 * Contract for turning a scheme-tagged id and name into a clickable text span.
 */
package oms.mmc.tools;

public abstract class BaseUrlManager {
	public abstract String getShemeFlag();

	public abstract Object getUrlSpan(String id, String name);
}
