/*
 * Full-screen activity that shows a horizontally paged set of images, one page per entry in
 * drawbleView, with a close button on the last page. onCreate sets the layout and sends a message.
 * The handler then inflates each page, adds it to the ScrollLayout, attaches the screen-change
 * listeners and binds the PageControlView to the same layout. finish reports result code 655 to
 * the caller.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import oms.mmc.view.PageControlView;
import oms.mmc.view.ScrollLayout;

public class ActionGallery extends Activity {

	private static final int STARTLOGADATA = 1;
	private ScrollLayout srcollLayout;

	Button btnStart;

	/**
	 * There is a single drawable now, so its page is also the last one and shows the button.
	 */
	private int[] drawbleView = { 
			R.drawable.a1
			};
	
	private PageControlView pageControl;
	
	/**
	 * The handler is created on the main thread, so pages are built on the UI thread right after
	 * onCreate returns.
	 */
	private Handler MyHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case STARTLOGADATA:
				for (int i = 0; i < drawbleView.length; i++) {
					View view = LayoutInflater.from(ActionGallery.this).inflate(R.layout.action_scrolview_item, null);
					ImageView image = view.findViewById(R.id.imageView1);
					image.setBackgroundResource(drawbleView[i]);
					// After the loop, btnStart holds the button of the last page inflated, which
					// is the one the data-load listener shows.
					btnStart =view.findViewById(R.id.btn_start);
					
					System.out.println("drawbleView.length:" + drawbleView.length);
					
					// Only the last page's button is made visible here; the others keep whatever
					// visibility the item layout gives them.
					if(i == drawbleView.length - 1){
						btnStart.setVisibility(View.VISIBLE);
					}
					
					btnStart.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ActionGallery.this.finish();
						}
					});
					
					srcollLayout.addView(view);
				}
				srcollLayout.setOnScreenChangeListener(new ScrollLayout.OnScreenChangeListener() {
					@Override
					public void onScreenChange(int currentIndex) {
						System.out.println("currentIndex:" + currentIndex);
					}
					
				});
				
				srcollLayout.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {
					@Override
					public void onScreenChange(int currentIndex) {
						System.out.println("currentIndex2:" + currentIndex);
						// Shows the button when the reported index equals the page count, for
						// example index 1 with the single drawable.
						if(currentIndex == drawbleView.length){
							btnStart.setVisibility(View.VISIBLE);
						}
					}
				});
				
				pageControl.bindScrollViewGroup(srcollLayout);
				break;

			}
		};
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.action_gallerys);
		srcollLayout = findViewById(R.id.scrollLout_view);
		pageControl = findViewById(R.id.pageControlVIEW);
		MyHandler.sendEmptyMessage(STARTLOGADATA);
	}
	
	
	@Override
	public void finish() {
		// Setting the code before super.finish ensures the caller's onActivityResult receives 655,
		// including when the close button calls finish.
		setResult(655);
		srcollLayout.destroyDrawingCache();
		super.finish();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
