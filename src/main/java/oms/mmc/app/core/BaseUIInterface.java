/*
 * Lists the analytics calls shared by the activity base and its helper: plain events, events with
 * a map or a label, and timed begin/end pairs.
 */
package oms.mmc.app.core;

import java.util.HashMap;

public interface BaseUIInterface {

	public void onEvent(Object obj);

	public void onEvent(Object obj, HashMap<String, String> map);

	public void onEvent(Object eventId, String label);
	
	public void onEventBegin(Object obj);

	public void onEventBegin(Object eventId, String label);
	
	/**
	 * The ekvFlag given here must be passed again to onKVEventEnd for the pair to match.
	 */
	public void onKVEventBegin(Object eventId, HashMap<String, String> map, String ekvFlag);

	public void onEventEnd(Object eventId);
	
	public void onEventEnd(Object eventId, String label);
	
	public void onKVEventEnd(Object eventId, String ekvFlag);

}
