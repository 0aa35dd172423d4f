package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The xml resources of the old shell, each equal to the R value of the same name.
 */
public final class XmlRes {
	public static final int dramevex_belnetor_preferences = R.xml.dramevex_belnetor_preferences;

	private XmlRes() {
	}
}
