/*
 * Hosts the memorial hall screen. It reads a wish name and id from the launching intent, sets up
 * the top bar and the bottom buttons, and attaches a ZalroRenMianHuaiFragment to the content frame
 * with a ZalroRenPresenterImpl bound to it. The fragment shows and hides the bottom tabs through
 * the AnimStart and AnimEnd callbacks. The bottom buttons open the offering package screen for a
 * result, the message screen, or a web page whose address comes from online settings. Activity
 * results are passed on to the attached fragments.
 */
package oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.endpoints2.UmengEventIds;
import zalroren.ZalroRenDataManager;
import zalroren.ZalroRenDbHelper;
import oms.mmc.centerservice.manage.SuperOnlineManage;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping.ZalroRenTaoCanActivity;
import oms.mmc.fortunetelling.jibai.activity.zalroren_qingsu.ZalroRenQingSuActivity;
import oms.mmc.dramevex.plug.R;
import fortune.zalroren.ZalroRenPresenterImpl;
import zalroren.util.FragmentUtils;

/**
 * 缅怀厅
 */
public class ZalroRenMianHuaiActivity extends FragmentActivity implements View.OnClickListener, ZalroRenMianHuaiFragment.FragmentInteractionListener {

    public ImageView topLeftIcon;
    public TextView topRightText;
    public TextView titleText;
    public Button gongPingButton;
    public Button qingSuButton;
    public Button faShiButton;
    /**
     * Both values come from the launching intent and are forwarded unchanged to the fragment and
     * to the screens opened from the bottom buttons; missId is 0 when the extra is missing.
     */
    public String wishName;
    public int missId;
    public LinearLayout bottomTabLayout;
    /**
     * Created in setupFragment on every onCreate, including after recreation, with the fragment
     * passed in as its view.
     */
    public ZalroRenPresenterImpl presenter;

    /**
     * Hides the bottom tabs while the fragment animates; INVISIBLE rather than GONE keeps their
     * space, so the content above does not shift, and AnimEnd shows them again.
     */
    @Override
    public void AnimStart() {
        bottomTabLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void AnimEnd() {
        bottomTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, UmengEventIds.ZALROREN_MIANHUAI_ENTRY);
        setContentView(R.layout.zalroren_mianhuai_activity);
        final Intent intent = getIntent();
        wishName = intent.getStringExtra("wish_name");
        missId = intent.getIntExtra("missid", 0);
        // initView runs before setupFragment, so bottomTabLayout is already assigned before the
        // fragment can call AnimStart or AnimEnd.
        initView();
        setupFragment();
    }

    private void setupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ZalroRenMianHuaiFragment fragment = (ZalroRenMianHuaiFragment) fragmentManager.findFragmentById(R.id.siniantang_contentFrame);
        // After recreation the fragment manager restores the earlier fragment into the frame, so a
        // new one is created and added only when none is found; otherwise two fragments would end
        // up in the same container.
        if (fragment == null) {
            fragment = ZalroRenMianHuaiFragment.newInstance(wishName, missId);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.siniantang_contentFrame);
        }
        ZalroRenDataManager manager = ZalroRenDataManager.getInstance(DrameVexApi.getInstance(), ZalroRenDbHelper.getInstance());
        presenter = new ZalroRenPresenterImpl(manager, fragment, missId);
    }

    private void initView() {
        bottomTabLayout = findViewById(R.id.zalroren_mianhuai_bottom_tab_lly);
        topLeftIcon = findViewById(R.id.main_top_left);
        topRightText = findViewById(R.id.main_top_right);
        titleText = findViewById(R.id.main_top_title);
        gongPingButton = findViewById(R.id.zalroren_mianhuai_gongping);
        qingSuButton = findViewById(R.id.zalroren_mianhuai_qingshu);
        faShiButton = findViewById(R.id.zalroren_mianhuai_fashi);
        topLeftIcon.setOnClickListener(this);
        gongPingButton.setOnClickListener(this);
        qingSuButton.setOnClickListener(this);
        faShiButton.setOnClickListener(this);
        titleText.setText(R.string.zalroren_mianhuai_hall);
        topRightText.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        // Each fragment the manager holds receives the result, so the fragment can react to
        // request code 100 from the offering button.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by identity against the stored fields.
        if (view == gongPingButton) {
            Intent intent = new Intent(this, ZalroRenTaoCanActivity.class);
            intent.putExtra("wish_name", wishName);
            intent.putExtra("missid", missId);
            // Started for a result with request code 100, which returns through onActivityResult
            // to the fragments; the message screen below is started without a result.
            startActivityForResult(intent, 100);
        } else if (view == qingSuButton) {
            Intent intent = new Intent(this, ZalroRenQingSuActivity.class);
            intent.putExtra("wish_name", wishName);
            intent.putExtra("missid", missId);
            startActivity(intent);
        } else if (view == faShiButton) {
            MobclickAgent.onEvent(this, UmengEventIds.ZALROREN_MIANHUAI_FASHI);
            // The online setting "lj_online_zalroren_fashi_url" takes precedence, and the built-in
            // address is used only when no value is configured.
            String url = SuperOnlineManage.INSTANCE.getString("lj_online_zalroren_fashi_url", "https://app.fortune.example/newyearoffline/index?tab=0&channel=appzxcs_az_2000");
            SuperIntentManage.INSTANCE.openUrl(this, url);
        }
    }

}
