/*
 * Loads raw sound resources into one SoundPool and addresses each sound by its position in the
 * source array. Each sound has a map holding its soundId, loop count, playing flag and latest
 * streamID. playSound scales the sound to the current music volume and stores the stream id, which
 * pause, resume and stopPlay then use. release frees the whole pool.
 */
package oms.mmc.zhouyiliuyao.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public class SoundPlayer {
	
	private SoundPool   soundPool;
	private ArrayList<HashMap<String,Integer>> sundPoolList;
	private Context context;


	
	public SoundPlayer(Context context,int[] source)
	{
		this.context = context;
		//声明SOundPool并设置音频数据等参数
		soundPool        = new SoundPool(source.length*2,AudioManager.STREAM_MUSIC,100);
		sundPoolList = new ArrayList<HashMap<String,Integer>>();
		for(int i=0;i<source.length;i++)
		{
			initSounds(source[i]);
		}

	}
	
	 private void initSounds(int source) 
	 {
		 // A loop value of 0 plays once and -1 repeats forever. The map's list index matches the
		 // sound's index in source.
		 HashMap<String, Integer> soundPoolMap = new HashMap<String, Integer>();
		 soundPoolMap.put("loop", 0);
		 soundPoolMap.put("playing", 0);
		 sundPoolList.add(soundPoolMap);
		 // SoundPool.load works asynchronously, so a playSound called before loading finishes may
		 // be silent.
		 soundPoolMap.put("soundId", soundPool.load(context, source, 1));
	 }
	 
	 
	 public void playSound(int sound , float rate) { 
		 
		 AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE); 
		 //返回当前的音乐音量
		 float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);   
		 //返回当前 AudioManager对象的最大音乐音量
		 float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		 //根据当前音量和最大值时可以调整当前的相对音量
		 float volume = streamVolumeCurrent / streamVolumeMax;
		 // This flag is cleared only by stopPlay, not when the sound finishes on its own.
		 sundPoolList.get(sound).put("playing", 1);
		 sundPoolList.get(sound).put("streamID", soundPool.play(
				 sundPoolList.get(sound).get("soundId"), rate*volume, rate*volume, 1, sundPoolList.get(sound).get("loop"), 1)
		 );
		 
	 }
	 
	 /**
	  * 设置是否循环
	  * 方法名：setLoop
	  * @param loop
	  */
	 public void setLoop(int sound,int loop)
	 {

		 sundPoolList.get(sound).put("loop", loop);
	 }
	 
	 public int getPlaying(int sound) {
		 return sundPoolList.get(sound).get("playing");
	}
	 
	 /**
	  * 暂停
	  * 方法名：pause
	  */
	 public void pause(int sound)
	 {
		 // streamID is null until playSound has run for this index, so the call then does nothing.
		 // An index outside the list throws.
		 Integer streamID = sundPoolList.get(sound).get("streamID");
		 if(streamID != null)
		 {
			 soundPool.pause(streamID);
		 }
	 }
	 
	 /**
	  * 启动、重新开始
	  * 方法名：resume
	  */
	 public void resume(int sound)
	 {
		 Integer streamID = sundPoolList.get(sound).get("streamID");
		 if(streamID != null)
		 {
			 soundPool.resume(streamID);
		 }
	 }
	 
	 public void release()
	 {
		 // The pool cannot be used after this call.
		 soundPool.release();
		 
	 }
	 
	 /**
	  * 停止播放
	  * 方法名：stopPlay
	  */
	 public void stopPlay(int sound)
	 {
		 Integer streamID = sundPoolList.get(sound).get("streamID");
		 if(streamID != null)
		 {
			 sundPoolList.get(sound).put("playing", 0);
			 soundPool.stop(streamID);
		 }
		 
	 }

}
