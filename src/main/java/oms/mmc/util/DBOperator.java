/*
 * Builds GetShengxiao records from string-array resources and owns a DbOPenHelper, created by the
 * context constructor, that close releases.
 */
package oms.mmc.util;

import android.content.Context;
import android.util.Log;

public class DBOperator {
	private DbOPenHelper dbOPenHelper;
	Context mContext;

	public DBOperator() {
		super();
	}
	private Context context;
	// 构造方法
	public DBOperator(Context context) {
		super();
		this.context = context;
		dbOPenHelper = new DbOPenHelper(context);
		mContext = context; 
		
	}

	public void close() {
		dbOPenHelper.close();
	}


	/**
	 * sortId is 1-based. Element 1 of the array is skipped; elements 0 and 2 to 8 fill the id and
	 * seven text fields. A missing resource id throws NotFoundException, and a non-numeric element
	 * 0 throws NumberFormatException.
	 */
	public GetShengxiao find(Integer sortId) {
		// 生肖数据数组资源按编号连续排列，从第一个数组的资源 id 起偏移
		String[] sxData = mContext.getResources().getStringArray(2131230909+sortId-1);
		GetShengxiao s = null;
		if(sxData!=null){
			s = new GetShengxiao();
			s.setId(Integer.parseInt(sxData[0]));
			s.setZhengti(sxData[2]);
			s.setShiye(sxData[3]);
			s.setCaiyun(sxData[4]);
			s.setGanqing(sxData[5]);
			s.setJiankang(sxData[6]);
			s.setWuxing_j(sxData[7]);
			s.setLiuyue(sxData[8]);
			Log.v("LIUYUE", s.getLiuyue()+"asdasd");
		}
		return s;
	}

}
