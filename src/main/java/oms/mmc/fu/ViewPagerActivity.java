/*
 * Three-page guide shown on first launch. It inflates three page layouts into a ViewPager through
 * an adapter over that fixed list, and adds one dot indicator per page. The dot for the selected
 * page is highlighted. The guide finishes when the button on the last page is tapped. During
 * onCreate it stores "yesorno" as true in the "isfirst" preferences, so SplashActivity does not
 * open it again even if the user leaves before tapping the button.
 */
package oms.mmc.fu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import oms.mmc.app.BaseActivity;

public class ViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
	ViewPager viewPager;
	ViewGroup rootView;
	ImageView[] imgViews;
	LinearLayout indicatorGroup;
	ImageView indicatorView;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The order of this list fixes both the page order and the number of indicator dots.
		ArrayList<View> aViews = new ArrayList<View>();
		LayoutInflater lf = LayoutInflater.from( this );
		rootView = (ViewGroup) lf.inflate(R.layout.fuyun_viewpager, null); 
		View v2 = lf.inflate(R.layout.fuyun_jieshaotwo, null);
		View v3 = lf.inflate(R.layout.fuyun_jieshaothree, null);
		View v4 = lf.inflate(R.layout.fuyun_jieshaofour, null);
		
		aViews.add( v2 );
		aViews.add( v3 );
		aViews.add( v4 );
		viewPager = rootView.findViewById( R.id.viewpager );
		indicatorGroup = rootView.findViewById( R.id.group );
        imgViews = new ImageView[aViews.size()];  
        for (int i = 0; i < imgViews.length; i++) {  
            indicatorView = new ImageView(this);  
            // The dot is 12 by 12 raw pixels, not dp, with 30 pixels of horizontal padding.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(12, 12);
            indicatorView.setLayoutParams(lp);
            indicatorView.setPadding(30, 0, 30, 0);
            // Dot 0 starts yellow to match the pager's initial page 0.
            if(i==0){  
                indicatorView.setBackgroundResource(R.drawable.fuyun_hot_yellow);  
            }else{  
                indicatorView.setBackgroundResource(R.drawable.fuyun_hot_white);  
            }
            
            imgViews[i] = indicatorView;  
            indicatorGroup.addView( imgViews[i] );
        } 
        // aViews2 and aViews name the same list, and the adapter below reads through both.
        final ArrayList<View> aViews2 = aViews;
		PagerAdapter pa = new PagerAdapter() {
			// Each page view is its own key, so a view belongs to a key only when it is the very
			// same object.
			public boolean isViewFromObject(View view, Object object) {
				if( view == object )
				{
					return true;
				}
				return false;
			}
			public int getCount() {
				return aViews.size();
			}
			public void destroyItem(View contain, int position, Object object) {
				// 删除指定位置 
				((ViewPager) contain).removeView(aViews2.get(position));
			}
			
			// Adds the page view at index 0 and returns that same view as its key. destroyItem
			// later removes it by position from the same list.
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(aViews2.get(position) , 0 );
				return aViews.get( position );
			}
			
			@Override
			public void finishUpdate(View container) {}

			@Override
			public void restoreState(Parcelable state, ClassLoader loader) {}

			@Override
			public Parcelable saveState() {
				// Returning null keeps no adapter state across recreation.
				return null;
			}
			@Override
			public void startUpdate(View container) {}
		};
		
		setContentView(rootView);
		viewPager.setAdapter( pa );
		viewPager.setOnPageChangeListener( this);
		
		//设置页面跳转监听
		ImageButton btnTiYan= v4.findViewById(R.id.btnTiYan);
		btnTiYan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewPagerActivity.this.finish();//体验之后，结束viewpager
			}
		});
		//记录已显示过引导页
		SharedPreferences settings = this.getSharedPreferences("isfirst", Context.MODE_PRIVATE);
		// commit writes the flag synchronously as soon as the guide is created.
		SharedPreferences.Editor edit = settings.edit();
		edit.putBoolean("yesorno", true);
		edit.commit();
	}
	
	public void onPageScrollStateChanged(int arg0) {
		
	}
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
	public void onPageSelected(int arg0) {
	    // arg0 is the selected page index. Its dot turns yellow and every other dot turns white.
	    for (int i = 0; i < imgViews.length; i++) { 

            if (i == arg0) {  
                imgViews[i].setBackgroundResource(R.drawable.fuyun_hot_yellow);  
            } else {  
                imgViews[i].setBackgroundResource(R.drawable.fuyun_hot_white);  
            }  
        }  
	}

}
