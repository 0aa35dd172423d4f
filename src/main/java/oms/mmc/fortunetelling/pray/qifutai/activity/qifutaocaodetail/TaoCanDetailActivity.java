/*
 * Hosts the detail screen for one package. It reads the package name and id from the intent extras
 * that TaoCanFragment sets, shows the name as the title, places a TaoCanDetailFragment in the
 * content frame and builds a presenter for it from the shared data source.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocaodetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.core.info.AppInfo;
import oms.mmc.lib_im.activity.ActivityUtils;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuDataSource;
import oms.mmc.dramevex.plug.R;

public class TaoCanDetailActivity extends oms.mmc.fortunetelling.baselibrary.ui.activity.BaseFragmentActivity implements View.OnClickListener {

    private String taoCanName;
    private int taoCanId;

    private TaoCanDetailPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        setContentView(R.layout.dramevex_qifutai_taocandetail_activity);
        Intent intent = getIntent();
        taoCanName = intent.getStringExtra("qifutai_taocan_name");
        // A missing id extra gives 0.
        taoCanId = intent.getIntExtra("qifutai_taocan_id", 0);
        TextView topTitle = (TextView) findViewById(R.id.qifutai_taocan_top_title);
        topTitle.setText(taoCanName);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After recreation, the fragment manager has already restored the fragment, so it is
        // reused instead of being added a second time.
        TaoCanDetailFragment taocanDetailFragment = (TaoCanDetailFragment) supportFragmentManager.findFragmentById(R.id.qifutai_taocan_detail_contentFrame);
        if (taocanDetailFragment == null) {
            taocanDetailFragment = TaoCanDetailFragment.newInstance(taoCanId);
            ActivityUtils.addFragmentToActivity(supportFragmentManager, taocanDetailFragment, R.id.qifutai_taocan_detail_contentFrame);
        }

        QifuDataSource dataSource = QifuDataSource.getInstance(AppInfo.getInstance());
        // Rebuilt on every onCreate, including when the fragment was restored.
        presenter = new TaoCanDetailPresenterImpl(dataSource, taocanDetailFragment, taoCanId);
    }

    @Override
    public void onClick(View v) {

    }
}
