/*
 * Callbacks an activity forwards: reload the URL, back press, restart, and restoring saved state.
 */
package app.activity;

import android.os.Bundle;

public interface ActivityCallbacks {
	
	public void reloadUrl();
	
	public boolean onBackPressed();
	
	public void onRestart();

	public void onRestoreInstanceState(Bundle savedInstanceState);

}
