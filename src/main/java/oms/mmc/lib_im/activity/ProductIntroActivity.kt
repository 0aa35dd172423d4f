/*
 * Shows a product intro as a single multi-type list, with video rows first and text rows after
 * them. startUI copies both lists into the ArrayList extras "EXTRA" and "DATA". loadData reads
 * them back, wraps each video path in VideoItem, appends the strings and marks the state SUCCESS.
 * Every video row shares one ExoPlayer, which is created lazily on first access and released in
 * onDestroy.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.databinding4.ProductIntroActivityBinding
import app.databinding4.ProductIntroBinding
import app.databinding4.TeacherItemProductIntroVideoBinding
import loading.PullState
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.status.LoadingState
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater

class ProductIntroActivity : BaseLazyFragment<ProductIntroActivityBinding>() {

    companion object {
        fun startUI(
            context: Context,
            viedoPathList: List<String>?,
            dataList: List<String>?
        ) {
            // Null lists become empty ArrayLists, so both extras are always present.
            context.startActivity(context.createIntent(ProductIntroActivity::class.java).also {
                it.putExtra("EXTRA", ArrayList<String>().also {
                    list -> viedoPathList?.let { list.addAll(it) }
                })
                it.putExtra("DATA", ArrayList<String>().also {
                        list -> dataList?.let { list.addAll(it) }
                })
            })
        }
    }

    override fun initView() {
        binding.adapter = ItemAdapter().apply {
            // Passing player2 here creates the shared player when the view is set up.
            register(VideoAdapter.VideoItem::class.java, VideoAdapter(player2))
            register(String::class.java, TextAdapter())
        }
    }

    override fun onBindingReady() = loadData()

    fun loadData() {
        val videoList = intent.getStringArrayListExtra("EXTRA")
        val dataList = intent.getStringArrayListExtra("DATA")

        // Two video paths and three strings give five rows, with the videos at positions 0 and 1.
        binding.setDataList(mutableListOf<Any>().also { list ->
            videoList?.forEach { videoPath ->
                list.add(VideoAdapter.VideoItem(videoPath))
            }
            list.addAll(dataList ?: mutableListOf())
        })

        binding.loadingState = PullState(loadingState = LoadingState.SUCCESS)
    }

    private val player = lazy {
        ExoPlayer.Builder(this)
            .build()
    }

    val player2: ExoPlayer
        get() = player.value

    override fun onDestroy() {
        super.onDestroy()
        // Releases the one player that every video row holds.
        player2.release()
    }

    override fun setupViewBinding(): ProductIntroActivityBinding {
        val binding = ProductIntroActivityBinding.inflate(layoutInflater)
        // The load view switches to content as soon as it is inflated, because loadData fills the
        // list synchronously.
        binding.vBaseLoadView.showContent()
        return binding
    }

    class TextAdapter : BaseBindingAdapter2<String, ProductIntroBinding>() {

        override fun onBindViewHolder(binding: ProductIntroBinding?, item: String, holder: BaseViewHolder) {
            binding?.setData(item)
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): ProductIntroBinding {
            return ProductIntroBinding.inflate(parent.layoutInflater, parent, false)
        }
    }

    class VideoAdapter(val player: ExoPlayer)
        : BaseBindingAdapter2<VideoAdapter.VideoItem, TeacherItemProductIntroVideoBinding>() {

        override fun onBindViewHolder(binding: TeacherItemProductIntroVideoBinding?, item: VideoItem, holder: BaseViewHolder) {
            if (binding == null) return

            val mediaItem = MediaItem.Builder()
                .setMediaId(item.videoPath)
                .setUri(item.videoPath)
                .build()

            // Rebinding a row whose path is already loaded, matched by mediaId, does not restart
            // playback. Binding a different path swaps the media in the player that all rows
            // share.
            if (player.currentMediaItem?.mediaId != item.videoPath) {
                player.setMediaItem(mediaItem)
                player.prepare()
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemProductIntroVideoBinding {
            val binding = TeacherItemProductIntroVideoBinding.inflate(parent.layoutInflater, parent, false)
            // Each inflated row attaches the same player to its PlayerView.
            binding.playerView.player = player
            return binding
        }


        /**
         * A wrapper that lets the adapter registry tell video paths apart from plain text strings,
         * since both are Strings.
         */
        class VideoItem(val videoPath: String)
    }
}
