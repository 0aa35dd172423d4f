/*
 * Lists lamps for purchase in two lists: single lamps in rows of three and group lamps in rows of
 * two. Each list is loaded from the server, and cached replies are handled like fresh ones. The
 * "data" argument can open a detail screen once: a plain id opens the single-lamp detail, while a
 * value containing "###" is matched against group pack ids. Each single-lamp reply also starts a
 * coupon request for a logged-in user. That request shows the first coupon whose first module
 * scope code contains "0707" and keeps it in the static couponModel.
 */
package oms.mmc.liba_md.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.endpoints2.ApiConfig;
import app.http.callback.JsonCallback;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.lamp.BuyLampAdapter;
import app.lamp.GroupLampAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.ParsedResponseCallback;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;

import app.login.MsgHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.SuperGroupLampDetailActivity;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;
import com.talvavan.mingdeng.model.GroupLampList;
import com.talvavan.mingdeng.model.GroupLampModel;
import com.talvavan.mingdeng.model.LampModel;
import oms.mmc.liba_md.util.EventTracker;
import oms.mmc.liba_md.util.LampRequests;
import oms.mmc.liba_md.util.TextTransformer;
import oms.mmc.liba_md.view.CouponItemView;
import oms.mmc.util.AppUtil;

import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;

public class BuyFragment extends Fragment {
    public View rootView;
    /**
     * Copied from the "data" argument in initView; null when no arguments were set.
     */
    public String argData;
    /**
     * Static, so it is shared by every instance and outlives the fragment. It is only written when
     * a matching coupon is found and is not cleared when none match.
     */
    public static CouponModel couponModel;
    
