/*
 * Base screen without a title or top bar: onCreate makes the status bar translucent, turns both
 * off, then hands over to the subclass's initDatas.
 */
package app.activity2;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import ui.base.BaseBarActivity;

// 功能： 沉浸式状态栏
public abstract class FullScreenActivity extends BaseBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestTopView(false);
        initDatas();
    }


    public abstract void initDatas();
}
