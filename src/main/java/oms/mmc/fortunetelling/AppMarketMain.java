/*
 * Hosts the app market as a tab container. onCreate loads the layout and keeps the launching
 * intent's classId. initTabDomain builds four activity tabs, for the market group, category,
 * search and installed-app management, and each tab receives that classId and the current type.
 * Key presses go to the child of the tab that is currently displayed; if that forwarding throws,
 * the user is sent to FortuneTelling and this screen closes.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import oms.mmc.ui.base.ScrollActivityGroup;

/**
 * APP集市主框架
 */
public class AppMarketMain extends ScrollActivityGroup {
	
    private Context context;

	public ViewAnimator container;
	private SharedPreferences theme;
	private Context skin_Context;
	private String SortID;
	private Button home, manage, search;
	private RelativeLayout layout;
	private LinearLayout linearLayout;
	private int Btnwidth;
	ImageView jinri,mingri;
	int[] topbar_image_array = { 
			0, 1,
	};
	public static int topbarLength = 2;
	
	// 最近最热 	
    private final String NEWEST = "1";
    private final String HOT = "2";
    private final String RECOMMEND = "3";
    /**
     * Sent as the "type" extra to every tab; it starts as HOT ("2") and nothing in this class
     * changes it.
     */
    private String type = HOT;	

	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doNotSetTitle();
		doNotSetBg();
		doNotSetTitleColor();
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

		setContentView(R.layout.app_market_main2);
		context = this;
			
		Intent in = getIntent();
		// Kept so initTabDomain can copy it into each tab's extras; the launching intent must
		// carry extras with a "classId" key.
		SortID = in.getExtras().getString("classId");
		findViewById();
		theme = getSharedPreferences("IMTheme", Context.MODE_PRIVATE);

	}
	
	private void findViewById() {
		container = findViewById(R.id.LinearLayout01);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean in = false;
		try {
			in = childs[tabcontent.getDisplayedChild()].onKeyDown(keyCode, event);
		} catch (Exception e) {
			e.printStackTrace();
			Intent in1 = new Intent(this, FortuneTelling.class);
			startActivity(in1);
			finish();
		}

		return in;
	}

    protected  TabDomain[] initTabDomain(){
    	// Each tab's slot in the array equals the id given to its ActivityTabDomain, from 0 to 3.
    	TabDomain[] tabs = new TabDomain[4];
				
    	// Each tab gets its own Intent and Bundle carrying the same two extras, so renaming a key
    	// means changing all four blocks.
    	Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("classId", SortID);
		bundle.putString("type", type);
		intent.putExtras(bundle);
		intent.setClassName(this, "oms.mmc.fortunetelling.AppMarketGroup");
		TabDomain tab = new ActivityTabDomain(0, "AppMarketGroup", intent);
		tabs[0] = tab;		
		
		Intent intent2 = new Intent();
		Bundle bundle2 = new Bundle();
		bundle2.putString("classId", SortID);
		bundle2.putString("type", type);
		intent2.putExtras(bundle2);
		intent2.setClassName(this, "oms.mmc.fortunetelling.AppMarketCategory");
		TabDomain dividertab = new ActivityTabDomain(1, "AppMarketCategory", intent2);
		tabs[1] = dividertab;	
	
		Intent intent3 = new Intent();
		Bundle bundle3 = new Bundle();
		bundle3.putString("classId", SortID);
		bundle3.putString("type", type);
		intent3.putExtras(bundle3);
		intent3.setClassName(this, "oms.mmc.fortunetelling.AppMarketSearch");
		TabDomain dividertab2 = new ActivityTabDomain(2, "AppMarketSearch", intent3);
		tabs[2] = dividertab2;
		
		Intent intent4 = new Intent();
		Bundle bundle4 = new Bundle();
		bundle4.putString("classId", SortID);
		bundle4.putString("type", type);
		intent4.putExtras(bundle4);
		// Unlike the other three tabs, this one names its target by class object rather than by a
		// class-name string.
		intent4.setClass(this, AppMarketManage.class);
		TabDomain dividertab3 = new ActivityTabDomain(3, "AppMarketManage", intent4);
		tabs[3] = dividertab3;		
		return tabs;    	
    }

	
    /**
     * Only prints the position and returns null, so no custom view is supplied for any tab.
     */
    protected View getTabView(int pos){
		System.out.print("getTabView is" + pos);
    	return null;
    }
}
