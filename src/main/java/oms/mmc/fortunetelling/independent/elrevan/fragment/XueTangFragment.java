/*
 * Shows a two-level expandable list of study topics. Group titles and child titles come from
 * string arrays read in loadData during onCreate, and a child's detail text is read only when that
 * child is opened. The fragment records the one open group and the one open child in groupIndex
 * and childIndex. onGroupExpand collapses every other group, and onChildClick toggles a child's
 * expanded flag; each then tells the adapter to redraw. ExpandableAdapter reads groupTitles and
 * childItems straight from the fragment, so loadData must run before initView, which initData
 * calls to wire up the adapter and both listeners.
 */
package oms.mmc.fortunetelling.independent.elrevan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.endpoints2.UmengEventIds;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

/**紫微学堂.*/
public class XueTangFragment extends BaseDrameVexMMCFragment
		implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener {

	public ExpandableListView expandableList = null;
	public String[] groupTitles = null;
	/**
	 * Holds one array per group, in the same order as groupTitles; the adapter indexes this list
	 * by group position, so every title needs an entry.
	 */
	public List<ChildItem[]> childItems = null;
	public ExpandableAdapter adapter;
	
	/**
	 * A value of -1 means nothing is open; childIndex is a position inside group groupIndex.
	 */
	public int groupIndex = -1; // 当前处于展开状态的group索引
	public int childIndex = -1; // 当前处于展开状态的child索引
	
	
	
	/** 点击事件管理 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			 int groupPosition, int childPosition, long id) {
		ChildItem ci = childItems.get(groupPosition)[childPosition];
		// 前后两次点击的是否是同类元素
		if (groupPosition == groupIndex && childPosition == childIndex) {
			// Tapping the open child again closes it and clears both indexes, so tapping (1,2) and
			// then (1,2) leaves nothing open.
			ci.expanded = false;
			childIndex = -1;
			groupIndex = -1;
			adapter.notifyDataSetChanged();
		} else {
			// Opening a different child first closes the one that was open, so only one detail
			// text shows. Tapping (0,1) and then (2,0) closes (0,1) and records group 2, child 0.
			ci.expanded = true;

			if (childIndex != -1 && groupIndex != -1) {
				childItems.get(groupIndex)[childIndex].expanded = false;
			}
			childIndex = childPosition;
			groupIndex = groupPosition;
			adapter.notifyDataSetChanged();
		}
		// Returning true marks the click as handled.
		return true;
	}

	
	/** 展开事件的管理 */
	@Override
	public void onGroupExpand(int groupPosition) {
		// 前后两次点击的是否是同一组
		if(groupPosition == groupIndex) {
			// 判断前一次点击是否展开了子元素
			if (childIndex != -1) {
				childItems.get(groupIndex)[childIndex].expanded = false;
				adapter.notifyDataSetChanged();
			}
			// When the recorded group is expanded again after a collapse (no listener tracks
			// collapses), its open child is closed and both indexes are reset.
			groupIndex = -1;
			childIndex = -1;
		} else {
			// 一次只能展开一组其它的关闭
			for(int i = 0; i < childItems.size(); i++) {
				// Collapses every other group; the loop runs over childItems, which has one entry
				// per group.
				if(i != groupPosition)
					expandableList.collapseGroup(i);
			}
			
			// The open child belonged to the group that was just collapsed, so its flag is cleared
			// as well.
			if(childIndex != -1) {
				childItems.get(groupIndex)[childIndex].expanded = false;
				adapter.notifyDataSetChanged();
			}
			groupIndex = groupPosition;
			childIndex = -1;	
		}

	}

	
	@Override
	public String getFragmentName() {
		return "elrevan_xuetang";
	}

	/**为标题栏添加文字*/
	@Override
	public void setupTitle(TextView title) {
		title.setText(R.string.elrevan_plug_main_item_xuetang);
	}

	/**
	 * 初始界面
	 */
	private void initView() {
		requestTopView(false);
		SuperViewExtKt.setStatusBarColorExt(getActivity(), ResourceExtKt.getColorForResExt(R.color.translucent));
		// The adapter is created here, after onCreate has already filled the data it reads.
		adapter = new ExpandableAdapter(getActivity());
		expandableList = findViewById(
				R.id.xuetang_expandablelist_view);
		expandableList.setAdapter(adapter);	
		expandableList.setOnGroupExpandListener(this);
		expandableList.setOnChildClickListener(this);
		
	}

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.elrevan_plug_activity_xuetang,null);
	}

	@Override
	public void initData() {
		initView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Data is loaded before the view exists because the adapter built in initView reads it.
		loadData();
		// Logs an analytics event each time the fragment is created.
		MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_ELREVAN_CATEGORY, UmengEventIds.GROUP_ELREVAN_CATEGORY_XUETANG);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

		
	/**
	 * Adapter
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		
		/** 获得系统服务的LayoutInflater对象  */
		public ExpandableAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		
		/** 返回child的数据 */
		@Override
		public ChildItem getChild(int groupPosition, int childPosition) {
			return childItems.get(groupPosition)[childPosition];
		}

		/** 返回child的id*/
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Packs group and child into one id, so group 2, child 5 gives 205. Ids stay distinct
			// only while each group has fewer than 100 children; hasStableIds reports false.
			return groupPosition * 100 + childPosition;
		}

		/**
		 * 为ListView显示child添加详细功能
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ChildHolder holder;
			// A recycled row is reused with its cached holder; only a new row is inflated and has
			// its two text views looked up.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.elrevan_plug_xuetang_child_item, null);
				holder = new ChildHolder();
				holder.titleText = (TextView) convertView.findViewById(
						R.id.xuetang_child_title_text);
				holder.analysisText = (TextView) convertView.findViewById(
						R.id.xuetang_child_analysis_text);
				convertView.setTag(holder);
			} else {
				holder = (ChildHolder) convertView.getTag();
			}
			ChildItem child = getChild(groupPosition, childPosition);
			holder.titleText.setText(child.text);
			// Detail text is read from resources only for the expanded child. Collapsed rows hide
			// it with GONE, so it takes no space.
			if (child.expanded) {
				holder.analysisText.setVisibility(View.VISIBLE);
				holder.analysisText.setText(getDetailText(groupPosition,childPosition));
			} else {
				holder.analysisText.setVisibility(View.GONE);
			}
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childItems.get(groupPosition).length;
		}

		@Override
		public String getGroup(int groupPosition) {
			return groupTitles[groupPosition];
		}

		@Override
		public int getGroupCount() {
			return groupTitles.length;
		}

		/** 返回Group的id */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/** 为ListView的Group添加显示功能 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupHolder holder;
			if (convertView == null) {
				holder = new GroupHolder();
				convertView = inflater.inflate(
						R.layout.elrevan_plug_xuetang_group_item, null);
				holder.titleText = (TextView) convertView.findViewById
						(R.id.xuetang_group_title_text);
				holder.indicatorImg = (ImageView) convertView.findViewById
						(R.id.xuetang_indicator_img);
				convertView.setTag(holder);
			} else {
				holder = (GroupHolder) convertView.getTag();
			}
			String title = getGroup(groupPosition);
			holder.titleText.setText(title);

			// The arrow follows the expanded state that the list passes in for this group.
			holder.indicatorImg.setImageResource(isExpanded ?
					R.drawable.elrevan_plug_point_down
					: R.drawable.elrevan_plug_point_right);

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
		public LayoutInflater inflater;
	} // end adapter
	
	
	/** 获得指定分组的数据  */
	public final ChildItem[] buildChildItems(String[] datas) {
		ChildItem[] childItems = new ChildItem[datas.length];
		for (int i = 0; i < datas.length; i++) {
			// Every child starts out collapsed.
			childItems[i] = new ChildItem(datas[i], false);
		}

		return childItems;
	}
	

	public final void loadData() {
		// Six child arrays are added in a fixed order that matches cases 0 to 5 in getDetailText.
		// Each detail array is indexed by the same child position as its title array.
		groupTitles = getResources()
				.getStringArray(R.array.elrevan_plug_xuetang_group_title);

		childItems = new ArrayList<ChildItem[]>();
		childItems.add(buildChildItems(getResources().getStringArray(
				R.array.elrevan_plug_xuetang_child_base)));
		childItems.add(buildChildItems(getResources().getStringArray(
				R.array.elrevan_plug_xuetang_child_zhuxing)));
		childItems.add(buildChildItems(getResources().getStringArray(
				R.array.elrevan_plug_xuetang_child_fuxing)));
		childItems.add(buildChildItems(getResources().getStringArray(
				R.array.elrevan_plug_xuetang_child_yixing)));
		childItems.add(buildChildItems(getResources().getStringArray(
				R.array.elrevan_plug_xuetang_child_fugui)));
		childItems.add(buildChildItems(getResources().getStringArray(
				R.array.elrevan_plug_xuetang_child_pinjian)));
	}
	
	public final String getDetailText(int groupPosition, int childPosition) {
		String text;
		// Each call reads the whole detail array from resources and picks one entry; a group
		// outside 0 to 5 gives null.
		switch (groupPosition) {
			case 0:
				text = getResources()
						.getStringArray(R.array.elrevan_plug_base_detail)[childPosition];
				break;
			case 1:
				text = getResources()
						.getStringArray(R.array.elrevan_plug_zhuxing_detail)[childPosition];
				break;
			case 2:
				text = getResources()
						.getStringArray(R.array.elrevan_plug_fuxing_detail)[childPosition];
				break;
			case 3:
				text = getResources()
						.getStringArray(R.array.elrevan_plug_yixing_detail)[childPosition];
				break;
			case 4:
				text = getResources()
						.getStringArray(R.array.elrevan_plug_fugui_detail)[childPosition];
				break;
			case 5:
				text = getResources()
						.getStringArray(R.array.elrevan_plug_pinjian_detail)[childPosition];
				break;
			default:
				text = null;
		}

		return text;
	}
	

	/** ViewHolder */
	public class GroupHolder {
		public TextView titleText;
		public ImageView indicatorImg;
	}

	public class ChildHolder {
		public TextView titleText;
		public TextView analysisText;
	}

	

	/** ChildView类型  */
	public class ChildItem {
		public String text;
		public boolean expanded;
		public ChildItem(String text, boolean expanded) {
			this.text = text;
			this.expanded = expanded;
		}
	}


}
