/*
 * Shows a RecyclerView list of TouchBean items, where each row has a title, a view count, a tag
 * shared by all rows and a rounded image, and a tap opens the item's link. setDataList replaces
 * the items and addDataList appends to them, and both redraw the whole list. The context is stored
 * in onCreateViewHolder. Binding needs it before it sets the tag, the image and the click handler.
 */
package app.classroom

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.TouchBean

/**
 * @desc 学堂列表 Adapter
 */
class ClassroomAdapter : RecyclerView.Adapter<ClassroomAdapter.ClassroomViewHolder>()
{
	
	/**
	 * This is null until the first onCreateViewHolder call, and while it is null onBindViewHolder
	 * leaves out the tag, the image and the click. It is cast to Activity for image loading, so
	 * the parent's context must be an Activity.
	 */
	private var context: Context? = null
	private var items: MutableList<TouchBean.ItemsBean> = mutableListOf()
	/**
	 * Every row's tagTv shows this same text.
	 */
	var tag: String = ""
	/**
	 * When this is true, a tap also logs an analytics event after the link opens.
	 */
	var isXuetang = false
	
	/**
	 * Appends without removing old items, so duplicates stay in the list.
	 */
	fun addDataList(dataList: List<TouchBean.ItemsBean>)
	{
		items.addAll(dataList)
		notifyDataSetChanged()
	}
	
	override fun getItemCount(): Int = items.count()
	
	
	fun setDataList(dataList: List<TouchBean.ItemsBean>)
	{
		items.clear()
		items.addAll(dataList)
		notifyDataSetChanged()
	}
	
	override fun onBindViewHolder(holder: ClassroomViewHolder, position: Int)
	{
		holder.classroomTitleTv.text = items[position].title
		// For example, 120 views displays as "120人浏览".
		holder.classroomViewNumTv.text = "${items[position].views}人浏览"
		context?.let {
			
			holder.tagTv.text = tag
			ImageLoader2.getInstance().loadUrlImageToCorner(it as Activity,
				items[position].img_url,
				holder.classroomImg,
				R.drawable.dramevex_default_loading)
			// The listener keeps the position it had at bind time, so openLink reads items at that
			// index.
			holder.itemView.setOnClickListener { openLink(position) }
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassroomViewHolder
	{
		context = parent.context
		
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_classroom, parent, false)
		return ClassroomViewHolder(view)
	}
	
	class ClassroomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
	{
		
		val classroomImg: ImageView = itemView.findViewById(R.id.classroomImg)
		val classroomTitleTv: TextView = itemView.findViewById(R.id.classroomTitleTv)
		val tagTv: TextView = itemView.findViewById(R.id.tagTv)
		val classroomViewNumTv: TextView = itemView.findViewById(R.id.classroomViewNumTv)
	}
	
	// 跳轉资讯页面
	private fun openLink(position: Int)
	{
		// The stored context is passed as it is, and it may still be null.
		SuperIntentManage.openUrl(context, items[position].link)
		if (isXuetang)
		{
			EventTagUtils.onEvent("算命学堂点击资讯：v1024_smxt_zixun")
		}
		
	}
	
}
