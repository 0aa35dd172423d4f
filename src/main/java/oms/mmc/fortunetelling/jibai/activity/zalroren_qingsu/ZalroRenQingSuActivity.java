/*
 * Shows the list of entries for one wish. onCreate reads "wish_name" and "missid" from the
 * launching intent, titles the top bar with the name, then places a ZalroRenQingSuFragment in the
 * content frame and builds a presenter from the shared data manager and that fragment. The extras
 * must be read before initView and initFragmentAndPresenter, because both use wishName and missId.
 * Activity results are passed on to the fragment.
 */
package oms.mmc.fortunetelling.jibai.activity.zalroren_qingsu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import app.endpoints2.UmengEventIds;
import app.activity3.BaseActivity;
import zalroren.ZalroRenDataManager;
import zalroren.ZalroRenDbHelper;
import zalroren.presenter.ZalroRenQingSuPresenterImpl;
import zalroren.util.FragmentUtils;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.dramevex.plug.R;

public class ZalroRenQingSuActivity extends BaseActivity {

    public String wishName;
    public int missId;
    public ZalroRenQingSuFragment fragment;
    public ZalroRenQingSuPresenterImpl presenter;

    private void initView() {
        // The right-hand text view only gets its label here; the fragment attaches its click
        // handler later by looking the same id up in this activity's layout.
        ImageView mTopLeftView = findViewById(R.id.main_top_left);
        TextView mTopRightView = findViewById(R.id.main_top_right);
        TextView mTopTitleView = findViewById(R.id.main_top_title);
        mTopLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTopRightView.setText(getString(R.string.zalroren_qingsu));
        // The title is prefix + wishName + suffix; with no "wish_name" extra, wishName is null and
        // Java string concatenation puts the text "null" in the middle.
        mTopTitleView.setText(getString(R.string.zalroren_qingsu_dui)+wishName+getString(R.string.zalroren_qingsu_x));
    }

    private void initFragmentAndPresenter() {
        /*创建fragment*/
        fragment = (ZalroRenQingSuFragment) getSupportFragmentManager().findFragmentById(R.id.qingshu_contentFrame);
        if (fragment == null) {
            // A fragment already in the container is reused, so after a re-creation the old
            // fragment keeps its original arguments and is not added a second time.
            fragment = ZalroRenQingSuFragment.newInstance(wishName, missId);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.qingshu_contentFrame);
        }

        /*提前presenter*/
        ZalroRenDataManager instance = ZalroRenDataManager.getInstance(DrameVexApi.getInstance(), ZalroRenDbHelper.getInstance());
        presenter = new ZalroRenQingSuPresenterImpl(instance, fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment starts its publish screen through this activity's startActivityForResult,
        // so the result lands here and must be handed on; fragment is already set by onCreate at
        // this point.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        MobclickAgent.onEvent(this, UmengEventIds.ZALROREN_QINGSU_ENTRY);
        setContentView(R.layout.zalroren_qingsu_activity);
        Intent intent = getIntent();
        wishName = intent.getStringExtra("wish_name");
        // Defaults to 0 when the extra is absent; the int is widened to long when passed to
        // newInstance.
        missId = intent.getIntExtra("missid", 0);
        initView();
        initFragmentAndPresenter();
    }

}
