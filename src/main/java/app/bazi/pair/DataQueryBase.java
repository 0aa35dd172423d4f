/*
 * Base for the XML star-data queries, adding a helper that joins ID strings into one '#'-separated
 * key.
 */
package app.bazi.pair;

import android.content.Context;

import app.elrevan.xml.ElrevanDataLoader;

import oms.mmc.util.CommonUtils;

/**
 * Base for star-data queries; inherits getInputStream and getDocument from ElrevanDataLoader.
 */
public abstract class DataQueryBase extends ElrevanDataLoader {

    public DataQueryBase(Context context) {
        super(context);
    }

    /**
     * Skips entries CommonUtils.isEmpty flags, so ("3", "", "7") gives "3#7"; null or no arguments
     * give null, and all-empty arguments give an empty string.
     */
    public String getMainIDString(String... id){

        if (id == null || id.length <= 0) {
            return null;
        }
        String val = "";
        for (int i = 0; i < id.length; i++) {
            if (!CommonUtils.isEmpty(id[i])) {
                if (!"".equals(val)) {
                    val += "#" + id[i];
                } else {
                    val += id[i];
                }
            }
        }
        return val;
    }
}
