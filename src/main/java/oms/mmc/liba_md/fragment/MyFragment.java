/*
 * Shows the user's own lamps. Creating the view shows a loading dialog and requests the list. The
 * reply's "data" array is parsed into MyLampModel entries and shown in a new adapter, or an empty
 * label appears when there are none. A receiver registered in onCreate for "qifutai_daxian_update"
 * reloads the list without a dialog, and onDestroy unregisters it.
 */
package oms.mmc.liba_md.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.lamp.MyLampAdapter;
import app.lamp3.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.liba_md.R;
import com.talvavan.mingdeng.model.MyLampModel;
import oms.mmc.liba_md.util.LampRequests;
import oms.mmc.util.AppUtil;

import org.json.JSONObject;

/**
 * 我的
 */
public class MyFragment extends Fragment {
    /**
     * Set in onCreateView and read by each reply, so a reload depends on the view having been
     * created.
     */
    public View rootView;
    /**
     * Replaced whole by each parsed reply.
     */
    public List<MyLampModel> myLamps = new ArrayList<>();
    public MyLampAdapter lampAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Registered with the host activity in onCreate and unregistered in onDestroy.
     */
    public LampUpdateReceiver updateReceiver;

    public void initView() {
        showLoading();
        loadMyLamp();
    }

    /**
     * Each call builds a new adapter and layout manager rather than updating the old ones.
     * onFinish dismisses the dialog even on reloads that never showed it.
     */
    public void loadMyLamp() {
        LampRequests.requestMyLampList(new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (AppUtil.isFinishing(getActivity())) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // This reply's list is read from the "data" key.
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    myLamps = gson.fromJson(data, new TypeToken<List<MyLampModel>>() {
                    }.getType());
                    // An empty list shows the empty label and detaches any adapter already set,
                    // so items shown before are cleared from the screen.
                    if (myLamps.size()==0){
                        rootView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                        ((RecyclerView) rootView.findViewById(R.id.recycleView)).setAdapter(null);
                    }else{
                        rootView.findViewById(R.id.tv_empty).setVisibility(View.GONE);
                        lampAdapter =new MyLampAdapter(getActivity());
                        lampAdapter.upData(myLamps, false);
                        RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
                        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recycleView.setAdapter(lampAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registers with the host activity, so getActivity() must be non-null here. Reloads can arrive
     * any time until onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateReceiver = new LampUpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("qifutai_daxian_update");
        getActivity().registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * Creates one dialog on first use and reuses it for later calls.
     */
    public final void showLoading(){
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when showLoading was never called.
     */
    public final void dismissLoading(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.md_my_fragment, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance registered in onCreate, keeping register and
        // unregister paired.
        getActivity().unregisterReceiver(updateReceiver);
    }

    /**
     * Ignores the intent's contents and always reloads the whole list.
     */
    public class LampUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMyLamp();
        }
    }
}
