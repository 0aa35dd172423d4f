package oms.mmc.lib_im.activity

import app.multitype.BaseBindingAdapter2
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.binding.ItemConfig
import app.databinding4.MessageConfigActivityBinding
import app.databinding4.TeacherItemMessageConfigBinding
import decoration.SpacingDecoration
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.AutoMessage
import oms.mmc.lib_im.vm.AutoMessageVm

/**
 * Runs as a BaseLazyFragment: getBindConfig supplies the list setup, and AutoMessageVm supplies
 * the data and handles every item action.
 */
class AutoMessageActivity : BaseLazyFragment<MessageConfigActivityBinding>() {

    val viewModel by viewModels<AutoMessageVm>()

    override fun initView() {
        // Both the default dialog and the permission launcher are tied to this fragment, so the
        // view model can show dialogs and request permissions through it.
        viewModel.bindDefaultDialog(this)
        viewModel.initPermissionsLauncher(ActivityResultRequester(this))
    }

    override fun setupViewBinding(): MessageConfigActivityBinding =
        MessageConfigActivityBinding.inflate(layoutInflater)

    /**
     * Messages load only once the view binding exists, so the list can receive them.
     */
    override fun onBindingReady() = viewModel.loadMessages()

    override fun onPause() {
        super.onPause()
        // Hides the keyboard and stops playback so neither outlives the visible screen.
        hideKeyboardExtForActivity(this)
        viewModel.stopPlaying() // 停止正在播放的音频
    }

    override fun getBindConfig(): ItemConfig {
        val adapter = ItemAdapter().apply {
            register(
                AutoMessage::class.java,
                AutoMessageBinder(
                    onMessageStatusClick = {
                        viewModel.openOrCloseMessage(it)
                    },
                    onEditMessageClick = { view, message ->
                        if (message.isVideo()) {
                            viewModel.updateAudio(view, message)
                        } else {
                            viewModel.showTextMessageEditDialog(view, message)
                        }
                    },
                    startPlaying = { drawable, autoMessage, callback ->
                        viewModel.startPlaying(autoMessage.url, callback)
                    }
                )
            )
        }
        // 列表项间距
        val itemDecoration =
            SpacingDecoration().setSizeDp(10f).setBorder(10f, 10f, 10f, 0f)
        // Passing the view model with the adapter links the list to the view model's data.
        return ItemConfig(viewModel, adapter, itemDecoration)
    }


    /**
     * Takes all behaviour as lambdas from getBindConfig, so it only binds views and forwards
     * clicks.
     */
    inner class AutoMessageBinder(
        val onMessageStatusClick: (AutoMessage) -> Unit,
        val onEditMessageClick: (View, AutoMessage) -> Unit,
        val startPlaying: (AnimationDrawable?, AutoMessage, ServiceExoPlayer.PlayerCallback) -> Unit
    ) : BaseBindingAdapter2<AutoMessage, TeacherItemMessageConfigBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): TeacherItemMessageConfigBinding {
            return TeacherItemMessageConfigBinding
                .inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(
            binding: TeacherItemMessageConfigBinding?,
            item: AutoMessage,
            holder: BaseViewHolder
        ) {
            // 绑定数据
            binding ?: return
            binding.apply {
                tvTitle.text = item.type_name
                // The selected state drives both the switch's look and its label, so these two
                // branches must stay in step.
                btnSwitch.isSelected = item.isOpen()
                if (btnSwitch.isSelected) {
                    btnSwitch.setText(R.string.teacher_auto_message_open)
                } else {
                    btnSwitch.setText(R.string.teacher_auto_message_close)
                }
                //刷新内容
                tvMessage.text = item.content
                // Null or empty content hides the text row instead of showing a blank one.
                tvMessage.isVisible = item.content.isNullOrEmpty().not()
                //刷新语音
                tvAudio.text = String.format("%ss", item.video_length ?: 0)
                // Audio visibility depends only on url, not on video_length, so an item with a url
                // but no length still shows "0s".
                tvAudio.isVisible = item.url.isNullOrEmpty().not()

                //绑定点击事件
                btnEdit.doubleClickExt {
                    onEditMessageClick.invoke(it, item)
                }

                btnSwitch.doubleClickExt {
                    onMessageStatusClick.invoke(item)
                }
                tvAudio.doubleClickExt {
                    //播放音频
                    val tvAudio = (this.tvAudio.compoundDrawables[0] as AnimationDrawable?)

                    // The callback keeps the icon in step with playback: it animates while audio
                    // plays and stops when playback ends or fails.
                    startPlaying.invoke(tvAudio, item, object : ServiceExoPlayer.PlayerCallback() {
                        fun stopAnimation() {
                            // Selecting frame 0 before stopping leaves the icon on its first frame
                            // instead of mid-animation.
                            tvAudio?.selectDrawable(0)
                            tvAudio?.stop()
                        }

                        override fun onStart() {
                            tvAudio?.start()
                        }

                        override fun onFinish(path: String) {
                            stopAnimation()
                        }

                        override fun onError(errorCode: Int, message: String) {
                            stopAnimation()
                            // Playback errors are also shown to the user as a toast.
                            showToastExt(message)
                        }
                    })
                }
            }
        }
    }
}
