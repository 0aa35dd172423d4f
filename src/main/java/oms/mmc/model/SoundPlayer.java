/*
 * Wraps a SoundPool holding the single shake sound. The constructor loads it, playSound plays it
 * at the ring stream's relative volume and records the stream ID, and stopPlay stops that stream.
 */
package oms.mmc.model;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import oms.mmc.fortunetelling.R;

public class SoundPlayer{
	public static final int SOUND_SHAKETAG=1;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private HashMap<Integer, Integer> streamMap = new HashMap<Integer, Integer>();
	private Context context;
	public SoundPlayer(Context context){
		this.context = context;
		initSounds();
	}
	private void initSounds() {
		 // Allows up to four streams to play at once on the music stream.
		 soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		 soundPoolMap = new HashMap<Integer, Integer>();  
		 	soundPoolMap.put(SOUND_SHAKETAG, soundPool.load(context, R.raw.yaoqian, 1));
	}
	public void playSound(int sound,float rate){
		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_RING);
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_RING);
		// Scales by the ring level. For example, a level of 5 of 7 gives 0.71, which is then
		// multiplied by rate for both channels.
		float volume = streamVolumeCurrent / streamVolumeMax;
		System.out.println(streamVolumeCurrent);
		// Each play overwrites the stored ID, so stopPlay can only reach the latest stream of a
		// sound.
		streamMap.put(sound, soundPool.play(soundPoolMap.get(sound), volume*rate, volume*rate, 1, 0, 1.0f));
	}
	public void stopPlay(int sound){
		// stop expects the stream ID returned by the last play of this sound.
		Integer streamId = streamMap.get(sound);
		if (streamId != null) soundPool.stop(streamId);
	}
	public void explode() {
		playSound(SOUND_SHAKETAG,1);
	}
}
