/*
 * Collects a questioner's name, gender, birthday and birthplace, either typed in, picked through
 * presenter dialogs or copied from a saved record, and forwards them to ChatFreeAskInputActivity.
 * initView must run before initListener, because the record list's adapter it installs is cast
 * back and given its click listener there. initData asks the presenter for a tip and the record
 * list; the presenter answers through the view callbacks below. Every path writes into the one
 * shared resultBean, which the submit click checks before passing it on.
 */
package oms.mmc.app.chat_room.activity

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvavan.pay.model.RecordModel

import java.util.Calendar

import kotlinx.android.synthetic.main.chat_activity_free_ask_user_info.*

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean
import oms.mmc.app.chat_room.presenter.ChatFreeAskUserInfoPresenter
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.isManExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.centerservice.manage.LJUserManage

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import baseadapter.OnItemClickListener
import oms.mmc.fortunetelling.baselibrary.util.DateUtil as DateUtils
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants as ServicePath
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils
import oms.mmc.app.chat_room.adapter.UserRecordAdapter
import app.chatroom.ChatFreeAskUserInfoView
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager as RemoteConfig

/**
 * 聊天室-自由提问-创建用户信息
 */
class ChatFreeAskUserInfoActivity : BaseActivity(), ChatFreeAskUserInfoView {

    /**
     * Created on first use; getPresenters returns this same instance so the base class can manage
     * it.
     */
    private val presenterLazy = lazy { ChatFreeAskUserInfoPresenter() }
    val presenter by presenterLazy

    /**
     * Single form state object: record clicks, dialog callbacks and the submit click all read or
     * write it, and it is passed whole to the next screen.
     */
    private val resultBeanLazy = lazy { ChatFreeAskResultBean() }
    val resultBean by resultBeanLazy

    override fun initView() {
        // Records scroll sideways; the adapter starts empty and is filled by
        // requestUserRecordListSuccess.
        vRvUserFilesList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vRvUserFilesList.adapter = UserRecordAdapter(this, mutableListOf())

        // 顶部展示大图
        val vPicUrl = RemoteConfig.getStringValue(
            "dramevex_chat_user_info_banner",
            "https://cdn.example/image/banner/a09cfc5208d0a4-750x458.png"
        )
        ImageLoader2.getInstance().loadUrlImage(this, vPicUrl, vIvBanner, 0)
    }

    override fun initData() {
        presenter.showOpenTip()

        /**
         * 获取当前用户的命主数据
         */
        presenter.requestUserRecordList()
    }

    override fun initListener() {
        // Opens the record choice module; this class shows no handling of its result.
        vTvUserAdd.dealClickExt {
            BaseLingJiApplication.getApp().getPluginService()
                .openModule(this, ServicePath.ACTION_BZ_CHOICE_RECORD, "")
        }

        // Checks run in order (name, birthday, province and city) and only the first failure shows
        // a toast before returning.
        vStvAskNow.dealClickExt {
            val userName = vEtName.text.toString()

            if (userName.trim().isEmpty()) {
                showToastExt(getStringForResExt(R.string.chatHindUserNameInput))
                return@dealClickExt
            }

            // A timestamp of 0 is treated as "no birthday chosen yet".
            if (resultBean.userBirthdayTimestamp == 0L) {
                showToastExt(getStringForResExt(R.string.chatHindUserBirthdayInput))
                return@dealClickExt
            }

            if (resultBean.userProvince.isEmpty() || resultBean.userCity.isEmpty()) {
                showToastExt(getStringForResExt(R.string.chatHindUserLocalInput))
                return@dealClickExt
            }
            StatUtils.onEvent("自由问-提问：v1050wds_zyw_tiwen")

            // The name is re-read from the field, so edits made after a record fill it still win;
            // gender is 1 only when vRbMan is checked.
            resultBean.userName = vEtName.text.toString().trim()
            resultBean.userGender = if (vRbMan.isChecked) 1 else 0


            ChatFreeAskInputActivity.startActivity(this, resultBean)
        }

        vTvBirthday.dealClickExt {
            presenter.showBirthdayDialog()
        }

        vTvLocation.dealClickExt {
            presenter.showChooseAreaDialog()
        }

        /**
         * 设置Item的监听事件
         */
        (vRvUserFilesList.adapter as? UserRecordAdapter)?.setAdapterItemOnClickListener(
            RecordItemClickListener(
                vRvUserFilesList.adapter as UserRecordAdapter,
                this
            )
        )

        presenter.bingBroadcastReceiver()
    }

