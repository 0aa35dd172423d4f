/*
 * Shows a grid of Chinese zodiac signs and opens the reading for the one tapped. onCreate first
 * reads the skin's list text colour through iniIcon, then pairs each name from the shengxiao_list
 * string array with the drawable at the same index of icon into lstImageItem, which
 * MySimpleAdapter renders with that colour. Tapping grid position 0 to 11 starts ShengxiaoResult
 * with the position as the "select" string extra and finishes this activity.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.IniReader;

public class Shengxiao extends ThemeControlActivity  {  
	/**
	 * Backing data for the grid: one map per sign with an "icon" key (boxed drawable id) and a
	 * "title" key (name); the adapter reads it by position.
	 */
	private ArrayList<HashMap<String, Object>> lstImageItem;
	private String[] title;
	private SharedPreferences skinSP;
	/**
	 * Text colour for every grid label, set by iniIcon and applied in getView, so iniIcon must run
	 * before the grid is drawn.
	 */
	private int itemTextColor;
    @Override
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    
        setContentView(R.layout.shengxiao_main);  
        
        //获取生肖名称列表
        title = getResources().getStringArray(R.array.shengxiao_list);
        
        // Runs before the adapter exists so itemTextColor is already set when the first cell is
        // bound.
        iniIcon();
 
        GridView gridview = findViewById(R.id.gridview);
        lstImageItem = new  ArrayList<HashMap<String, Object>>();  
        // Bounded by the name array, so that array may hold at most as many entries as icon (12),
        // or icon[i] throws ArrayIndexOutOfBoundsException.
        for(int i=0;i<title.length;i++)  
        {  
            HashMap<String, Object> map = new HashMap<String, Object>();  
            map.put("icon", icon[i]);
            map.put("title", title[i]);
            lstImageItem.add(map);  
        }  
        // Built only after lstImageItem is filled, because the constructor sizes pluginsloaded
        // from lstImageItem.size().
        MySimpleAdapter adapter = new MySimpleAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new ItemClickListener());
    }   
 
     /**
      * Maps a tapped cell to a result screen using the position alone; getItem returns null, so
      * the item fetched below is null.
      */
     class ItemClickListener implements AdapterView.OnItemClickListener{ 
        public void onItemClick(AdapterView<?> parent, View view,  
        int position,long id) 
        {   
            @SuppressWarnings("unused")
			HashMap<String, Object> item=(HashMap<String, Object>)parent.getItemAtPosition(position);  
            
            // Each branch differs only in the "select" text, which is the position in decimal:
            // tapping the fifth cell (position 4) sends "4". Positions above 11 match no branch
            // and do nothing.
            if(position==0){
    			Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "0");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            }
            
            if(position==1){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "1");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==2){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "2");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==3){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "3");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==4){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "4");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==5){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "5");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==6){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "6");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==7){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "7");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==8){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "8");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==9){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "9");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==10){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "10");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
            
            if(position==11){
            	Intent in = new Intent().setClassName(Shengxiao.this, "oms.mmc.fortunetelling.ShengxiaoResult");
    			Bundle bundle = new Bundle();
    			bundle.putString("select", "11");
    			in.putExtras(bundle);
    			Shengxiao.this.startActivity(in);
    			Shengxiao.this.finish();
            } 
        }
    }
    
   
	/**
	 * Renders lstImageItem cells from the night_item layout, using the outer activity's list and
	 * itemTextColor.
	 */
	class MySimpleAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * One flag per grid item, sized when the adapter is constructed.
		 */
		private boolean pluginsloaded[];

		public MySimpleAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
			pluginsloaded = new boolean[lstImageItem.size()];
		}

		@Override
		public int getCount() {
			return lstImageItem.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses convertView when the grid supplies one. Image, text and colour are set on every
		 * call because a recycled view still shows the previous position's content.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A fresh view gets its ImageView and TextView looked up once and cached in a
			// ViewHolder tag; later reuses read the tag instead of searching again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.night_item, null);
				holder.img = (ImageView) convertView.findViewById(R.id.ItemImage);
				holder.title = (TextView) convertView.findViewById(R.id.ItemText);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The icon was stored as a boxed Integer, so it is cast back before being used as a
			// background resource id.
			holder.img.setBackgroundResource((Integer) lstImageItem.get(position).get("icon"));
			holder.title.setText((String) lstImageItem.get(position).get("title"));
			holder.title.setTextColor(itemTextColor);
			return convertView;
		}
	}

	/**
	 * Caches the two child views of one grid cell so getView avoids repeated findViewById calls.
	 */
	public final class ViewHolder {
		public ImageView img;
		public TextView title;
	}
    
	//生肖图标
	private int[] icon = { 
			R.drawable.shu, R.drawable.niu,
			R.drawable.hu, R.drawable.tu,
			R.drawable.long1, R.drawable.she,
			R.drawable.ma, R.drawable.yang,
			R.drawable.hou, R.drawable.ji,
			R.drawable.gou, R.drawable.zhu };
	
	/**
	 * 从当前皮肤的配置文件读取列表文字颜色
	 */
	private void iniIcon() {
		IniReader iniReader = null;
		String packageName = "";
		packageName = this.getPackageName();
		// The preferences are private to the app; the "skinIni" key names the current skin's ini
		// file, defaulting to common.ini.
		skinSP = getSharedPreferences("Skin",Context.MODE_PRIVATE);
		// The theme file is read from /data/data/<package>/FortuneTelling/theme/ followed by this
		// name, e.g. common.ini when no skin was chosen.
		String url = skinSP.getString("skinIni", "common.ini");
		try {
			// An IOException is only printed; iniReader then stays null.
			iniReader = new IniReader("/data/data/" + packageName+"/FortuneTelling/theme/"+url);
			}
			catch(IOException e){  
			e.printStackTrace();
		}
		//获取颜色值
		String value = iniReader
		.getValue("Index", "itemTextColor"); 
		// Integer.valueOf needs a signed decimal string and throws NumberFormatException
		// otherwise. The result is an Android colour int, so -16777216 (0xFF000000) gives opaque
		// black.
		itemTextColor = Integer.valueOf(value);
		
		//获取应用标题
		value = iniReader
				.getValue("Index", "app_title");
		// The app_title value is only written to standard output.
		System.out.print(value);

	}
}
