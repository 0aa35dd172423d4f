/*
 * Application base whose getters for the home fragment, config and account return null unless a
 * subclass overrides them. Before the usual startup it checks the stored language code.
 */
package oms.mmc.fortunetelling;

import android.content.res.Configuration;

import java.util.Locale;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.base.BaseFragment;
import oms.mmc.fortunetelling.core.AppConfig;
import oms.mmc.fortunetelling.core.UserAccount;
import oms.mmc.util.LanguageUtil;

public class BaseDrameVexApplication extends MMCApplication {
	public BaseFragment getHomeFragment(){
		return null;
	}
	
	public AppConfig getConfig(){
		return null;
	}
	
	public UserAccount getAccount(){
		return null;
	}
	
	@Override
	public void onCreate() {
		int language = LanguageUtil.getLanguage(this);
		// A language code outside 0..2 switches resources to an empty Locale. This happens before
		// super.onCreate, so the base application starts with that configuration already in place.
		if (language > 2 || language < 0) {
			Locale locale = new Locale("", "");
			Configuration config = new Configuration();
			config.locale = locale;
			getResources().updateConfiguration(config, null);
		}
		
		super.onCreate();
	}
}
