/*
 * Shows the payment-success screen for a purchased item: its thumbnail, a tip built from the
 * service id, and a horizontal row of recommended goods. onCreate reads the item and service id
 * from the intent, then initView builds the views and adapter before initData requests
 * recommendations, because the request callbacks use those views. onSuccess parses the JSON reply
 * into tuijianList, and onFinish either hands that list to the adapter or hides the recommendation
 * section when it is empty. Tapping a recommendation opens its detail page from the local item
 * record, and the back button, main button and image each close the screen.
 */
package com.velviria.callerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.core.CbgNavigator;
import app.core.GoodsApi;
import app.core.ViewUtils;
import app.db.ShengPinDao;
import app.goods.RecommendGoodsAdapter;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinTuiJian;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import app.activity3.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.response.CbgResponse;
import app.data.response.CbgResponseParser;

/**
 * 支付结果页面
 */
public class CbgPayResultActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Thumbnail of the purchased item; tapping it closes the screen.
     */
    public ImageView spImage;
    public TextView topTitle;
    public TextView tipTv;
    public Button lookAtBtn;
    /**
     * Purchased item passed in under the "shengpinbaseinfo" extra; initView and initData both read
     * it, so it must be present.
     */
    public ShengPinBaseInfo baseInfo;
    public String serviceId;

    public RecyclerView tuijianRv;
    public RecommendGoodsAdapter adapter;
    /**
     * Recommended goods filled by the request's onSuccess; stays null if no successful reply was
     * parsed.
     */
    public List<ShengPinTuiJian> tuijianList;
	public TextView tuijianTipTv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbg_pay_success_activity);
        // Runs right after setContentView so that R.id.fl_content already exists when it is looked
        // up.
        adjustTranslucentPadding();
        Intent intent = getIntent();
        serviceId = intent.getStringExtra("serviceid");
        baseInfo = (ShengPinBaseInfo)intent.getSerializableExtra("shengpinbaseinfo");
        initView();
        initData();
        // The success dialog appears only when a click handler has been registered with AppConfig;
        // otherwise nothing extra is shown.
        if(AppConfig.getInstance(getActivity()).getCalleRelClick() != null){
            AppConfig.getInstance(getActivity()).getCalleRelClick().showSuccessDialog((FragmentActivity)getActivity());
        }
    }

    /**
     * Adds top padding only for tall status bars: with a height of 72 px the content is pushed
     * down 67 px, while at 65 px or less no padding is set.
     */
    private void adjustTranslucentPadding() {
        int headerHeight = ViewUtils.getStatusBarHeight(this);
		if(headerHeight > 65){
			View rootView = findViewById(R.id.fl_content);
			headerHeight = headerHeight-5;
			rootView.setPadding(0, headerHeight, 0, 0);
		}
	}

	private void initData() {
        final GoodsApi api = GoodsApi.getInstance(this);
        // Asks for goods recommended for the purchased item's goods id; the list is rebuilt on
        // every successful reply.
        api.getTuiJianShengPin("recommend", baseInfo.getGoods_id(), new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // A null list (no successful parse) and an empty list both hide the title and the
                // row, so the screen never shows an empty recommendation area.
                if(tuijianList == null || tuijianList.size() == 0){
                    tuijianTipTv.setVisibility(View.GONE);
                    tuijianRv.setVisibility(View.GONE);
                }else{
                    adapter.setShengPinTuiJianData(tuijianList);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> responseInfo) {
                String bodyStr = responseInfo.body();
                // The body is checked through the parsed success flag; on failure tuijianList is
                // left unchanged and onFinish decides visibility from it.
                CbgResponse cbgRes = CbgResponseParser.convert(bodyStr);
                if(cbgRes.isSuccess()){
                    String content = cbgRes.getContent();
                    try {
                        JSONObject json = new JSONObject(content);
                        JSONArray array = json.optJSONArray("recommend_goods");
                        // If "recommend_goods" is missing, optJSONArray returns null and the list
                        // is left empty.
                        int len = array == null ? 0 : array.length();
                        tuijianList = new ArrayList<ShengPinTuiJian>();
                        for(int i=0; i<len; i++){
                            JSONObject sp = array.optJSONObject(i);
                            ShengPinTuiJian tuijian = new ShengPinTuiJian();
                            // optInt and optString give 0 and an empty string when a key is
                            // missing, so incomplete entries still become list items.
                            int goodsId = sp.optInt("goods_id");
                            String goodsName = sp.optString("goods_name");
                            String goodsThumpPic = sp.optString("goods_thump_pic");
                            tuijian.setGoods_id(goodsId);
                            tuijian.setGoods_name(goodsName);
                            tuijian.setGoods_thump_pic(goodsThumpPic);
                            tuijianList.add(tuijian);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    private void initView() {
        findViewById(R.id.cbg_back_btn).setOnClickListener(this);
        topTitle = findViewById(R.id.cbg_top_title);
        topTitle.setText(R.string.cbg_pay_success);

        spImage = findViewById(R.id.cbg_result_sp_img);
        spImage.setOnClickListener(this);
        ImageLoader2.getInstance().loadUrlImage(this, baseInfo.getGoods_thump_pic(), spImage,R.drawable.cbg_sp_detail_default);
        tipTv = findViewById(R.id.cbg_result_tip_tv);
        // Concatenating with an empty string passes serviceId as text into the format; a missing
        // extra would show as the text null.
        String tipStr = String.format(getString(R.string.cbg_pay_success_expire_day), serviceId + "");
        tipTv.setText(tipStr);
        lookAtBtn = findViewById(R.id.cbg_result_lookat_btn);
        lookAtBtn.setOnClickListener(this);
        tuijianRv = findViewById(R.id.cbg_tuijian_shengpin_rv);
        tuijianTipTv = findViewById(R.id.cbg_result_tuijian_tip_tv);
        adapter = new RecommendGoodsAdapter(this);
        // Horizontal, not reversed, so recommendations scroll sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        tuijianRv.setLayoutManager(layoutManager);
        tuijianRv.setAdapter(adapter);
        adapter.setOnTuiJianItemClickListener(new RecommendGoodsAdapter.OnRecommendItemClickListener() {
            @Override
            public void onItemClick(ShengPinTuiJian spTuijian) {

                int id = spTuijian.getGoods_id();
                // The tapped item carries only id, name and picture, so the full record is loaded
                // from the local database by goods id before navigating.
                ShengPinBaseInfo shengPinBaseInfo = ShengPinDao.getInstance(getActivity()).findShengPinByGoodsId(id);
                CbgNavigator.goToShengPinDetail(getActivity(), shengPinBaseInfo);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.cbg_back_btn){
            finish();
        }else if(view.getId() == R.id.cbg_result_lookat_btn){
            finish();
        }else if(view.getId() == R.id.cbg_result_sp_img){
            finish();
        }
    }
}
