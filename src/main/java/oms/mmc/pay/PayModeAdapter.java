/*
 * Backs a single-choice list of payment modes: each row shows an icon, name, description, optional
 * recommendation tag and radio button for one MMCPayOnLineParams entry. Once set as the list's
 * item-click listener, it stores the clicked row in selectedPosition and redraws every row so only
 * that one is checked. It then reports the position to the optional OnPosSelectedListener.
 */
package oms.mmc.pay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import oms.mmc.R;

public class PayModeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	public OnPosSelectedListener listener;
	
	/**
	 * Starts at 0, so the first row is checked before any click.
	 */
	public int selectedPosition = 0;// 选中的位置  
	public List<MMCPayOnLineParams> payParams;
	public LayoutInflater inflater;

	public PayModeAdapter(Context context,List<MMCPayOnLineParams> payParams) {
		inflater = LayoutInflater.from(context);
		this.payParams = payParams;
	}
	
	@Override
	public int getCount() {
		return payParams.size();
	}

	@Override
	public MMCPayOnLineParams getItem(int position) {
		return payParams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		
		// New rows are inflated and their child views cached in a ViewHolder tag. Recycled rows
		// just read the holder back, so every bind below must reset each view it touches.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.com_velviria_pay_list_item, parent, false);
			
			holder.icon = (ImageView) convertView.findViewById(R.id.com_velviria_pay_mode_icon_img);
			holder.name = (TextView) convertView.findViewById(R.id.com_velviria_pay_mode_name);
			holder.recommend = (TextView) convertView.findViewById(R.id.com_velviria_pay_mode_recommend);
			holder.description = (TextView) convertView.findViewById(R.id.com_velviria_pay_mode_description);
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.com_velviria_pay_mode_rbtn);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MMCPayOnLineParams moduleData = payParams.get(position);
		
        // Ids "2", "3" and "4" each pick their own icon; any other id falls back to the last
        // drawable.
        if(moduleData.paymodeId.equals("2")){
        	//微信支付
        	holder.icon.setImageResource(R.drawable.com_velviria_pay_wx_img);
        }else if(moduleData.paymodeId.equals("3")){
        	//银联支付
        	holder.icon.setImageResource(R.drawable.com_velviria_pay_union_img);
        }else if(moduleData.paymodeId.equals("4")){
        	//谷歌支付
        	holder.icon.setImageResource(R.drawable.com_velviria_pay_gm_img);
        }else{
        	holder.icon.setImageResource(R.drawable.com_velviria_pay_ali_img);
        }

    	holder.name.setText(moduleData.paymodeName);
    	holder.description.setText(moduleData.description);
    	
        // The tag appears only when isRecommend is "1" and recommendString is non-empty, and only
        // then does the description take the second color. Otherwise both are reset to the hidden
        // tag and the first color.
        if(moduleData.isRecommend.equals("1")){
    		if(TextUtils.isEmpty(moduleData.recommendString)){
    			holder.recommend.setVisibility(View.GONE);
    			holder.description.setTextColor(Color.parseColor("#3D3C3C"));
    		}else{
    			holder.recommend.setVisibility(View.VISIBLE);
    			holder.recommend.setText(moduleData.recommendString);
    			holder.description.setTextColor(Color.parseColor("#FF6900"));
    		}
    	}else{
    		holder.recommend.setVisibility(View.GONE);
			holder.description.setTextColor(Color.parseColor("#3D3C3C"));
    	}
    	

        if (selectedPosition == position) {  
        	holder.radioButton.setChecked(true);  
        }  
        else {  
        	holder.radioButton.setChecked(false);  
        }  
		
		return convertView;
	}

	public static class ViewHolder {
		public ImageView icon;
		public TextView name;
		public TextView recommend;
		public TextView description;
		public RadioButton radioButton;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selection is stored before the redraw so getView checks the new row. With no
		// listener set, a click only moves the check mark.
		selectedPosition = position; 
		notifyDataSetChanged(); 
		
		if(listener != null){
			listener.onPosSelected(selectedPosition);
		}
	}
	
	public interface OnPosSelectedListener{
		public void onPosSelected(int selectedPos);
	}

	public void setListener(OnPosSelectedListener listener) {
		this.listener = listener;
	}
}
