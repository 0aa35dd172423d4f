/*
 * Shows one study text chosen by a group and a child position passed in the intent, with the
 * intent's title in the top bar. initView maps groups 0 to 3 to four string array resources and
 * shows the child's entry. A missing position or any other group finishes the activity at once. A
 * true boolean extra named full makes the window full screen before the layout is set.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.util.PopupWindowsUtil;
import oms.mmc.widget.MMCTopBarView;

/**
 * 学堂详细信息界面<br>
 * 1.该类为自定义的应用界面<br>
 * 2.传入的intent要求：<br>
 *   #DETAIL_GROUP_POSITION#,#DETAIL_CHILD_POSITION#,#DETAIL_TITLE#<br>
 *   组的位置和子项的位置，以及详细界面的标题<br>
 *   逻辑为根据传入进来的组的位置以及子项的位置确定需要显示的内容<br>
 */
public class XueTangDetailActivity extends BaseMMCActivity {

    public static final String DETAIL_GROUP_POSITION = "group_position";
    public static final String DETAIL_CHILD_POSITION = "child_position";
    public static final String DETAIL_TITLE          = "detail_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra defaults to false, so the window keeps its status bar unless the caller asks
        // otherwise.
        if(getIntent().getBooleanExtra("full",false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // 设置内容视图
        setContentView(R.layout.elrevan_plug_activity_mingpan_dashi);

        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        int group_position = getIntent().getIntExtra(DETAIL_GROUP_POSITION,-1);
        int child_position = getIntent().getIntExtra(DETAIL_CHILD_POSITION,-1);

        // -1 is the default for an absent extra, so either position missing ends the screen
        // without showing anything.
        if(group_position == -1 || child_position == -1) {
            finish();
        } else {

            String[] groupArray;
            // For example, group 1 with child 3 shows the fourth entry of the zhuxing detail
            // array.
            switch (group_position) {
                case 0:
                    groupArray = getResources().getStringArray(R.array.elrevan_plug_base_detail);
                    break;
                case 1:
                    groupArray = getResources().getStringArray(R.array.elrevan_plug_zhuxing_detail);
                    break;
                case 2:
                    groupArray = getResources().getStringArray(R.array.elrevan_plug_fuxing_detail);
                    break;
                case 3:
                    groupArray = getResources().getStringArray(R.array.elrevan_plug_yixing_detail);
                    break;
                default:
                    finish();
                    return;
            }

            // The layout's background image is hidden so only the detail text shows.
            findViewById(R.id.dashi_bg_img).setVisibility(View.GONE);
            TextView infoDataText = findViewById(R.id.analysis_info_data_txt);
            infoDataText.setText(groupArray[child_position]);
        }
    }

    @Override
    protected void setupTopTitle(TextView textview) {
        // The title comes straight from the DETAIL_TITLE extra and is null when the caller did not
        // supply it.
        textview.setText(getIntent().getStringExtra(DETAIL_TITLE));
    }

    @Override
    protected void setupTopBarView(MMCTopBarView topbarview) {
        topbarview.setLayout(R.layout.elrevan_plug_top_view);
        PopupWindowsUtil.setupTopBarPopupWindows(this,topbarview);
    }
}
