/*
 * Loads each given raw resource into one SoundPool and addresses it by its index in the
 * constructor's array, keeping its state in a map under the keys soundId, loop, playing and, after
 * a first play, streamID. playSound records the stream it starts, which pause, resume and stopPlay
 * act on; before any play they do nothing.
 */
package jason.animat.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

/*这个类负责所有的音乐播放，停止等操作，不需要联动背景和各种特效，只管播放就行了*/
public class SoundPlayer {
    private Context context;
    private ArrayList<HashMap<String,Integer>> sundPoolList;
    private SoundPool soundPool;
    public SoundPlayer(Context context,int[] soundIds){
        this.context=context;
        // Allows up to two simultaneous streams per loaded sound.
        soundPool = new SoundPool(soundIds.length*2, AudioManager.STREAM_MUSIC, 100);
        sundPoolList=new ArrayList<>();
        for (int i=0;i<soundIds.length;i++) {
            initSounds(soundIds[i]);
        }
    }

    /**
     * context中载入声音文件(一般只在初始化时)
     *
     * @param soundId 声音文件的R.raw值
     */
    private void initSounds(int soundId) {
        HashMap<String,Integer> soundPoolMap = new HashMap<>();
        soundPoolMap.put("loop",0);
        soundPoolMap.put("playing",0);
        sundPoolList.add(soundPoolMap);
        sundPoolList.get(sundPoolList.size()-1).put("soundId", soundPool.load(context, soundId, 1));
    }

    /**
     * 播放声音
     *
     * @param sound 声音序号
     * @param rate  音量倍率
     */
    public void playSound(int sound, float rate) {
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_RING);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_RING);
        // Scales by the ring stream's level although sounds play on the music stream: ring 5 of 7
        // with rate 0.5 gives about 0.357 per channel.
        float volume = streamVolumeCurrent / streamVolumeMax;
        // Stays 1 until stopPlay, even after a non-looping sound ends.
        sundPoolList.get(sound).put("playing",1);
        // Only the newest stream id is kept, so an earlier stream of the same sound can no longer
        // be paused or stopped here.
        sundPoolList.get(sound).put("streamID",soundPool.play(sundPoolList.get(sound).get("soundId"),
                volume * rate, volume * rate, 1, sundPoolList.get(sound).get("loop"), 1f));
    }

    //设置循环播放，只有在调用playSound播放有效   参数：声音id值；0为不循环其他为循环次数-1
    public void setLoop(int sound, int loop) {
        // Takes effect only at the next playSound.
        sundPoolList.get(sound).put("loop",loop);
    }

    public int getPlaying(int sound){
        return sundPoolList.get(sound).get("playing");
    }

    public void pause(int sound) {
        Integer streamID = sundPoolList.get(sound).get("streamID");
        if (streamID!=null){
            soundPool.pause(streamID);
        }
    }

    public void resume(int sound) {
        Integer streamID = sundPoolList.get(sound).get("streamID");
        if (streamID!=null){
            soundPool.resume(streamID);
        }
    }

    public void release() {
        soundPool.release();
    }

    /**
     * 停止某个音效的播放
     * @param sound 声音序号
     */
    public void stopPlay(int sound) {
        Integer streamID = sundPoolList.get(sound).get("streamID");
        if (streamID!=null){
            sundPoolList.get(sound).put("playing",0);
            soundPool.stop(streamID);
        }
    }
}
