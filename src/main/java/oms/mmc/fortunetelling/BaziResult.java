/*
 * Shows one fortune result: it splits the text passed by Bazi on '#' into four sections, fills six
 * text views together with the sex and date lines, and joins all of them into share_str. It then
 * sets up the result button group through ShowView, with plugin and share details in a Bundle. The
 * back key and a malformed result both return to Bazi, and showShares() reuses share_str for a
 * share dialog.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

public class BaziResult extends ThemeControlActivity {

    Intent in;
    Bundle dl;
    private TextView xingbie, gongli, qianzao, dayun, xingge, mingzao;
    private String share_str;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bazi_jieguo);
        in = getIntent();
        // 获取传过来的值
        dl = in.getExtras();
        String result = dl.getString("show_comment");
        // Requires the "show_comment" extra; it needs at least four '#'-separated parts, and fewer
        // parts make s[1] to s[3] throw inside the try below.
        String[] s = result.split("#");
        xingbie = findViewById(R.id.xingbie);
        gongli = findViewById(R.id.gongli);
        qianzao = findViewById(R.id.qianzao);
        dayun = findViewById(R.id.dayun);
        xingge = findViewById(R.id.xingge);
        mingzao = findViewById(R.id.mingzao);

        String xingbie_srt = dl.getString("xingbie");
        String gongli_str = dl.getString("gongli");

        xingbie.setText(xingbie_srt);
        gongli.setText(gongli_str);
        try {
            qianzao.setText(s[0]);
            dayun.setText(s[1]);
            xingge.setText(s[2]);
            mingzao.setText(s[3]);

            // Lays out sex, date, the first two sections, then the labelled character and summary
            // sections.
            share_str = xingbie_srt + "\n" + gongli_str + "\n" + s[0] + "\n" + s[1] + "\n"
                    + "性格分析:" + "\n" + s[2] + "命造簡批:" + "\n" + s[3];
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(BaziResult.this, R.string.array_index_error,
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, Bazi.class);
            startActivity(intent);
            finish();


        }

        Bundle bundle = new Bundle();
        ShowView sw = new ShowView(this);


        // 拼接app名称
        String strEmailSubject = getResources().getString(R.string.my)
                + getResources().getString(R.string.bazi_app_name);

        // 插件名称
        bundle.putString("pluginName", getResources().getString(R.string.bazi_app_name));
        // 包名
        bundle.putString("packageName", "oms.mmc.fortunetelling.fate.bazicesuan");
        // 分享内容
        bundle.putString("weiboText", share_str);
        // 分享标题
        bundle.putString("shareTitle", strEmailSubject);
        bundle.putString("goinfo", "10");
        bundle.putString("gotoweb", "1");
        // app的分类
        bundle.putString("sort", "ml");
        // 分类编号
        bundle.putInt("SortID", 5);
        // 加载结果页按钮组
        ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
        // 添加资讯列表按钮
        bvm.addInfoListButton();

    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a new Bazi screen and finishes this one, and the event still goes to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent in = new Intent(this, Bazi.class);
            startActivity(in);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Opens the share dialog with a fixed title and the text built in onCreate.
     */
    public void showShares() {

        String strEmailSubject = "我的八字信息";
        Bundle mbundle = new Bundle();
        mbundle.putString("shareTitle", strEmailSubject);
        mbundle.putString("weiboText", share_str);
        ShareService.showShare(this, mbundle);
    }
}
