/*
 * Hosts the Zhou Yi module starting from its EntryFragment, and handles the hardware volume keys
 * itself. Volume up and down always change the media stream, show the system volume panel with a
 * feedback sound and report the key as consumed. Every other key goes to the base activity.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment.EntryFragment;

public class MainActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return new EntryFragment();
	}
     
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			processed = onVolumeUp();
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			processed = onVolumeDown();
			break;
		default:
			processed = super.onKeyDown(keyCode, event);
			break;
		}
		return processed;
	}
	/**
	 * 音量加
	 */
	protected boolean onVolumeUp() {
		AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
		// The music stream is adjusted whatever stream is playing, and returning true keeps the
		// key from reaching the default handling.
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		return true;
	}
	/**
	 * 音量减
	 */
	protected boolean onVolumeDown() {
		AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		return true;
	}
	
	
	
}
