/*
 * Collects text for a wish identified by the wishId, godId and usergodId intent extras and sends
 * it with RequestHuanYuan when the right title button is tapped. A successful parsed response
 * broadcasts a wish change and sets result SUCCESS_CODE with the three ids. It then calls
 * QifutaiDbUtil.deleteWishById and finishes. A failed response or a request error only shows a
 * toast and keeps the screen open.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import wishbase.BaseWishActivity;
import app.dramevex.BroadcastUtils;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.LogUtil;
import net.sydalor.ApiResult;
import data.model.BaseData;

/**
 * 还愿
 */
public class HuanYuanAtivity extends BaseWishActivity {

    /**
     * Set only when a user is logged in; it stays null otherwise.
     */
    public String userId;
    public int wishId = 0;
    /**
     * The intent default is 1, not 0, so a missing godId extra becomes 1.
     */
    public int godId = 0;
    public EditText editText;
    public DrameVexApi httpManager;
    public TalvavanUserInFo userInfo;
    /**
     * Not sent in the request; it is only passed back in the result intent on success.
     */
    public long userGodId = 0;

    /**
     * Result code set on success; the caller receives it with the wishId, godId and usergodId
     * extras.
     */
    public static final int SUCCESS_CODE = 100;

    @Override
    public void initLeftButton(Button btnLeft) {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_qifutai_huanyuan_main);
        wishId = getIntent().getIntExtra("wishId", 0);
        godId = getIntent().getIntExtra("godId", 1);
        userGodId = getIntent().getLongExtra("usergodId", 0);

        BaseLingJiApplication baseDrameVexApplication = (BaseLingJiApplication) getApplication();

        userInfo = MsgHandler.getMsgHandler().getUserInFo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }

        initView();
        initData();

    }

    private void initData() {
        httpManager = DrameVexApi.getInstance();
    }


    private void initView() {
        editText = findViewById(R.id.huanyuan_content_edittext);
    }

    @Override
    public void initRightButton(Button btnRight) {
        btnRight.setVisibility(Button.VISIBLE);
        btnRight.setTextSize(16);
        btnRight.setTextColor(Color.parseColor("#D2A871"));
        btnRight.getPaint().setFakeBoldText(true);
        btnRight.setText(R.string.qifu_xuyuan_text14); //还愿
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///还愿
                String content = editText.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only text is sent.
                if ("".equals(content)) {
                    Toast.makeText(getActivity(), R.string.qifu_huanyuan_tip, Toast.LENGTH_LONG).show();
                } else {
                    // godId is sent as a string in both of the first two parameters, followed by
                    // wishId and the text.
                    httpManager.RequestHuanYuan(godId + "", godId + "", wishId, content, new HuanYuanCallback());
                }

            }
        });
    }

    @Override
    public void initTitle(TextView tvTitle) {
        tvTitle.setText(R.string.qifu_xuyuan_text13);
    }


    public class HuanYuanCallback extends StringHttpCallback {

        @Override
        public void onSuccess(String response) {
            // Success is decided by the parsed BaseData, not by the HTTP callback alone.
            BaseData parser = HttpResponseParser.convert(response);
            if (parser.isSuccess()) {
                // This confirmation toast appears only in debug builds.
                if (LogUtil.Debug) {
                    Toast.makeText(HuanYuanAtivity.this.getActivity(), R.string.qifu_day_dialog_text11, Toast.LENGTH_LONG).show();
                }
                BroadcastUtils.sendQiFuWishChangeBroadcast(HuanYuanAtivity.this.getActivity(), wishId, godId, true);
                // Reuses the launching intent as result data, overwriting its three id extras with
                // the current values.
                Intent intent = getIntent();
                intent.putExtra("wishId", wishId);
                intent.putExtra("godId", godId);
                intent.putExtra("usergodId", userGodId);
                HuanYuanAtivity.this.setResult(SUCCESS_CODE, intent);

                // The local record is removed after the result is set and before finish.
                QifutaiDbUtil.deleteWishById(wishId);
                finish();

            } else {
                Toast.makeText(HuanYuanAtivity.this.getActivity(), R.string.dramevex_netword_unusual, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(ApiResult response) {
            // Request errors show the message carried in ApiResult; the screen stays open so the
            // user can retry.
            Toast.makeText(HuanYuanAtivity.this.getActivity(), response.msg, Toast.LENGTH_LONG).show();
        }
    }
}
