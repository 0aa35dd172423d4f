/*
 * Shows a list beneath a screen: a title row followed by clickable service items fetched from the
 * network. The constructor reads the Type attribute, then inflates the layout, sets up the
 * RecyclerView and adapter, and starts the request, in that order, so mType and mContext are set
 * before they are used. The response becomes one header bean plus child beans, which are appended
 * to mList and swapped into the ItemAdapter. There TitleItemBinder and ContentItemBinder render
 * each row by its bean class, and a tapped item's action goes to SuperIntentManage.
 */
package oms.mmc.centerservice.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import app.multitype.ViewItemBinder
import app.http.callback.JsonCallback
import app.http3.ApiResponse

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.BottomCommonBean
import oms.mmc.centerservice.bean.BottomCommonDataBean
import oms.mmc.centerservice.bean.BottomCommonDataChildBean
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class BottomCommonView : FrameLayout {

    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int): super(context,attrs,defStyleAttr){
        val array = context.obtainStyledAttributes(attrs, R.styleable.BottomCommonView)
        // Type defaults to 0, which loadBottomData maps to no module, so no request is made.
        mType = array.getInt(R.styleable.BottomCommonView_Type,0)
        array.recycle()
        // Must be assigned before inflateView runs, since it reads this lateinit field.
        this.mContext = context

        inflateView()
    }

    lateinit var mContext: Context
    var mInflate: View? = null
    var mAdapter: ItemAdapter? = null
    /**
     * Collects header and child beans across responses and is passed whole to the adapter.
     */
    var mList: MutableList<Any> = mutableListOf()
    var mModule = ""
    var mType = 0

    var vRecyclerView: RecyclerView? = null

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)

        // Relies on inflateView having set mInflate first; the !! throws otherwise.
        this.vRecyclerView = mInflate!!.findViewById(R.id.vRecyclerView)
        vRecyclerView?.run list@{
            setLayoutManager(layoutManager)
            val itemAdapter = ItemAdapter()
            mAdapter = itemAdapter
            bindAdapter(itemAdapter)
            mAdapter?.run{
                // Rows are matched to binders by bean class: data beans give the title row and
                // child beans give the item rows.
                register(BottomCommonDataBean::class.java,TitleItemBinder())
                register(BottomCommonDataChildBean::class.java,
                    ContentItemBinder(mType){
                        // Items with a null action do nothing when clicked.
                        val action = it.action
                        action?.run {
                            SuperIntentManage.openToAction(mContext,this)
                        }
                    })

                setRecyclerIsNestedScrollingEnabled()
                this@list.adapter = this
            }
        }

    }
    /**
     * 设置嵌套滚动
     */
    fun setRecyclerIsNestedScrollingEnabled() {
        // Lets an enclosing scrolling parent handle scrolling instead of the list.
        vRecyclerView?.isNestedScrollingEnabled = false
    }

    fun bindAdapter(c: ItemAdapter){

    }

    fun inflateView(){
        val inflate = LayoutInflater.from(mContext)
        // Inflating with a null root drops the layout root's XML layout params, so addView gives
        // it FrameLayout's default params.
        mInflate = inflate?.inflate(R.layout.lj_service_layout_bottom_common,null)
        addView(mInflate)

        // In layout previews only the static layout is shown, with no adapter and no network call.
        if(!isInEditMode){
            initRecyclerView()

            loadBottomData()
        }
    }

    fun loadBottomData() {
        var pdmodule = ""
        // Example: Type 2 gives "xingzuopaipan_new" when SuperShieldManage.isShieldQiFu() is true,
        // else "xingzuopaipan". Any value other than 1 or 2 leaves pdmodule empty.
        when (mType) {
            1 -> { pdmodule = "taluozhanbu" }
            2 -> {
                pdmodule = if (SuperShieldManage.isShieldQiFu()) {
                    "xingzuopaipan_new"
                } else {
                    "xingzuopaipan"
                }
            }
        }

        if (TextUtils.isEmpty(pdmodule)) return

        PlusNetManager.requestBottomData(pdmodule,object: JsonCallback<BottomCommonBean>(){
            override fun onCacheSuccess(response: ApiResponse<BottomCommonBean>?) {
                super.onCacheSuccess(response)
                // Cached data goes through the same parsing as a network response.
                onSuccess(response)
            }
            override fun onSuccess(response: ApiResponse<BottomCommonBean>?) {
                val body = response?.body()
                body?.let {
                    val data = it.data
                    data?.let {
                        // Title and desc are copied only when non-null, so otherwise the bean
                        // keeps its own defaults.
                        val bean = BottomCommonDataBean()
                        it.title?.run {
                            bean.title = this
                        }
                        it.desc?.run {
                            bean.desc = this
                        }

                        this@BottomCommonView.mList.add(bean)

                        val list = it.list
                        // Children are appended only when this view already has a child, which
                        // inflateView supplies through addView.
                        if (list != null && this@BottomCommonView.childCount > 0) {
                            this@BottomCommonView.mList.addAll(list)
                        }


                        // Swaps in the whole accumulated list and redraws every row.
                        this@BottomCommonView.mAdapter?.swapData(this@BottomCommonView.mList)
                        this@BottomCommonView.mAdapter?.notifyDataSetChanged()
                    }
                }


            }
        })
    }

    class TitleItemBinder: ViewItemBinder<BottomCommonDataBean>() {
        override fun getLayoutId(): Int {
            return R.layout.lj_service_item_bottom_title
        }

        override fun onBindViewHolder(holder: BaseViewHolder, item: BottomCommonDataBean) {
            holder.getView<TextView>(R.id.vTvTitle).text = item.title
            holder.getView<TextView>(R.id.vTvContent).text = item.desc
        }
    }

    class ContentItemBinder(var mType: Int, var clickMain: (BottomCommonDataChildBean)-> Unit): ViewItemBinder<BottomCommonDataChildBean>() {
        override fun getLayoutId(): Int {
            return R.layout.lj_service_item_bottom_content
        }

        override fun onBindViewHolder(holder: BaseViewHolder, entity: BottomCommonDataChildBean) {
            holder.getView<TextView>(R.id.vTvTitle)?.run { text = entity.title }
            holder.getView<TextView>(R.id.vTvContent)?.run { text = entity.question }

            // Both badges are hidden first because holders are recycled; the branches below show
            // at most one of them again.
            holder.getView<TextView>(R.id.vTvFree)?.run { visibility = View.GONE }
            holder.getView<TextView>(R.id.vTvVip)?.run { visibility = View.GONE }
            val cxt = holder.context
            // The icon loads only when the holder's context is an Activity; otherwise the
            // ImageView is left as it was.
            if (cxt is Activity) {
                ImageLoader2.getInstance().loadUrlImage(
                    cxt, entity.icon, holder.getView<ImageView>(R.id.vIvIcon), R.drawable.dramevex_default_icon
                )
            }

            holder.getView<ConstraintLayout>(R.id.vClMain).setOnClickListener {
                 clickMain(entity)
            }

            // For mType 1 every item shows the vTvVipSeven badge, whatever its tag. Other types
            // show the free or vip badge by tag, and no badge for any other tag.
            if (mType == 1) {
                holder.getView<TextView>(R.id.vTvVipSeven)?.run { visibility = View.VISIBLE }
            } else {
                var type = entity.tag
                if (type == "free") {
                    holder.getView<TextView>(R.id.vTvFree)?.run { visibility = View.VISIBLE }
                } else if (type == "vip") {
                    holder.getView<TextView>(R.id.vTvVip)?.run { visibility = View.VISIBLE }
                }
            }
        }

    }

}
