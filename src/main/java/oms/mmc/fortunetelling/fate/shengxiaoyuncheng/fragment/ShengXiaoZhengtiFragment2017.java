/*
 * Fills an expandable list with five text sections from a ShengXiaoData for one zodiac and year.
 * onCreate first tries a per-year cache slot (2017 or 2018), which is used only when the stored
 * zodiac id matches. On a hit, onViewCreated binds the adapter at once. On a miss, it shows the
 * parent's loading dialog and runs ShengXiaoDataTask. That task loads data and builds the adapter
 * on a background thread, then on the UI thread dismisses the dialog, sets the adapter and writes
 * the data back to the cache. shengXiaoData and expandAdapter are shared between these steps.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul.ShengXiaoData;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter.ShengXiaoExpandAdapter;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataCache;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataLoader;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view.ExpendListView;
import oms.mmc.dramevex.plug.R;

public class ShengXiaoZhengtiFragment2017 extends BaseFragment {

    /**
     * Created in onCreate. It parses the cached JSON there and serialises fresh data in
     * onPostExecute.
     */
    private Gson gson;

    //listview
    ExpendListView expandListView;

    //属相的ID
    int zodiacId;
    boolean is2017;

    //属相 的数据
    ShengXiaoData shengXiaoData ;
    /**
     * Built by bindAdapter, either on the main thread after a cache hit or inside doInBackground
     * after a load.
     */
    ShengXiaoExpandAdapter expandAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        is2017 = bundle.getBoolean("IS2017YEAR");
        zodiacId = bundle.getInt("SEHGXIAOID");
        if (gson == null) {
            gson = new Gson();

        }
        // Each year slot holds one zodiac. The stored JSON is parsed only when the stored id
        // matches this page's id. For example, a 2017 slot holding id 5 gives a page with id 3 no
        // data, so that page loads. IS2017YEAR true reads the 2017 slot; false reads the 2018
        // slot.
        if(is2017){
            int year = ShengXiaoDataCache.getZodiacId2017();
            if(zodiacId == year){
                String ssjd = ShengXiaoDataCache.getData2017();
                shengXiaoData = gson.fromJson(ssjd, ShengXiaoData.class);


                new StringBuilder("sx 获取2017年数据：  ").append(zodiacId);

            }
        }else{
            int year = ShengXiaoDataCache.getZodiacId2018();
            if(zodiacId == year){
                String ssjd = ShengXiaoDataCache.getData2018();
                shengXiaoData = gson.fromJson(ssjd, ShengXiaoData.class);
                new StringBuilder("sx 获取2018年数据：  ").append(zodiacId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sxyc_fragment_shengxiao_2017,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        expandListView = (ExpendListView) findViewById(R.id.expend_listview);
        // The header is inflated without a parent and handed to the list before any adapter is
        // set.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.sxyc_list_group_expend, null);
        expandListView.setHeaderView(headView);
        // When cached data exists, no dialog or task is started.
        if(shengXiaoData != null){
            bindAdapter();
            expandListView.setAdapter(expandAdapter);
        }else{
            ShengXiaoResultYearFragment2017 fragment2017 = (ShengXiaoResultYearFragment2017)getParentFragment();

            // The dialog is made once and kept on the parent page. It is made non-cancelable
            // whenever its inner dialog exists, so the user cannot close it before loading ends.
            if (fragment2017.loadingDialog == null) {
                fragment2017.loadingDialog = new LoadingDialog(fragment2017.getActivity());
                LoadingDialog loadingDialog = fragment2017.loadingDialog;
                if (loadingDialog.dialog != null) {
                    loadingDialog.dialog.setCancelable(false);
                    loadingDialog.dialog.setCanceledOnTouchOutside(false);
                }
            }
            if (fragment2017.loadingDialog != null) {
                fragment2017.loadingDialog.show();
            }
            // The task writes shengXiaoData and expandAdapter from its background thread.
            // onPostExecute reads them afterwards on the UI thread.
            new ShengXiaoDataTask().execute();
        }
    }

    private final class ShengXiaoDataTask extends AsyncTask{

        /**
         * The parent's loading dialog, taken while this page is still attached so onPostExecute
         * can close it even after the page or its parent is gone.
         */
        private LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = ((ShengXiaoResultYearFragment2017)getParentFragment()).loadingDialog;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // loadData always returns null, so onPostExecute gets null and the String cast passes.
            return loadData();
        }

        @Override
        protected void onPostExecute(Object aVoid) {
            super.onPostExecute((String)aVoid);
            try{
                // The non-cancelable dialog is closed first, so a failure below cannot leave it
                // blocking the screen.
                System.out.println("yes i am do it");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Uses the adapter that bindAdapter built in the background. If loading threw
                // before that, the field keeps whatever value it had. Any exception in this block
                // is caught and ignored.
                expandListView.setAdapter(expandAdapter);
                // Set after every finished load, whether or not data arrived.
                PreferenceUtils.putBoolean(getContext(), "sjmarkurl", true);
                // Stores the id, then the JSON, in this year's slot. A later page for the same
                // zodiac and year then reads it in onCreate. A page for another zodiac overwrites
                // the slot.
                if(shengXiaoData != null){
                    if(is2017){
                        ShengXiaoDataCache.saveZodiacId2017(zodiacId);
                        String jsonStr = gson.toJson(shengXiaoData);
                        ShengXiaoDataCache.saveData2017(jsonStr);
                        new StringBuilder("sx保存2017年数据： ").append(zodiacId).append(" ;;;;;; ").append(gson.toJson(shengXiaoData));
                    }else{
                        ShengXiaoDataCache.saveZodiacId2018(zodiacId);
                        String jsonStr = gson.toJson(shengXiaoData);
                        ShengXiaoDataCache.saveData2018(jsonStr);
                        new StringBuilder("sx保存2018年数据： ").append(zodiacId).append(" ;;;;;; ").append(gson.toJson(shengXiaoData));
                    }

                }
            }catch (Exception e){

            }
        }

        private String loadData() {
            try{
                // IS2017YEAR true maps to type 0 and false to type 1. The type goes to the loader
                // together with the activity and the zodiac id.
                int type = 0; // 0 为 2017， 1 为2018
                if(is2017){
                    type  = 0;
                }else{
                    type = 1;
                }
                shengXiaoData = ShengXiaoDataLoader.load(getActivity(), type, zodiacId);
                // Runs on the background thread. If the loader throws, this step is skipped, and
                // null is returned either way.
                bindAdapter();
            }catch (Exception e){

            }
            return null;
        }

    }

    /**
     * Copies the sxyc_group_titile array into a list, keeping its order. That order pairs each
     * title with a content entry by position.
     */
    private List<String> getGroupTitles() {
        String[] titles = getResources().getStringArray(R.array.sxyc_group_titile);
        List<String> titileList = new ArrayList<String>();
        for (int i = 0; i < titles.length; i++) {
            titileList.add(titles[i]);
        }
        return titileList;
    }

    private void bindAdapter() {
        FragmentActivity activity = getActivity();
        ExpendListView listView = expandListView;
        List<String> titles = getGroupTitles();
        List<String> content = new ArrayList<String>();
        // The content entries follow the getter order zhengti, shiyue, caiyun, ganqing, jiankan,
        // each followed by a newline and a tab. With no data, content is empty while the titles
        // list is still full.
        if(shengXiaoData != null){
            content.add(shengXiaoData.getZhengti() +"\n\t");
            content.add(shengXiaoData.getShiyue() +"\n\t");
            content.add(shengXiaoData.getCaiyun() + "\n\t");
            content.add(shengXiaoData.getGanQing() + "\n\t");
            content.add(shengXiaoData.getJianKan() + "\n\t");
        }
        int zodaiacId = zodiacId;
        expandAdapter = new ShengXiaoExpandAdapter(activity,listView,titles,content,zodaiacId);
        expandAdapter.expandAll = true;
        expandAdapter.singleExpand = false;
    }
}
