/*
 * Entry screen for the user's prayers. It shows WishUnfinishedFragment in a container and, while a
 * stored preference flag is still true, a full-screen guide dialog. The flag is cleared when the
 * guide is dismissed, so the guide normally appears once. Activity results are forwarded to every
 * fragment, and back navigation goes through QifuNavigator.onRefreshMark.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.fortunetelling.pray.qifutai.fragment.WishUnfinishedFragment;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.dramevex.plug.R;

public class QifuProgressActivity extends BaseActivity {
    public static final int CLICK_A_GOD = 100;
    /**
     * This holds the same text, "userGodId", that MyWishActivity reads as its intent extra.
     */
    public final static String GOD_ID = "userGodId";

    public final String yindaoKey = "SHOW_PROGRESS_YINDAO_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTagUtils.onEvent("进入我的祈福：v1024_myqifu_enter");

        initView();
    }


    private void initView() {
        setContentView(R.layout.qifu_activity_progress);
        // The flag defaults to true, so the guide appears until it has been stored as false.
        boolean isfocu = (boolean) PreferenceUtils.get(getActivity(),
                yindaoKey, true);
        if (isfocu) {
            showYindaoDialog();
        }
        // 跳转到请愿的界面
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.qifu_contain_praywish_ft, new WishUnfinishedFragment()).commit();
        View top = findViewById(R.id.oms_mmc_top_shadowview);
        top.setVisibility(View.GONE);
    }

    @Override
    public void setupLeftButton(Button btn) {
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                QifuProgressActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void setupTitle(TextView title) {
        title.setText(R.string.qifu_praywish_title);
    }

    /**
     * 显示引导界面
     */
    public final void showYindaoDialog(){
        final FullScreenDialog dialog = new FullScreenDialog(this,R.style.qifu_yindao);
        dialog.setContentView(R.layout.qifu_progress_yindao);
        // Outside taps do not close the guide; the close image does. The dismiss listener below
        // handles whatever way the guide closes.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ImageView guanbi = dialog.findViewById(R.id.iv_btn);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The flag is written on dismiss rather than on show, so a guide that is never dismissed
        // shows again the next time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                PreferenceUtils.put(getActivity(), yindaoKey, false);
                EventTagUtils.onEvent("我的祈福_引导图：v1024_myqifu_yindaotu");
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike MyWishActivity, this forwards every request and result code. It checks the list
        // for null and for emptiness first.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (null != list && list.size() > 0) {
            // fragment的listview item在二级列表界面对fragment发起startActivityForResult后，无法接收到回调（因为没有fragment的弱引用了）
            // 这里手动进行传递
            for (Fragment fragment : list) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    @Override
    public void onBackPressed() {
        QifuNavigator.onRefreshMark(QifuProgressActivity.this);
    }
}
