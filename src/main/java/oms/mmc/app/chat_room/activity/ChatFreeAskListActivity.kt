/*
 * Lets the user pick who answers a paid free-form question, either a system entry shown in the
 * list header or one teacher row, and then pays for it. initData reads the ChatFreeAskResultBean
 * passed by startActivity and asks the presenter for teachers. requestTeacherListSuccess fills the
 * header and list and preselects the system entry. Header and row clicks share selectedPosition
 * (-1 means the header), copy the chosen id, type and price into userResultBean, and refresh the
 * check icon and total. The ask button hands that bean to the presenter, and onActivityResult
 * routes payment results to onPaySuccess or onPayFail.
 */
package oms.mmc.app.chat_room.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import baseadapter.OnItemClickListener
import oms.mmc.fortunetelling.baselibrary.manage.AppManager as ActivityStackManager
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils
import oms.mmc.app.chat_room.adapter.ChatFreeAskTeacherAdapter
import app.chatroom.ChatFreeAskView
import com.talvavan.pay.model.PayOrderModel
import com.textutils.textview.view.SuperTextView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import kotlinx.android.synthetic.main.chat_activity_free_ask.*
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean
import oms.mmc.app.chat_room.bean.ChatFreePayOrderData
import oms.mmc.app.chat_room.bean.ChatFreeQuestionTeacherData
import oms.mmc.app.chat_room.bean.ChatFreeQuestionTeacherSystem
import oms.mmc.app.chat_room.presenter.ChatFreeAskTeacherPresenter
import oms.mmc.app.chat_room.view.StartProgressView
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import com.talvavan.pay.PayResultCallback as OnPayResultListener
import com.talvavan.pay.PayManager2 as PayResultHandler

class ChatFreeAskListActivity : BaseActivity(), ChatFreeAskView, OnPayResultListener {
    val presenter by lazy { ChatFreeAskTeacherPresenter() }
    private var adapter: ChatFreeAskTeacherAdapter? = null

    /**
     * Question data from the intent, changed in place with the chosen teacher id, question type
     * and price, then passed to the payment dialog.
     */
    private var userResultBean: ChatFreeAskResultBean? = null
    private var headerView: View? = null
    /**
     * Last system entry bound to the header, kept so a header click can restore its id, type and
     * price.
     */
    private var systemBean: ChatFreeQuestionTeacherSystem? = null

    override fun getPresenters(): MutableList<Any>? = mutableListOf(presenter)

    override fun getLayoutId(): Int =R.layout.chat_activity_free_ask

    override fun initData() {
        // Null when the extra is missing or of another type; then no teacher list is requested and
        // clicks write into no bean.
        val bean = intent.getSerializableExtra(KEY_BEAN) as? ChatFreeAskResultBean
        userResultBean = bean
        bean?.let {
            presenter.requestTeacherList(it.askQuestionTypeId)
        }
    }

