/*
 * Shows message-board entries as list rows with the author, text, comment count, formatted
 * creation time and avatar. Rows are recycled through a holderCompent stored as the view's tag, so
 * each row looks up its views only once. Avatars come from a map shared with the caller and keyed
 * by head URL, and entries missing from it get a default image.
 */
package oms.mmc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.R;
import oms.mmc.model.MessageBoradBean;
import oms.mmc.util.EnterUtil;

public class SnsMessageboardAdapter extends BaseAdapter {
	ArrayList<MessageBoradBean> ListBean;
	Context context;
	Map<String,Drawable> DrawableMap;
	public SnsMessageboardAdapter(Context context,List<MessageBoradBean> list, Map<String,Drawable> Drawablemap){
		// The list is cast to ArrayList, so passing any other List type throws ClassCastException.
		this.ListBean = (ArrayList<MessageBoradBean>) list;
		this.context = context;
		this.DrawableMap = Drawablemap;
	}
	
	@Override
	public int getCount() {
		return ListBean.size();
	}

	@Override
	public Object getItem(int position) {
		return ListBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoradBean Mbean = new MessageBoradBean();
		holderCompent holdercompent;
		if (convertView == null){
			holdercompent = new holderCompent();
			convertView = LayoutInflater.from(context).inflate(R.layout.sns_messageborad_liuyuan, null);
			holdercompent.tv_userName = (TextView) convertView.findViewById(R.id.tv_message_username);
			holdercompent.tv_creatTime = (TextView) convertView.findViewById(R.id.tv_message_creatTime);
			holdercompent.tv_context =(TextView) convertView.findViewById(R.id.tv_message_context);
			holdercompent.image_head=(ImageView) convertView.findViewById(R.id.image_head);
			holdercompent.tv_commentCounts = (TextView) convertView.findViewById(R.id.tv_CommentCount);
			convertView.setTag(holdercompent);
			
		}else{
			holdercompent = (holderCompent) convertView.getTag();
		}
		
		Mbean = ListBean.get(position);
		
		// User ids containing "QQ_" or "weibo_" show the stored display name; any other id is
		// shown as it is.
		if(Mbean.getUserId().contains("QQ_") || Mbean.getUserId().contains("weibo_") ){
			holdercompent.tv_userName.setText(Mbean.getName());
		}else{
			holdercompent.tv_userName.setText(Mbean.getUserId());
		}
		
		holdercompent.tv_context.setText(Mbean.getText());
		// The count is appended directly after the localized label text.
		holdercompent.tv_commentCounts.setText(context.getString(R.string.commentCounts)+Mbean.getMessageCommCount());
		String DataTime = "";
		// A null creation time leaves an empty string, which also clears any time left over from a
		// recycled row.
		if(Mbean.getCreateAt() != null){
			DataTime =EnterUtil.TimeFormat(context, Mbean.getCreateAt());
		}
		holdercompent.tv_creatTime.setText(DataTime);
		// The else branch always sets an image, so a recycled row never keeps the previous entry's
		// avatar.
		if(DrawableMap.get(Mbean.getHeadURL())!= null){
			//从容器中取图片
			Drawable mDrawable = DrawableMap.get(Mbean.getHeadURL());;
			holdercompent.image_head.setImageDrawable(mDrawable);
		}else{
			//先设置默认图片
			holdercompent.image_head.setImageDrawable(context.getResources().getDrawable(R.drawable.wishdefute_imag));
		}
		
		return convertView;
	}
	
	/**
	 * 		封装留愿条目控件
	 *
	 */
	class holderCompent{
		public TextView tv_userName;
		public TextView tv_creatTime;
		public TextView tv_context;
		public ImageView image_head;
		public TextView tv_commentCounts;
	}
}