    /**
     * Stores sourceData under "data" in the arguments, so it is still there when the fragment is
     * recreated.
     */
    public static BuyFragment getInstance(String sourceData) {
        BuyFragment mFragment = new BuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", sourceData);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Replaced on each reply, then reversed, filtered and padded in place by groupLampsInRows.
     */
    public List<LampModel> lampList = new ArrayList<>();
    /**
     * Shared by both list callbacks, so at most one detail screen is opened per fragment instance,
     * whichever reply matches first.
     */
    public boolean autoOpened = false;

    /**
     * Needs rootView, so it is called only after inflation in onCreateView. Both requests are
     * started together and finish in any order.
     */
    private void initView(){
        if(getArguments()!=null){
            argData = getArguments().getString("data");
        }
        RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView groupRv = rootView.findViewById(R.id.groupRv);
        groupRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        LampRequests.getLampList(new StringCallback() {
            @Override
            public void onCacheSuccess(ApiResponse<String> response) {
                // Forwarding the cached reply to onSuccess means a cached reply and a fresh one
                // can both render; each replaces the adapter.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (AppUtil.isFinishing(getActivity())) return;
                // Runs on every reply, cached or fresh, and before parsing, so coupons are
                // requested even when the lamp body fails to parse.
                loadCoupon();
                try {
                    // The raw body goes through TextTransformer before JSON parsing; the lamp
                    // array is read from "content".
                    String sb = TextTransformer.transform(response.body());
                    JSONObject jsonObject = new JSONObject(sb);
                    String data = jsonObject.getString("content");
                    Gson gson = new Gson();
                    lampList = (List<LampModel>) gson.fromJson(data, new TypeToken<List<LampModel>>() {
                    }.getType());
                    // The server's order is reversed before filtering, so the last lamp returned
                    // becomes the first cell.
                    Collections.reverse(lampList);
                    List<List<LampModel>> sourceList = groupLampsInRows(lampList);

                    BaseItemAdapter baseItemAdapter = new BuyLampAdapter();
                    baseItemAdapter.upData(sourceList, false);
                    recycleView.setAdapter(baseItemAdapter);
                    // An argument without "###" is a single lamp id. autoOpened stops a second
                    // reply from reopening the detail screen.
                    if(!TextUtils.isEmpty(argData) && !autoOpened && !argData.contains("###")) {
                        autoOpened = true;
                        SuperLampDetailActivity.Companion.startActivity(getActivity(), argData, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LampRequests.getGroupLampList(new JsonCallback<List<GroupLampModel>>(){
            @Override
            public void onCacheSuccess(ApiResponse<List<GroupLampModel>> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(ApiResponse<List<GroupLampModel>> response) {
                // Group names are transformed one by one here, unlike the single list, whose whole
                // body is transformed at once.
                if (AppUtil.isFinishing(getActivity())) return;
                try{
                    List<GroupLampModel> groupModels = response.body();
                    if(groupModels != null && groupModels.size() > 0) {
                        for (GroupLampModel model : groupModels) {
                            model.setName(TextTransformer.transform(model.getName()));
                        }
                        // An odd count gets an empty model so the list pairs up evenly. For
                        // example, 5 groups become 6 and then 3 rows, the last with an empty
                        // second cell. This adds to the reply's own list.
                        if(groupModels.size() % 2 == 1) {
                            GroupLampModel emptyModel = new GroupLampModel();
                            groupModels.add(emptyModel);
                        }
                        List<GroupLampList> dealList = new ArrayList<>();
                        // Entries 2i and 2i+1 form row i.
                        for(int i = 0;i < groupModels.size()/2;i ++) {
                            GroupLampList item = new GroupLampList();
                            item.setGroupLamp1(groupModels.get(i*2));
                            item.setGroupLamp2(groupModels.get(i*2 + 1));
                            dealList.add(item);
                        }

                        BaseItemAdapter baseItemAdapter = new GroupLampAdapter();
                        baseItemAdapter.upData(dealList, false);
                        groupRv.setAdapter(baseItemAdapter);

                        if(!TextUtils.isEmpty(argData) && !autoOpened && argData.contains("###")) {
                            // The pack id is the second piece after splitting on "###", so
                            // "a###42" looks for pack id "42". The first match opens the group
                            // detail; with no match autoOpened stays false.
                            String packId = argData.split("###")[1];
                            for (int i = 0;i < groupModels.size();i ++) {
                                if(!TextUtils.isEmpty(groupModels.get(i).getPack_id()) && groupModels.get(i).getPack_id().equals(packId)) {
                                    autoOpened = true;
                                    SuperGroupLampDetailActivity.Companion.startActivity(getActivity(), groupModels.get(i).getPack_id());
                                    break;
                                }
                            }
                        }
                    }
                }catch (Exception e){
                }
            }

        });
    }

    /**
     * Returns early when no user is logged in or the user center id is empty. The fixed "4", the
     * blank strings and the app id are passed through as the request's filters.
     */
    private void loadCoupon() {
        if(!MsgHandler.getMsgHandler().isLogin())
            return;
        String userCenterId = MsgHandler.getMsgHandler().getUserInFo().getUserCenterId();
        if (TextUtils.isEmpty(userCenterId)) {
            return;
        }

        final Type type = new TypeToken<List<CouponModel>>() {
        }.getType();
        PayRequest.<List<CouponModel>>getCouponReq(getActivity(),
                "",
                userCenterId,
                "4",
                "",
                "",
                "",
                ApiConfig.APP_ID)
                .execute(new ParsedResponseCallback<List<CouponModel>>(type) {
                    @Override
                    public void onError(ApiResponse<List<CouponModel>> response) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<List<CouponModel>> response) {
                        if(PayManager2.isFinishing(getActivity())) return;

                        CouponItemView couponItemView = rootView.findViewById(R.id.couponView);

                        // An empty coupon list hides the coupon view.
                        if(response.body().size() == 0) {
                            couponItemView.setVisibility(View.GONE);
                            return;
                        }

                        // Scans coupons in order. A coupon with no module scopes, or whose first
                        // scope code lacks "0707", hides the view and moves on. The first match
                        // shows the view, is stored and ends the loop. For example, [A with no
                        // scopes, B with a code containing "0707"] hides the view, then shows it
                        // with B.
                        for(int i = 0;i < response.body().size();i ++) {
                            if(response.body().get(i).getModuleScopes().size() > 0 && response.body().get(i).getModuleScopes().get(0).getModuleCode().contains("0707")) {
                                couponItemView.setVisibility(View.VISIBLE);
                                couponModel = response.body().get(i);
                                couponItemView.setData(getActivity(), response.body().get(i), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Tapping the coupon only logs an event and shows a toast.
                                        EventTracker.onEvent("明灯_首页_免费明灯使用：v1024_qfmd_sy_free");
                                        SuperViewExtKt.showToastExt(getString(R.string.lj_md_click_md_coupon), false);
                                    }
                                });
                                break;
                            }else {
                                couponItemView.setVisibility(View.GONE);
                                continue;
                            }
                        }
                    }
                });
    }

    /**
     * Removes, from the list passed in, lamps with is_show 0 and lamps whose positive end_time, in
     * Unix seconds, is now or past; an end_time of 0 never expires. It then pads the list to a
     * multiple of three and cuts it into rows.
     */
    public final List<List<LampModel>> groupLampsInRows(List<LampModel> sourceList) {
        Iterator<LampModel> iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            LampModel lampModel = iterator.next();
            if (lampModel.getIs_show() == 0 || (lampModel.getEnd_time() > 0 && lampModel.getEnd_time() - System.currentTimeMillis()/1000 <= 0)) {
                iterator.remove();
            }
        }

        // A remainder of 1 adds the same empty model twice, and a remainder of 2 adds one. For
        // example, 7 lamps become 9, giving 3 rows.
        if (sourceList.size() % 3 == 1) {
            LampModel tempModel = new LampModel();
            sourceList.add(tempModel);
            sourceList.add(tempModel);
        }else if (sourceList.size() % 3 == 2) {
            LampModel tempModel = new LampModel();
            sourceList.add(tempModel);
        }

        List<List<LampModel>> result = new ArrayList<>();
        List<LampModel> rowList = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            rowList.add(sourceList.get(i));
            // A row is closed after every third entry. The padding means no partial row is left,
            // and an empty list yields no rows.
            if (i % 3 == 2) {
                result.add(rowList);
                rowList = new ArrayList<>();
            }
        }
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set before initView runs, because both request callbacks look up views
        // through it.
        rootView = inflater.inflate(R.layout.md_buy_fragment, container, false);
        initView();
        return rootView;
    }
}
