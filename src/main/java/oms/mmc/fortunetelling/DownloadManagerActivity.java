/*
 * Lists the download tasks held by a BaoKuManager that is reached by binding to
 * BaoKuManagerService. Every DownloadListener callback rebuilds the adapter's list from
 * manager.getTasks(), so each refresh shows a full snapshot. manager is not set in onCreate, and
 * while it is null refreshes do nothing. On destroy the activity unbinds, removes itself from the
 * manager's listeners and drops both references.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import oms.mmc.app.BaseActivity;
import oms.mmc.fortunetelling.baoku.BaoKuBinder;
import oms.mmc.fortunetelling.baoku.BaoKuManager;
import oms.mmc.fortunetelling.baoku.BaoKuManagerService;
import oms.mmc.fortunetelling.baoku.DownloadListener;
import oms.mmc.fortunetelling.baoku.DownloadTask;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;

public class DownloadManagerActivity extends BaseActivity implements DownloadListener {

    private DownloadAdapter adapter;
    private ListView listView;

    private BaoKuServiceConnection serviceConnection;
    BaoKuManager manager;
    BaoKuBinder listener;

    /**
     * Clearing and then adding everything replaces the whole list each time, so removed tasks
     * disappear and the order follows getTasks.
     */
    final void refreshList() {
        if (manager != null) {
            List<DownloadTask> list = manager.getTasks();
            adapter.tasks.clear();
            adapter.tasks.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onTaskAdded() {
        refreshList();
    }

    @Override
    public final void onTaskStarted() {
        refreshList();
    }

    @Override
    public final void onTaskProgress() {
        refreshList();
    }

    @Override
    public final void onTaskPaused() {
        refreshList();
    }

    @Override
    public final void onTaskCompleted() {
        refreshList();
    }

    @Override
    public final void onTaskFailed() {
        refreshList();
    }

    @Override
    public final void onTaskRemoved() {
        refreshList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_activity_downloadmanager);
        listView = (ListView) findViewById(IdRes.baoku_download_listview);
        serviceConnection = new BaoKuServiceConnection(this);
        adapter = new DownloadAdapter(this, this);
        listView.setAdapter(adapter);

        Intent intent = new Intent(this, BaoKuManagerService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running. The connection is
        // created above because bindService needs it.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws IllegalArgumentException when the connection is not registered; the
        // error is caught and printed so destruction can continue.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (manager != null) {
            // After this removal the manager no longer calls back into the destroyed activity.
            manager.listeners.remove(this);
        }

        manager = null;
        listener = null;
    }


}
