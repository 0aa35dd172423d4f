/*
 * Shows the user's notifications in a PaginationListView and opens the screen each one refers to.
 * If the launching intent carries a positive "count", a worker thread first sends the user id to
 * URL 98, which is a request to mark notifications read. Each page is loaded through
 * NotificationModel, sorted newest first and appended to the adapter's list. Failures are mapped
 * to result codes the list view acts on. A tap parses the notification's JSON data and starts an
 * activity chosen by its type, and back returns to FortuneTelling when this activity is the task
 * root.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import oms.mmc.adapter.NotificationAdapter;
import oms.mmc.model.NotificationInfo;
import oms.mmc.model.NotificationModel;
import oms.mmc.service.RemindReceiver;
import oms.mmc.ui.base.ThemeControlActivityGroup;
import oms.mmc.util.HttpURLConnections;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.PaginationListView;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationModelActivity extends ThemeControlActivityGroup {

    private static final String TAG = "NotificationModelActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_notification_list);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and only a positive count sends the mark-read
        // request.
        int count = intent.getIntExtra("count", 0);
        if (count > 0) {//批量标记为已读
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SharedPreferences data = getSharedPreferences(
                                "UserInfo", MODE_PRIVATE);
                        // The id comes from the "UserInfo" preferences and defaults to "", which
                        // is still sent.
                        String id = data.getString("UserName", "");

                        URLManage urlManage = new URLManage(NotificationModelActivity.this);
                        String url = urlManage.getURL(98);
                        String u = url + UtilsTools.encode(id.getBytes());
                        String result = HttpURLConnections.loadData2String(u);

                        // A success is the response text "y" in double quotes, as a JSON string;
                        // either outcome is only logged and the screen does not change.
                        if ("\"y\"".equals(result)) {
                            Log.i("read?", "yes");
                        } else {
                            Log.i("read?", "no");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }


        final PaginationListView list = findViewById(R.id.list);
        list.setPaginationLoader(new PaginationListView.PaginationLoader() {

            @Override
            public void onLoadPaginationSuccess(AbsListView view, int pageNum, Object data) {
                // data is the list placed in PaginationResult.data by loadPagination.
                ArrayList<NotificationInfo> loadedNotificationInfos = (ArrayList<NotificationInfo>) data;
                // The list view wraps the adapter in a HeaderViewListAdapter, so the
                // NotificationAdapter has to be unwrapped; any other wrapper would throw a
                // ClassCastException.
                NotificationAdapter adapter = (NotificationAdapter) ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
                ArrayList<NotificationInfo> notificationInfos = adapter.getNotificationInfos();
                if (notificationInfos == null) {
                    notificationInfos = new ArrayList<NotificationInfo>();
                    adapter.setNotificationInfos(notificationInfos);
                }

                if (loadedNotificationInfos != null) {
                    // Pages are appended to the adapter's existing list, so earlier pages stay
                    // visible; a null page adds nothing.
                    notificationInfos.addAll(loadedNotificationInfos);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadPaginationFailure(AbsListView view, int pageNum) {
                Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
            }

            @Override
            public PaginationListView.PaginationResult loadPagination(AbsListView view, int pageNum) {
                // Result codes: 1 on success, including a null page; -2 for any failure on page 0;
                // 2 for a JSON failure on a later page; -1 for an IO failure on a later page.
                PaginationListView.PaginationResult paginationResult = null;
                try {
                    SharedPreferences data = getSharedPreferences("UserInfo", MODE_PRIVATE);
                    String id = data.getString("UserName", "");
                    // The page is fetched for the id stored under "UserName", with pageNum passed
                    // through unchanged.
                    ArrayList<NotificationInfo> notificationInfos = NotificationModel.getInstance().getNofiticationInfos(getApplicationContext(), id, pageNum);

                    if (notificationInfos != null) {
                        // 按创建时间从新到旧排序
                        Collections.sort(notificationInfos, new Comparator<NotificationInfo>() {
                            @Override
                            public int compare(NotificationInfo n1, NotificationInfo n2) {
                                // Newest first: the later createAt sorts earlier.
                                return Long.compare(n2.getCreateAt(), n1.getCreateAt());
                            }
                        });
                    }
                    paginationResult = new PaginationListView.PaginationResult();
                    paginationResult.resultCode = 1;
                    paginationResult.pageNum = pageNum;
                    paginationResult.data = notificationInfos;
                } catch (JSONException e) {
                    e.printStackTrace();
                    paginationResult = new PaginationListView.PaginationResult();
                    if (pageNum == 0) {
                        paginationResult.resultCode = -2;
                    } else {
                        paginationResult.resultCode = 2;
                    }
                    paginationResult.resultMessage = getString(R.string.error_msg_no_notification);
                    paginationResult.pageNum = pageNum;
                } catch (IOException e) {
                    e.printStackTrace();
                    paginationResult = new PaginationListView.PaginationResult();
                    if (pageNum == 0) {
                        paginationResult.resultCode = -2;
                    } else {
                        paginationResult.resultCode = -1;
                    }
                    paginationResult.resultMessage = getString(R.string.error_msg_no_notification);
                }
                return paginationResult;
            }

        });
        // Pages are numbered from 0, and page 0 is the one whose failures get code -2.
        list.loadFirstPagination(0);
        list.setAdapter(new NotificationAdapter(new ArrayList<NotificationInfo>()));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long when) {
                // getItemAtPosition goes through the wrapping adapter, so the position accounts
                // for any header rows.
                NotificationInfo notificationInfo = (NotificationInfo) adapterView.getItemAtPosition(position);
                String dataString = notificationInfo.getData();
                try {
                    Print.log(3, "====Notification===", dataString);
                    // Malformed data throws a JSONException, which is caught below, so the tap
                    // does nothing.
                    JSONObject JSONData = new JSONObject(dataString);
                    Intent intent;
                    switch (notificationInfo.getType()) {
                        // Type 1 needs a "messageId" key in the data; "intentSource" 1 is passed
                        // to ShareSingle with it.
                        case 1:
                            //跳转到分享单条页面
                            String messageId = JSONData.getString("messageId");
                            intent = new Intent();
                            intent.setClass(getApplicationContext(), ShareSingle.class);
                            intent.putExtra("messageId", messageId);
                            intent.putExtra("intentSource", 1);
                            startActivity(intent);
                            break;
                        case 2:
                            //跳转到心愿墙单条页面
                            String wishId = JSONData.getString("wishId");
                            Bundle bundle = new Bundle();
                            bundle.putString("id", wishId);
                            // commentCount is passed as the string "0".
                            bundle.putString("commentCount", 0 + "");
                            // The target is named by its class name string, not by a class
                            // reference.
                            intent = new Intent().setClassName(getApplicationContext(), "oms.mmc.fortunetelling.WishWallItems");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 3://消息被评论
                        case 4://消息的评论被再评论
                            // Types 3 and 4 open the same screen; the same user id goes under both
                            // "userID" and "userId2".
                            String userId = notificationInfo.getUserId();
                            Intent commentIntent = new Intent(getApplicationContext(), SnsMessageBoradItem.class);
                            commentIntent.putExtra("userID", userId);
                            commentIntent.putExtra("whereFrom", "NotificationModelActivity");
                            commentIntent.putExtra("messageID", JSONData.getString("messageId"));
                            commentIntent.putExtra("userId2", userId);
                            startActivity(commentIntent);
                            break;
                        // Any other type is ignored.
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.back_left_bt).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The on-screen back button sends a synthetic back key down through onKeyDown, so
                // both paths behave the same.
                onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        });

        //清除未读提醒
        RemindReceiver.clearUnReadInfo(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是启动application的Activity则跳转
            if (isTaskRoot()) {
                Intent intent = new Intent(this, FortuneTelling.class);
                startActivity(intent);
            }
            finish();
            // Returns false without calling super, so the default back handling does not run as
            // well as finish.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
