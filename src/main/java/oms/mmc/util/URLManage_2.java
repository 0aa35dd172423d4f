/*
 * Same URL lookup as URLManage, with both base paths moved under the host's backup prefix.
 */
package oms.mmc.util;

import android.content.Context;

public class URLManage_2 extends URLManage {
	
	
	public URLManage_2(Context context) {
		super(context);
		talvavan_name = app.endpoints2.ApiConfig.SERVER_HOST + "/backup/talvavan/";
		realm_name = app.endpoints2.ApiConfig.SERVER_HOST + "/backup/realm";
	}

}
