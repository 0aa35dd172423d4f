/*
 * Sends the version code and package name of every row in the activation list to the server. When
 * the reply contains "new", it sets isShowNew and isShowHot in the UserInfo preferences. All the
 * work, including the blocking network call, happens inside the constructor.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import oms.mmc.database.FortunetellingDbAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAppUpdateInfo {

    public GetAppUpdateInfo(Context context) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        FortunetellingDbAdapter fDb=new FortunetellingDbAdapter(context);
		fDb.open();
		Cursor aal=fDb.getAllActivateList();
		   try {
			    JSONArray ja = new JSONArray();
			      // Each row becomes one object holding versionCode and packageName; if either
			      // column is absent, getColumnIndexOrThrow jumps straight to the catch and
			      // nothing is sent.
			      while(aal.moveToNext()){
			    
			        JSONObject param = new JSONObject();
			        param.put("versionCode", aal.getInt(aal.getColumnIndexOrThrow("VersionCode")));
			        param.put("packageName", aal.getString(aal.getColumnIndexOrThrow("PackageName")));
		
			        ja.put(param);
			    }
		      
		      
		      GetData gd=new GetData(context);
		      // Type 2 selects the runnable that posts the JSON text as the request body; URL id
		      // 61 and decode flag 1 are passed on unchanged to doGetData.
		      gd.setHttpType(2);
		      String result_str=gd.doGetData(ja.toString(), 61,1);
		      Log.v("result_str", "result_str is"+result_str);
		      if (result_str!=null && result_str.contains("new")) {
		    	   SharedPreferences.Editor editor = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
		    	   editor.putBoolean("isShowNew", true);
		    	   editor.putBoolean("isShowHot", true);
		    	   editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Runs after a failure as well, so the cursor and the database are closed in every
			// case.
			aal.close();
			fDb.close();
		}
	}
}