    override fun initListener() {
        vStvAskNow.dealClickExt {
            StatUtils.onEvent("自由问-快速提问：v1050wds_zyw_tiwen3")
            // The bean is passed as it stands and may be null.
            presenter.showPayOrderDialog(userResultBean)
        }
        headerView.dealClickExt {
            // Position -1 clears the row highlight in the adapter and makes updateCheckIcon show
            // the header as checked.
            selectedPosition = -1
            adapter?.setMSelectPosition(selectedPosition)
            adapter?.notifyDataSetChanged()
            updateCheckIcon()

            systemBean?.let {
                userResultBean?.askTeacherId = it.uid
                userResultBean?.questionType = it.type?:""
                showFinalPrice(it.order_amount)
            }
        }
        // Registered only if initView has already created the adapter; with a null adapter the
        // call is skipped.
        adapter?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                selectedPosition = position

                userResultBean?.apply { 
                    // Position is used directly as an index into adapter.list; a null type becomes
                    // an empty string.
                    questionType = adapter?.list?.get(position)?.type?:""
                }
                
                userResultBean?.apply { 
                    askTeacherId = adapter?.list?.get(position)?.uid
                }

                adapter?.setMSelectPosition(selectedPosition)
                adapter?.notifyDataSetChanged()
                updateCheckIcon()
                showFinalPrice(adapter?.list?.get(position)?.ask_money)
            }
        })
    }

    override fun initView() {
        if(headerView == null){
            // vLlParent supplies layout params only, since attachToRoot is false.
            headerView = LayoutInflater.from(this).inflate(R.layout.chat_layout_free_teacher_head, vLlParent,false)
        }
        vRvFreeAskList.layoutManager = LinearLayoutManager(this)
        adapter = ChatFreeAskTeacherAdapter(this, mutableListOf())
        adapter?.addHeaderView(headerView,false)
        vRvFreeAskList.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to the payment handler with this activity as listener, which
        // is how onPaySuccess and onPayFail get called.
        PayResultHandler.handlePayResult(requestCode, resultCode, data, this)
    }

    override fun onPayFail(model: PayOrderModel?) {
        showToastExt(getStringForResExt(R.string.dramevex_pay_fail))
    }

    override fun onPaySuccess(model: PayOrderModel?) {
        showToastExt(getStringForResExt(R.string.dramevex_pay_success))
        // Opens the success screen, then closes the earlier input and user-info screens and this
        // one, so Back does not reopen the ask flow.
        startActivity(Intent(this,ChatFreeAskPaySuccessActivity::class.java))
        ActivityStackManager.killActivity(ChatFreeAskInputActivity::class.java)
        ActivityStackManager.killActivity(ChatFreeAskUserInfoActivity::class.java)
        finish()
    }

    override fun requestPayOrderResult(data: ChatFreePayOrderData?, msg: String?) {
    }

    @SuppressLint("SetTextI18n")
    override fun requestTeacherListSuccess(bean: ChatFreeQuestionTeacherData) {
        // Each new list resets the selection to the system entry, even when bean.system is null
        // and the header gets no data.
        selectedPosition = -1
        bean.system?.let {
            bindSystemBean(it)
            showFinalPrice(it.order_amount)
            userResultBean?.askTeacherId = it.uid
            userResultBean?.questionType = it.type?:""
        }
        bean.teachers?.let {
            // The selection is set before the new rows arrive, so no row shows as selected.
            adapter?.setMSelectPosition(selectedPosition)
            adapter?.upData(it)
        }
    }

    fun updateCheckIcon(){
        if(headerView != null){
            val vIvChoose = headerView!!.findViewById<ImageView>(R.id.vIvChoose)
            // For example, selectedPosition 2 shows the header as unchecked, and -1 shows it as
            // checked.
            vIvChoose?.setImageResource(if(selectedPosition == -1) R.drawable.lj_icon_check_yes else R.drawable.lj_icon_check_no)
        }
    }
    
    @SuppressLint("SetTextI18n")
    fun bindSystemBean(system: ChatFreeQuestionTeacherSystem) {
        systemBean = system
        if(headerView != null){
            headerView!!.apply { 
                val vSpvStartNum = findViewById<StartProgressView?>(R.id.vSpvStartNum)
                // The score string is parsed for the stars, while the text shows it raw; "4.8"
                // gives 4.8 stars, and null or unparsable input gives 0.
                vSpvStartNum?.setRating(system.score?.toFloatOrNull()?:0f)
                val vTvScore = findViewById<TextView?>(R.id.vTvScore)
                vTvScore?.text = system.score
                
                val vTvPrice = findViewById<SuperTextView?>(R.id.vTvPrice)
                vTvPrice?.text = "￥${system.order_amount}"
                
                val vTvMasterName = findViewById<TextView?>(R.id.vTvMasterName)
                vTvMasterName?.text = system.title
                
                val vTvSubTitle = findViewById<TextView?>(R.id.vTvSubTitle)
                vTvSubTitle?.text = getStringForResExt(R.string.chatFormatSystemAskNum,system.number)
                
                ImageLoader2.getInstance().loadUrlImage(
                    this@ChatFreeAskListActivity,
                    system.icon,
                    this.findViewById(R.id.vIvMasterImg),
                    R.drawable.chat_icon_quick_ask
                );
            }
            // Works because callers set selectedPosition before binding.
            updateCheckIcon()
        }
    }

    fun showFinalPrice(price: String?){
        // A null price leaves the previous bean price and total text unchanged; "99" stores "99"
        // and formats the total with "￥99".
        if(price!=null){
            userResultBean?.askPrice = price
            vStvFinalPrice.text = getStringForResExt(R.string.chatFormatAllPrice, "￥$price")
        }
    }

    /**
     * -1 selects the header system entry; any other value is an index into adapter.list.
     */
    var selectedPosition: Int = -1

    companion object{
        private const val KEY_BEAN = "extra_key_bean"

        fun startActivity(context: Context?,userResult: ChatFreeAskResultBean){
            val intent = Intent(context, ChatFreeAskListActivity::class.java)
            // initData reads this back with getSerializableExtra; a null context starts nothing.
            intent.putExtra(KEY_BEAN, userResult)
            context?.startActivity(intent)
        }
    }
}
