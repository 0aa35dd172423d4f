/*
 * Shows the outcome for the two indices sent by XingzuoPeidui. onCreate maps each index to a name
 * through R.array.xingzuo and finds the row whose my_xingzuo and his_xingzuo entries equal that
 * pair. That row picks the text and four rating images. Any exception along the way shows a toast
 * and reopens the picker. share() then builds the share bundle from share_str.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

public class XingzuopeiduiResult extends ThemeControlActivity{

	private ImageView first_tv;
	private ImageView second_tv;
	private ImageView youqing_tv;
	private ImageView aiqing_tv;
	private ImageView hunyin_tv;
	private ImageView qinqing_tv;
	private ImageView xingzuo_tv;
	private TextView tishi_tv;
	

	String my,his;
	/**
	 * index is the matched row shared by every per-pair array; myindex and hisindex are positions
	 * 0–11 into xingzuoS and im.
	 */
	int index,myindex,hisindex;	String[] my_xingzuoS;String[] his_xingzuoS;String[] xingzuoS;
	String[] contentS;
	String[] xing1S;String[] xing2S;
	String[] xing3S;String[] xing4S;
    private String share_str;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showAdviewJudgeScreen();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		System.out.println("result  ");
		setContentView(R.layout.xzpd_result);
		
     
		
		findId();
		getArrays();
		try {
		Intent intent=getIntent();
		myindex=intent.getIntExtra("myxz", 0);
		hisindex=intent.getIntExtra("hisxz", 0);
		System.out.println(""+myindex+"    "+hisindex);
		my=xingzuoS[myindex];
		his=xingzuoS[hisindex];
		// A pair with no matching row gives -1. Then contentS[-1] in setValue throws, and the
		// catch below sends the user back to the picker.
		index=checkValue(my,his);
		setValue();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.array_index_error,Toast.LENGTH_LONG).show();
			Intent in=new Intent(this,XingzuoPeidui.class);
			startActivity(in);
			finish();
		}
		
	    share();
			
	}
	 void findId(){
		 first_tv=findViewById(R.id.first);
		 second_tv=findViewById(R.id.second);
		 youqing_tv=findViewById(R.id.youqing);
		 aiqing_tv=findViewById(R.id.aiqing);
		 hunyin_tv=findViewById(R.id.hunyin);
		 qinqing_tv=findViewById(R.id.qinqing);
		 tishi_tv=findViewById(R.id.tishi);
	 }
	 
	 void getArrays(){
	 	Resources res=getResources();
		xingzuoS=res.getStringArray(R.array.xingzuo);
		my_xingzuoS=res.getStringArray(R.array.my_xingzuo);
		his_xingzuoS=res.getStringArray(R.array.his_xingzuo);
		contentS=res.getStringArray(R.array.content);
		xing1S=res.getStringArray(R.array.xingzuo_xin1);
		xing2S=res.getStringArray(R.array.xingzuo_xin2);
		xing3S=res.getStringArray( R.array.xingzuo_xin3);
		xing4S=res.getStringArray( R.array.xingzuo_xin4);
	 }
	 
	 void setValue(){
		 first_tv.setBackgroundResource(im[myindex]);
		 second_tv.setBackgroundResource(im[hisindex]);
		 System.out.println("myindex is  "+myindex);
		 	
		 tishi_tv.setText(contentS[index]);
		 	// The four rating arrays are read at the same row. Each entry is a number 1–5 that
		 	// getValueOfXing turns into a star image.
		 	youqing_tv.setBackgroundResource(getValueOfXing(xing1S[index]));
		 	aiqing_tv.setBackgroundResource(getValueOfXing(xing2S[index]));
		 	hunyin_tv.setBackgroundResource(getValueOfXing(xing3S[index]));
		 	qinqing_tv.setBackgroundResource(getValueOfXing(xing4S[index]));	 	
			// Stored for share(), which onCreate calls next and which puts it under "weiboText".
			share_str=getString(R.string.xzpd_result)+"："+"\n"+my+"和"+his+"，"+"\n"+contentS[index];

	 }
	 

	 
	 void share(){
		 Bundle bundle = new Bundle();
		 ShowView sw=new  ShowView(this);
			String strEmailSubject=getResources().getString(R.string.my)+getResources().getString(R.string.xingzuopeidui_app_name);
	    	bundle.putString("packageName", "oms.mmc.fortunetelling.loverspair.xingzuopeidui");
	    	bundle.putString("pluginName", getResources().getString(R.string.xingzuopeidui_app_name));
	    	bundle.putString("weiboText", share_str);
	    	bundle.putString("shareTitle", strEmailSubject);
	    	bundle.putString("goinfo", "12");
	    	bundle.putString("gotoweb", "1");
	    	bundle.putString("sort", "xz");	
	    	bundle.putInt("SortID", 2);	    	
	    	sw.getResultButtonGroup (bundle).addInfoListButton ();	
	 }
	  /**
	   * Turns a 1-based rating string into a drawable: "3" gives i = 2 and so xingS[2], the third
	   * star image. Non-numeric text throws NumberFormatException, and a value outside 1–5 runs
	   * off xingS. Either exception reaches onCreate's catch.
	   */
	  int getValueOfXing(String key)
	  {
		  String xing_num=key;
		  int i=Integer.parseInt(xing_num)-1;
		  return xingS[i];
	  }
	  /**
	   * Scans the first 144 rows, one per ordered pair of twelve names, and returns the first row
	   * where both names match, or -1. Both arrays need at least 144 entries, or the scan throws
	   * when no earlier row matches.
	   */
	  int checkValue(String my,String his){
		  int index=-1;
		  int i=0;
		  for(i=0;i<144;i++){if(my.equals(my_xingzuoS[i])&&his.equals(his_xingzuoS[i]))return i;}
		  return index;
	  }
  private String[] items2=new String[9];
  /**
   * Star images for ratings 1 to 5, indexed by rating minus one.
   */
  private int[] xingS={R.drawable.xingxing_01,R.drawable.xingxing_02,R.drawable.xingxing_03,
		    R.drawable.xingxing_04,R.drawable.xingxing_05};
  /**
   * Same order as the picker's icon array, so an index sent from there shows the same picture
   * here.
   */
  private int []im={
		  R.drawable.baiyang,
		  R.drawable.jinniu, // 显示的图片
		  R.drawable.shuangzi,
		  R.drawable.juxie,
		  R.drawable.shizi,
		  R.drawable.chunv,
		  R.drawable.tianping,
		  R.drawable.tianxie,
		  R.drawable.sheshou,
		  R.drawable.moxie,
		  R.drawable.shuiping,
		  R.drawable.shuangyu,	
  };
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) 
  { 
      // Back opens a new picker, because the picker finished itself before starting this screen;
      // the event is still passed to super afterwards.
      if(keyCode==KeyEvent.KEYCODE_BACK) 
      {         
    	  Intent in=new Intent(this,XingzuoPeidui.class);
    		startActivity(in);
    		finish();
      }
      return super.onKeyDown(keyCode, event); 
  } 
  public void showShare() {
		String strEmailSubject=getResources().getString(R.string.xingzuopeidui_app_name);
          Bundle bundle = new Bundle();
          bundle.putString("shareTitle", strEmailSubject);
          bundle.putString("weiboText", share_str);
          ShareService.showShare(this,bundle);

	    }
}
