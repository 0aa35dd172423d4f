/*
 * Lists NotificationInfo entries, and each row shows the entry's text and its creation time
 * formatted by EnterUtil. The setter sorts the given list in place by creation time, oldest first,
 * while the constructor keeps the caller's order. Both keep the caller's list itself, so later
 * changes to that list show through getCount and getItem.
 */
package oms.mmc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import oms.mmc.fortunetelling.R;
import oms.mmc.model.NotificationInfo;
import oms.mmc.util.EnterUtil;

public class NotificationAdapter extends BaseAdapter {
	
	private ArrayList<NotificationInfo> notificationInfos;
	public ArrayList<NotificationInfo> getNotificationInfos() {
		return notificationInfos;
	}
	
	public void setNotificationInfos(ArrayList<NotificationInfo> notificationInfos) {
		this.notificationInfos = notificationInfos;
		// A null list skips sorting and is stored as it is.
		if((this.notificationInfos) != null  ){
			Collections.sort(this.notificationInfos, new Comparator<NotificationInfo>(){
		    	@Override
				public int compare(NotificationInfo notification1,
		    			NotificationInfo notification2) {

					Log.i("Comparator", " Comparator");
					// Ascending by creation time.
					long createAt1 = notification1.getCreateAt();
					long createAt2 = notification2.getCreateAt();
					// Uses a three-way comparison instead of subtracting the longs into an int, so
					// large time gaps cannot overflow. For example, times 5 and 9 give -1.
					return createAt1 < createAt2 ? -1 : (createAt1 == createAt2 ? 0 : 1);
				}
		    }); 
		}
	}


	public NotificationAdapter(ArrayList<NotificationInfo> notificationInfos) {
		this.notificationInfos = notificationInfos;
	}



	@Override
	public int getCount() {
		return notificationInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return notificationInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports the same fixed id.
		return 2130903128L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		
		NotificationInfo notificationInfo = (NotificationInfo)getItem(position);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_listview_notificationlist, null);
		}

		TextView text = convertView.findViewById(R.id.text);
		
		TextView time = convertView.findViewById(R.id.time);

		text.setText(notificationInfo.getText());
		// The numeric creation time is passed to TimeFormat as its decimal string.
		String TimeString =  EnterUtil.TimeFormat(context, String.valueOf(notificationInfo.getCreateAt()));
		time.setText(TimeString);
		
		
		return convertView;
	}

}
