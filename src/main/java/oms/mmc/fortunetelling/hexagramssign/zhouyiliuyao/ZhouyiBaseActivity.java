/*
 * Provides the base activity for the zhouyi screens and the manager classes it plugs into the
 * shared VersionHelper. onCreate gets the static helper through getVersionHelper. That helper is
 * built on first use, and its overrides create LibZhiFuPayManager, LibOtherManager and
 * LibUiManager. The LibUiManager it returns is kept for top-bar setup. The top-left button routes
 * through onKeyDown, so it behaves like the back key, which finishes the activity. LibPayManager
 * records each paid payload as a "pay_" flag in the "payData" preferences and reads those flags to
 * pick a pay state. LibOtherManager appends a clickable tip to results that contain the
 * zhouyi_bad_gua string and opens the oms.mmc.fu.HomeActivity screen.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.versionHelper.OtherManager;
import oms.mmc.versionHelper.PayManager;
import oms.mmc.versionHelper.UiManager;
import oms.mmc.versionHelper.VersionHelper;
import oms.mmc.versionHelper.util.TextClickListener;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.zhouyiliuyao.component.LibZhiFuPayManager;

public class ZhouyiBaseActivity extends BaseMMCActivity {
	private UiManager uiManager;
	private static VersionHelper mVersionHelper;
	/**
	 * True only in the instance whose getVersionHelper call created the static helper, so only
	 * that instance clears it in onDestroy.
	 */
	private boolean mOwnsVersionHelper;
    @Override
    protected void onDestroy() {
    	if (mOwnsVersionHelper && mVersionHelper != null) {
    		mVersionHelper = null;
    	}
    	mOwnsVersionHelper = false;
    	super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// getUiManager returns null until this line has run.
		uiManager = getVersionHelper().newUiManager(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result;
    	// Back is consumed here and closes the activity; every other key goes to the base class.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();
    		result = true;
    	} else {
    		result = super.onKeyDown(keyCode, event);
    	}
    	return result;
    }
	
    @Override
    protected void setupTopTitle(TextView textview) {
    	super.setupTopTitle(textview);
		setTitle(getTitle());
    }
    
    @Override
    protected void setupTopLeftBottom(Button button) {
    	button.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
				// Builds a back key-down and passes it through onKeyDown, so the button takes the
				// same path as the hardware key, including any subclass override.
				onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
    	});
    }
    
    @Override
    protected void setupTopBarView(MMCTopBarView topbarview) {
    	getUiManager().setupTopBarView(topbarview);
    }

	
	/**
	 * Gives the button 16dp white text and no background. setBackground exists only from Jelly
	 * Bean on, so older devices use the deprecated setBackgroundDrawable to clear it.
	 */
	@SuppressLint("NewApi")
	protected void setMenuButton(Button button) {
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		button.setTextColor(Color.WHITE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			button.setBackground(null);
		} else {
			button.setBackgroundDrawable(null);
		}
	}

	public VersionHelper getVersionHelper() {
        // Lazy and static: created from the first activity that asks, then reused by later
        // activities until that activity is destroyed.
        if (mVersionHelper == null) {
            mOwnsVersionHelper = true;
            // The anonymous subclass acts as the factory: each new* call builds a fresh manager
            // bound to the activity passed in.
            mVersionHelper = new VersionHelper(this) {
                @Override
				public LibZhiFuPayManager newPayManager(Activity activity) {
					return new LibZhiFuPayManager(activity) {

						@Override
						public float[] getPrices() {
							return super.getPrices();
						}
					};
				}
				
				@Override
				public LibOtherManager newOtherManager(Activity activity) {
					return new LibOtherManager(activity);
				}
            
				@Override
				public UiManager newUiManager(Activity activity) {
					return new LibUiManager(activity);
				}
            };
        }
        return mVersionHelper;
	}

    public UiManager getUiManager() {
        return uiManager;
    }
	
    /**
     * 支付管理
     */
	public static class LibPayManager extends PayManager {

        public LibPayManager(Activity activity) {
            super(activity);
        }

		/**
		 * Maps the payload through getPosition and getPayIndex. For example, "3" with pay_3 unset
		 * gives index 1 and returns 10002. After onPaySuccessedRecord("3"), the index is -1 and it
		 * returns 10003. "2" (not a pay id) and "abc" (unparsable) also return 10003.
		 */
		@Override
		public int getPayState(String developerpayload) {
			int position = getPosition(developerpayload);
			int payIndex = getPayIndex(position);
			return payIndex == -1 ? 10003 : 10002;
		}

		@Override
		public void onPaySuccessedRecord(String developerpayload) {
			// Writes the flag that getPayIndex reads back, so payload "3" becomes key "pay_3".
			// commit() writes synchronously, so a pay-state check right after sees it.
			SharedPreferences sp = getActivity().getSharedPreferences("payData", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("pay_" + developerpayload, true);
			editor.commit();
		}

		@Override
		public void onPaySuccessed(String developerpayload) {
			super.onPaySuccessed(developerpayload);
		}

        /**
         * Filled from getPayIds at construction; getPayIndex scans it in order.
         */
        private int[] payIds = getPayIds();

        /**
         * A null or non-numeric payload makes parseInt throw; the exception is caught and -1 is
         * returned, which matches no pay id.
         */
        public int getPosition(String developerpayload) {
            int position = -1;
            try {
                position = Integer.parseInt(developerpayload);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return position;
        }

        public int[] getPayIds() {
            return new int[] { 1, 3, 4, 6, 7, 11, 12, 16, 17, 19, 20, 23, 24, };
        }

        /**
         * Returns the index of position in payIds only while its flag is unset. For example,
         * position 6 unpaid gives 3; once paid, or for a position not in the list, it gives -1.
         */
        protected int getPayIndex(int position) {
            //1,3,4,6,7,11,12,16,17,19,20,23,24
            SharedPreferences sp = getActivity().getSharedPreferences("payData",Context.MODE_PRIVATE);
            int buyIndex = -1;
            for (int i = 0; i < payIds.length; i++) {
                if (position == payIds[i]) {
                    boolean boo = sp.getBoolean("pay_"+payIds[i],false);
                    if (!boo) {
                        buyIndex = i;
                        break;
                    }
                }
            }
            return buyIndex;
        }
    }
	
	public static class LibUiManager extends UiManager {

		public LibUiManager(Activity activity) {
			super(activity);
		}
		
		@Override
		protected String getShareContent() {
			StringBuilder sb = new StringBuilder();
			sb.append(getActivity().getString(R.string.zhouyi_share_content));
			String url = getActivity().getString(R.string.zhouyi_download_url);
			sb.append(String.format(url, getActivity().getPackageName()));
			return sb.toString();
		}
		

		@Override
		public void setupTopBarView(MMCTopBarView topbarview) {
			// Enables the top bar's popup menu and adds the feedback button to it.
			topbarview.setEnablePopupWindows(true);
			
			topbarview.addTopPopupWindowItem(getTopFeedbackButton(topbarview));
		}
	}
	
	public static class LibOtherManager extends OtherManager {

		public LibOtherManager(Context context) {
			super(context);
		}

        public void guideResult(SpannableStringBuilder results) {
        	fuResult(results);
        }
        
        /**
         * Does nothing unless the results text contains the zhouyi_bad_gua string. Otherwise it
         * turns the zhouyi_kaiyun_tips HTML into linked text and appends it to the caller's
         * builder in place.
         */
        protected void fuResult(SpannableStringBuilder results) {
    		String searchString = getContext().getString(R.string.zhouyi_bad_gua);// 下下签
    		if (results.toString().contains(searchString)) {
    			TextClickListener listener = new TextClickListener();
    			// The tapped URL is ignored: any link in the tip opens the same screen.
    			listener.setOnUrlClickListener(new TextClickListener.OnUrlClickListener() {
    				@Override
    				public void onUrlClick(final View textView, final String url) {
    					openFu();
    				}
    			});

    			CharSequence text = listener.configuration(Html.fromHtml(getContext().getString(R.string.zhouyi_kaiyun_tips)));
    			results.append("\n");
    			results.append(text);
    		}
        }

        protected void openFu() {
		    Intent intent = new Intent();
		    // setClassName(Context, String) takes the package from the context, so the target
		    // class is looked up in this app's package.
		    intent.setClassName(getContext(),"oms.mmc.fu.HomeActivity");
		    Bundle bund = new Bundle();
		    bund.putString("appname", getContext().getString(R.string.zhouyi_app_name));
		    intent.putExtras(bund);
            // Needed because the stored context may not be an Activity, and starting an activity
            // from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }

		/**
		 * Relabels the button and makes it open the same screen as the tip's links.
		 */
		public void guideMainButton3(Button button) {
			button.setText(R.string.zhouyi_dadefu);
			button.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View view) {
    				openFu();
    			}
    		});
		}
	}

}