    override fun getPresenters(): MutableList<Any>? = mutableListOf(presenter)

    private class RecordItemClickListener(
        private val adapter: UserRecordAdapter,
        private val activity: ChatFreeAskUserInfoActivity
    ) :
        OnItemClickListener {
        // Marks the tapped item selected, redraws the whole list, then copies that record into the
        // form.
        override fun onClick(v: View?, position: Int) {
            adapter.mSelectPosition = position
            adapter.notifyDataSetChanged()

            val chatUserModel = adapter.list[position]
            activity.fillUserInfo(chatUserModel as RecordModel)
        }
    }

    override fun getLayoutId(): Int = R.layout.chat_activity_free_ask_user_info

    override fun isHideStatus(): Boolean = true

    override fun requestUserRecordListSuccess(list: MutableList<RecordModel>) {
        // The example record is always placed first, so saved records shift by one: with two saved
        // records the list holds three, and the first saved one is at index 1.
        val recordList = mutableListOf<RecordModel>()
        recordList.add(LJUserManage.getExampleRecord())
        recordList.addAll(list)

        // The user row is hidden when no saved records come back, even though the example record
        // is still added to the list.
        if (list.isEmpty()) {
            vLlUser.visibility = View.GONE
        } else {
            vLlUser.visibility = View.VISIBLE
        }

        // Each default record sets the selection, so the last default one wins. The form is filled
        // only when that record is not the example.
        for ((index, item) in recordList.withIndex()) {
            if (LJUserManage.isDefaultRecord(item.id)) {
                (vRvUserFilesList.adapter as? UserRecordAdapter)?.setMSelectPosition(index)
                if (LJUserManage.isExampleRecord(item.id).not()) {
                    fillUserInfo(item)
                }
            }
        }

        (vRvUserFilesList.adapter as? UserRecordAdapter)?.upData(recordList)

    }

    @SuppressLint("SetTextI18n")
    override fun chooseTimeSuccess(instance: Calendar, isKnowBirthdayTime: Boolean) {
        // 更新数据
        resultBean.userBirthdayTimestamp = instance.timeInMillis
        // The stored flag is the inverse of the dialog's flag, and it is inverted again when
        // formatting, so the formatter gets the dialog's original value.
        resultBean.isKnowUserBirthdayHour = isKnowBirthdayTime.not()

        // 更新UI
        vTvBirthday.text =
            DateUtils.getFormatBirthdayTimeStr(
                resultBean.userBirthdayTimestamp,
                resultBean.isKnowUserBirthdayHour.not()
            )
    }

    /**
     * Only province and city are kept and shown; area is ignored.
     */
    override fun chooseAreaSuccess(province: String, city: String, area: String) {

        // 更新数据
        resultBean.userProvince = province
        resultBean.userCity = city

        vTvLocation.text = "$province $city"
    }

    /**
     * Overwrites name, gender, birthday and hour flag in resultBean, then mirrors them into the
     * views.
     */
    fun fillUserInfo(recordModel: RecordModel) {

        // 更新数据
        resultBean.userName = recordModel.name
        resultBean.userGender = if (recordModel.gender.isManExt()) 1 else 0
        // The record birthday is parsed with the pattern yyyyMMddHHmmss, for example
        // "19900101120000" means 1990-01-01 12:00:00.
        resultBean.userBirthdayTimestamp = DateUtils.dateToStamp(recordModel.birthday, "yyyyMMddHHmmss")
        resultBean.isKnowUserBirthdayHour = recordModel.defaultHour().not()

        // 更新UI
        vEtName.setText(recordModel.name)
        vTvBirthday.text =
            DateUtils.getFormatBirthdayTimeStr(
                resultBean.userBirthdayTimestamp,
                resultBean.isKnowUserBirthdayHour.not()
            )
        // The radio group is set from the same gender test used for resultBean.userGender, so view
        // and bean agree.
        if (recordModel.gender.isManExt()) {
            vRgSex.check(R.id.vRbMan)
        } else {
            vRgSex.check(R.id.vRbWoman)
        }

    }
}
