/*
 * Backs a nature-sound player screen. requestData loads a fixed catalogue into musicList and
 * liveMusicData; playMusic then picks a track into liveData, marks its row checked and starts it
 * through a lazily built ServiceExoPlayer. Play state comes back only through the player callbacks
 * into liveIsPlay, and each successful start runs a 2.5-second fade that swaps alpha between the
 * play view and the name view. A sleep timer built on CountDownTimer counts down into
 * liveCloseDownTimeSeconds and stops playback when it runs out. requestData must run before
 * playMusic so there is a list to select from, and onCleared tears down the player, timer and
 * animator.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.tool.adapter.ToolListenNatureBinder
import oms.mmc.liba_power.tool.dialog.ToolListenNatureTimeDialog

class ToolListenNatureVM : BaseLoadingVm() {
    /**
     * The track being shown and played; clickPlay and startPlay read its video URL, and only
     * playMusic sets it.
     */
    val liveData = MutableLiveData<ListenNatureBean>()
    /**
     * Adapter rows built by requestData; playMusic updates isCheck only on the ListenNatureItem
     * entries and leaves any other element alone.
     */
    val liveMusicData = MutableLiveData<List<Any>>()
    /**
     * Written only by the player callbacks in startPlay, so it follows what the player reports
     * rather than the calls made on it.
     */
    val liveIsPlay = MutableLiveData(false)
    /**
     * Alpha pair driven by the fade animation: the name view starts hidden and the play view fully
     * visible, the same pair resetAlpha restores.
     */
    val liveAlphaForNameView = MutableLiveData(0f)
    val liveAlphaForPlayView = MutableLiveData(1f)

    private val musicList = ArrayList<ListenNatureBean>()

    private val mediaPlayer:ServiceExoPlayer by lazy {
        ServiceExoPlayer()
    }
    /**
     * Remaining time of the sleep timer as CountDownTimer reports it in onTick (milliseconds), or
     * 0 when no timer is armed.
     */
    var liveCloseDownTimeSeconds = MutableLiveData(0L)
    /**
     * Minutes of the currently armed sleep timer, 0 when none; handed to the time dialog and
     * cleared by stopCloseControlTimer and stopPlay.
     */
    var closeDownTimeMinutes = 0
    val closeDownTimeList: List<Int> by lazy {
        // Sleep-timer choices in minutes that showCountTimeDialog hands to the dialog.
        arrayListOf(10,30,60,90,120)
    }

    /**
     * A new instance per arming; stopCloseControlTimer cancels it and sets it back to null.
     */
    private var closeDownTimer: CountDownTimer? = null
    /**
     * Built on the first startPlayAnim and reused by later calls until onCleared drops it.
     */
    private var playAnimator: ValueAnimator? = null

    /**
     * Toggles playback. A track flagged as playing is paused; otherwise a paused player resumes
     * from its position and an idle one starts the current URL. When liveIsPlay is false but the
     * player reports isPlaying, the tap does nothing, and without a URL nothing happens at all.
     */
    fun clickPlay() {
        val url = liveData.value?.video
        if (!url.isNullOrEmpty()) {
            if (liveIsPlay.value == true) {
                pausePlay()
            } else if (!mediaPlayer.isPlaying()) {
                if (mediaPlayer.isPause) {
                    resumePlay()
                } else {
                    startPlay()
                }
            }
        }
    }

    /**
     * Releases the player, then cancels the sleep timer and the fade, whose callbacks would
     * otherwise keep writing LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        mediaPlayer.mediaRelease()
        stopCloseControlTimer()
        stopPlayAnim()
        playAnimator = null
        super.onCleared()
    }

    /**
     * Starts the current track from the beginning; nothing happens without a URL. Each call
     * registers a new callback object, and every state it reports is mirrored into liveIsPlay.
     */
    fun startPlay() {
        val url = liveData.value?.video
        if (!url.isNullOrEmpty()) {
            mediaPlayer.startPlaying(url, true, 0, callback = object : ServiceExoPlayer.PlayerCallback() {
                override fun onStart() {
                    liveIsPlay.value = true
                    // The fade runs only on onStart; onResume sets the flag without replaying it.
                    startPlayAnim()
                }

                override fun onError(code: Int, message: String) {
                    liveIsPlay.value = false
                    // The player's error message is shown to the user as a toast.
                    showToastExt(message)
                }

                override fun onPause() {
                    liveIsPlay.value = false
                }

                override fun onResume() {
                    liveIsPlay.value = true
                }

                override fun onFinish(path: String) {
                    liveIsPlay.value = false
                }
            })
        }
    }

    /**
     * Pauses only when liveIsPlay is true. The flag itself is not changed here, because it is
     * written only in the startPlay callbacks.
     */
    fun pausePlay() {
        when (liveIsPlay.value) {
            true -> {
                mediaPlayer.pause()
            }

            else -> {
            }
        }
    }

    /**
     * Selects a track by id, refreshes the checked marks and starts playback. A null or empty id
     * selects the first track.
     */
    fun playMusic(id: String?, startCloseControl: Boolean = false) {
        when {
            id.isNullOrEmpty() -> {

                liveData.value = musicList.getListItemExt(0)
            }

            else -> {
                // Every item is compared without stopping at a match, so with duplicate ids the
                // last match wins.
                musicList.forEachIndexed { index, item ->
                    if (item.id == id) {
                        liveData.value = item
                    }
                }
                // Falls back to the first track only when nothing has been selected before. If an
                // id matches nothing while a track was already chosen, that earlier track stays in
                // liveData.
                if (liveData.value == null) {
                    liveData.value = musicList.getListItemExt(0)
                }
            }

        }

        liveMusicData.value?.let { musicData ->
            musicData.forEachIndexed { index, item ->
                if (item is ToolListenNatureBinder.ListenNatureItem) {
                    // Only the row whose id equals the selection ends up checked; for example,
                    // choosing id "4" unchecks every row but the fourth.
                    item.isCheck = (item.data.id == liveData.value?.id)
                }
            }
            // Posts the same list instance again so that observers are notified of the changed
            // isCheck flags.
            liveMusicData.value = musicData
        }

        // Starts from the beginning even if a track is already playing.
        startPlay()
        if (startCloseControl) {
            // Playing with startCloseControl arms a fixed 10-minute close timer; playback was
            // started just above, so the timer does not start it again.
            startCloseControlTimer(10, false)
        }
    }

    /**
     * Rebuilds the catalogue from createMusicList and wraps each entry, in the same order, in an
     * unchecked ListenNatureItem. playMusic selects from musicList, so it has nothing to choose
     * until this has run.
     */
    fun requestData() {
        musicList.clear()
        musicList.addAll(createMusicList())

        var listData = ArrayList<Any>()
        musicList.forEachIndexed { index, it ->
            listData.add(ToolListenNatureBinder.ListenNatureItem(it, false))
        }
        liveMusicData.value = listData
    }

    /**
     * Restores the resting state of the fade: name hidden, play view fully visible.
     */
    fun resetAlpha() {
        liveAlphaForNameView.value = 0f
        liveAlphaForPlayView.value = 1f
    }

    /**
     * Resumes the paused track; clickPlay and startCloseControlTimer call this instead of
     * startPlay when mediaPlayer.isPause is set.
     */
    fun resumePlay() {
        mediaPlayer.resume()
    }

    fun showCountTimeDialog() {
        // Does nothing when the base class supplies no AppCompatActivity.
        getAppCompatActivity()?.let { context ->
            val timeTexts = ArrayList<String>()
            closeDownTimeList.forEachIndexed { _, time ->
                timeTexts.add(time.toString())
            }
            // The dialog receives closeDownTimeMinutes and the options, and the chosen value goes
            // to startCloseControlTimer. A choice of 0 shows no toast and just clears the timer.
            ToolListenNatureTimeDialog(context, closeDownTimeMinutes, closeDownTimeList) { time ->
                if (time > 0) {
                    showToastExt("${time}分钟后关闭音乐")
                }
                startCloseControlTimer(time)
            }.showNow()
        }
    }

    /**
     * Cancels any armed timer first, so timers never stack. A positive value such as 30 builds a
     * timer of 30 * 60 * 1000 = 1,800,000 ms that ticks every second; zero or less only clears the
     * stored minutes.
     */
    fun startCloseControlTimer(closeMinutes: Int, startPlayback: Boolean = true) {
        stopCloseControlTimer()
        liveCloseDownTimeSeconds.value = 0
        if (closeMinutes > 0) {
            if (closeDownTimer == null) {
                // The 1000L makes the product a Long; for 120 minutes, 120 * 60 = 7200 as an Int,
                // then 7,200,000 ms.
                closeDownTimer = object : CountDownTimer(closeMinutes * 60 * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Stores the milliseconds left as reported, for example about 599000 one
                        // second into a 10-minute run.
                        liveCloseDownTimeSeconds.value = millisUntilFinished

                    }

                    override fun onFinish() {
                        // When the countdown ends, playback stops; the fade and the last
                        // liveCloseDownTimeSeconds value are left untouched.
                        stopPlay()
                    }
                }
            }
            closeDownTimer?.start()
            closeDownTimeMinutes = closeMinutes
            // Arming the timer also starts playback when nothing is playing, and resumes a paused
            // track from its position.
            if (startPlayback && liveIsPlay.value != true && !mediaPlayer.isPlaying()) {
                if (mediaPlayer.isPause) {
                    resumePlay()
                } else {
                    startPlay()
                }
            }
        } else {
            closeDownTimeMinutes = 0
        }
    }

    /**
     * Cancels any running fade, then restarts the 2500 ms cycle; the animator and its listeners
     * are attached only once, when it is first built.
     */
    fun startPlayAnim() {
        stopPlayAnim()

        if (playAnimator == null) {
            playAnimator = ValueAnimator()
            playAnimator?.interpolator = LinearInterpolator()
            // Reads animatedFraction rather than the animated value; with a linear interpolator it
            // equals the elapsed time divided by 2500 ms.
            playAnimator?.addUpdateListener { valueAnim ->
                val fraction = valueAnim.animatedFraction

                // Play view fades out, name fades in, holds, then the reverse
                when {

                    // First 250 ms: the play view fades from 1 to 0, e.g. fraction 0.05 gives
                    // alpha 1 - 0.5 = 0.5.
                    fraction >= 0f && fraction < 0.1f -> {
                        liveAlphaForNameView.value = 0f
                        liveAlphaForPlayView.value = 1f + (-fraction * 10)
                    }

                    // Next 250 ms: the name fades in, e.g. fraction 0.15 gives (0.15 - 0.1) * 10 =
                    // 0.5.
                    fraction >= 0.1f && fraction < 0.2f -> {
                        liveAlphaForNameView.value = 0f + (fraction - 0.1f) * 10
                        liveAlphaForPlayView.value = 0f
                    }

                    // Holds the name fully visible for 1500 ms.
                    fraction >= 0.2f && fraction < 0.8f -> {
                        liveAlphaForNameView.value = 1f
                        liveAlphaForPlayView.value = 0f
                    }

                    // The name fades out, e.g. fraction 0.85 gives 1 - 0.5 = 0.5.
                    fraction >= 0.8f && fraction < 0.9f -> {
                        liveAlphaForNameView.value = 1f + -(fraction - 0.8f) * 10
                        liveAlphaForPlayView.value = 0f
                    }

                    // The play view comes back, e.g. fraction 0.95 gives 0.5.
                    fraction >= 0.9f && fraction < 1f -> {
                        liveAlphaForNameView.value = 0f
                        liveAlphaForPlayView.value = 0f + (fraction - 0.9f) * 10
                    }

                    else -> {
                        // Fraction 1 at the very end falls here and lands on the resting pair.
                        liveAlphaForNameView.value = 0f
                        liveAlphaForPlayView.value = 1f
                    }

                }


            }
            playAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                // Both cancel and end reset the alpha, so stopping mid-cycle does not leave the
                // views half-faded.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    resetAlpha()

                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    resetAlpha()
                }
            })
        }
       // The property name is not bound to any target object; the 0 to 1 range only gives the
       // animator values to run through.
       val propertyValuesHolder = PropertyValuesHolder.ofFloat("scale", 0f, 1f)
        playAnimator?.setValues(propertyValuesHolder)
        playAnimator?.duration = 2500
        playAnimator?.start()
    }

    /**
     * Cancels and drops the timer and zeroes both the minutes and the remaining-time LiveData; it
     * also works when no timer is armed.
     */
    fun stopCloseControlTimer() {
        closeDownTimeMinutes = 0
        closeDownTimer?.cancel()
        closeDownTimer = null
        liveCloseDownTimeSeconds.value = 0
    }


    /**
     * Clears the stored minutes and stops the player only when liveIsPlay is true; the armed timer
     * and the fade are not touched.
     */
    fun stopPlay() {
        closeDownTimeMinutes = 0
        if (liveIsPlay.value == true) {
            mediaPlayer.stopPlaying()
        }
    }

    /**
     * Resets the alpha at once and cancels only a running animator, whose cancel listener then
     * resets the alpha again.
     */
    fun stopPlayAnim() {
        resetAlpha()
        if (playAnimator?.isRunning == true) {
            playAnimator?.cancel()
        }
    }

    companion object {
        /**
         * Builds a fresh list of 13 fixed tracks on every call, with ids "1" to "13". sortType
         * groups them as "newest" for 1 to 3, "recommend" for 4 to 6 and "more" for 7 to 13. isNew
         * is set on 3, 5, 6 and 7 to 10 and left at its default on the rest.
         */
        fun createMusicList(): MutableList<ListenNatureBean> {
            val list = mutableListOf<ListenNatureBean>()
            list.add(
                ListenNatureBean(
                    title = "感受宁静的竹林深处",
                    desc = "远离世俗喧嚣",
                    id = "1",
                    name = "竹林",
                    picture = "https://img-cdn.assets.example/image/5a8491158629ecfdd22461c4b3cce21b-1125x2436.png",
                    Keywords = "助眠",
                    Keywords2 = "宁静",
                    sortType = "newest",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E7%AB%B9%E6%9E%97.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/5a8491158629ecfdd22461c4b3cce21b-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "聆听温和的舒缓乐章",
                    desc = "释放焦虑情绪",
                    id = "2",
                    name = "雨窗",
                    picture = "https://img-cdn.assets.example/image/a6c52a8092b71f39be0f1678f5784742-1125x2436.png",
                    Keywords = "静心",
                    Keywords2 = "温和",
                    sortType = "newest",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E9%9B%A8%E7%AA%97.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/a6c52a8092b71f39be0f1678f5784742-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "调节低落的心情",
                    desc = "",
                    id = "3",
                    name = "心跳",
                    isNew = true,
                    picture = "https://img-cdn.assets.example/image/6776014bccbdf2415f7832a0d5c7c372-1125x2436.png",
                    Keywords = "",
                    Keywords2 = "唤醒活力",
                    sortType = "newest",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E5%BF%83%E8%B7%B3.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/6776014bccbdf2415f7832a0d5c7c372-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "享受水雾的温暖氤氲",
                    desc = "提升睡眠质量",
                    id = "4",
                    name = "浴室",
                    picture = "https://img-cdn.assets.example/image/5727d41176d631a78631db6854d66692-1125x2436.png",
                    Keywords = "助眠",
                    Keywords2 = "减压",
                    sortType = "recommend",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E6%B5%B4%E5%AE%A4.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/5727d41176d631a78631db6854d66692-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "提高集中注意力",
                    desc = "",
                    id = "5",
                    name = "食物",
                    isNew = true,
                    picture = "https://img-cdn.assets.example/image/29d404113fb266b5b5c6f70a8d209944-1125x2436.png",
                    Keywords = "",
                    Keywords2 = "专注集中",
                    sortType = "recommend",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E7%85%8E%E7%89%9B%E6%8E%92.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/29d404113fb266b5b5c6f70a8d209944-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "聆听内在的声音",
                    desc = "",
                    id = "6",
                    name = "林风",
                    isNew = true,
                    picture = "https://img-cdn.assets.example/image/dfd93217d6ff720c242cd66755a7749c-1125x2436.png",
                    Keywords = "",
                    Keywords2 = "安静思考",
                    sortType = "recommend",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E6%9E%97%E9%A3%8E.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/dfd93217d6ff720c242cd66755a7749c-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "聆听森林的静谧之声",
                    desc = "进入美好睡眠",
                    id = "7",
                    name = "森林",
                    isNew = true,
                    picture = "https://img-cdn.assets.example/image/2f863f2c0a4275daaf7769275d46aa61-1125x2436.png",
                    Keywords = "改善",
                    Keywords2 = "睡眠",
                    sortType = "more",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E6%A3%AE%E6%9E%97.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/2f863f2c0a4275daaf7769275d46aa61-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "感受海浪的治愈之声",
                    desc = "抛开生活压力",
                    id = "8",
                    name = "海浪",
                    isNew = true,
                    picture = "https://img-cdn.assets.example/image/bed958dafb33853bc7facbeb5420904b-1125x2436.png",
                    Keywords = "舒缓",
                    Keywords2 = "压力",
                    sortType = "more",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E6%B5%B7%E6%B5%AA.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/bed958dafb33853bc7facbeb5420904b-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "伴随风铃的清脆之声",
                    desc = "提升工作效率",
                    id = "9",
                    name = "风铃",
                    isNew = true,
                    picture = "https://img-cdn.assets.example/image/d3ca7da6af740d8aae680c60a8fb9834-1125x2436.png",
                    Keywords = "提高",
                    Keywords2 = "效率",
                    sortType = "more",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E9%A3%8E%E9%93%83.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/d3ca7da6af740d8aae680c60a8fb9834-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "倾听田野的自然之声",
                    desc = "放松紧绷身心",
                    id = "10",
                    name = "田野",
                    isNew = true,
                    picture = "https://img-cdn.assets.example/image/d84f6388698e99641560bda40c38b90c-1125x2436.png",
                    Keywords = "放松",
                    Keywords2 = "身心",
                    sortType = "more",
                    video = "https://sounds.example/audio/mmc-ljms/tzxl-wn/%E7%94%B0%E9%87%8E.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/d84f6388698e99641560bda40c38b90c-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "聆听篝火的温暖之声",
                    desc = "理清繁杂思绪",
                    id = "11",
                    name = "篝火",
                    picture = "https://img-cdn.assets.example/image/503d3048a2364b63f6f3ff05da09d629-1125x2436.png",
                    Keywords = "冥想",
                    Keywords2 = "治愈",
                    sortType = "more",
                    video = "https://img-fe.assets.example/audio/a2f9aacfffedd0.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/503d3048a2364b63f6f3ff05da09d629-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "感受轻松的山林卷溪",
                    desc = "进入深沉睡眠",
                    id = "12",
                    name = "溪流",
                    picture = "https://img-cdn.assets.example/image/6da6ee53f7fbef6c64d34138aa0d4925-1125x2436.png",
                    Keywords = "酣眠",
                    Keywords2 = "放松",
                    sortType = "more",
                    video = "https://img-fe.assets.example/audio/865a4f36afb894.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/6da6ee53f7fbef6c64d34138aa0d4925-1125x2436.png"
                )
            )
            list.add(
                ListenNatureBean(
                    title = "呼吸空气的清醒润泽",
                    desc = "安抚紧绷神经",
                    id = "13",
                    name = "夏雨",
                    picture = "https://img-cdn.assets.example/image/49c958d30364e09b1f29801dd4b9c053-1125x2436.png",
                    Keywords = "润泽",
                    Keywords2 = "清新",
                    sortType = "more",
                    video = "https://img-fe.assets.example/audio/ee2f80819261a1.mp3",
                    videoThumb = "https://img-cdn.assets.example/image/49c958d30364e09b1f29801dd4b9c053-1125x2436.png"
                )
            )
            return list
        }
    }
}
