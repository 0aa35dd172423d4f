/*
 * Shows one message-board post with its replies and lets the user post a reply. The post arrives
 * either in the intent extras (when whereFrom is "SnsMessageBorad") or is fetched on a worker
 * thread and parsed in handler case 3. Both paths end in initData, which fills the header views,
 * starts the author avatar download (LoadDrawble) and loads the replies (LoadMessageByID). Replies
 * are held in messageByID and drawn by ListViewAdpter, with avatars cached in DrawblwMap by URL.
 * Worker threads report through handler codes 0 to 4, and the handler does the UI work on the main
 * thread.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.Print;

import org.json.JSONException;
import org.json.JSONObject;

public class SnsMessageBoradItem extends ThemeControlActivity {
    /**
     * Raw post JSON, written on the fetch thread before code 3 is sent and parsed by the handler
     * in case 3.
     */
    private String jsonDataString;
    private EnterUtil eus;

    public SharedPreferences SuanMing, passwdfile;
    private ListViewAdpter listviewAdpter;
    private ImageView imageView_head;
    private String imgUrl;
    /**
     * Post id, used for the post fetch, the comment upload and the reply load.
     */
    private String MessageID;
    private String userName;
    private String userId;
    private String createAt;
    private String text;
    private String targetUserId;
    private ListView listView;
    private EditText editText;
    private TextView tv_huifucount;
    private String JSONstring, weiboName;
    private Context context;
    /**
     * Set true once the post details have been parsed in handler case 3.
     */
    private boolean isOclick;
    /**
     * Replies shown by the adapter; each map has the keys userId, text, createAt, imgUrl and name.
     * LoadMessageByID replaces the whole list.
     */
    private List<Map<String, String>> messageByID = new ArrayList<Map<String, String>>();
    /**
     * Avatar cache keyed by image URL; a missing or null value makes getView start a download.
     */
    private Map<String, Drawable> DrawblwMap = new HashMap<String, Drawable>();
    /**
     * Request code for the login dialog, matched in onActivityResult.
     */
    static final int loginId = 2008;
    private String commentCounts = "0";
    /**
     * Static, so it outlives this activity: it holds the last comment text that posted
     * successfully and is used to reject an identical repeat.
     */
    public static String tempString = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sns_messageborad_itemlist);

        context = this;
        passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SuanMing = getSharedPreferences("suanming", Context.MODE_PRIVATE);
        weiboName = SuanMing.getString("userName_meg", "");

        imageView_head = findViewById(R.id.img_head);
        listView = findViewById(R.id.listView1);
        listviewAdpter = new ListViewAdpter();
        listView.setAdapter(listviewAdpter);

        findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        eus = EnterUtil.getIntance(context);

        // The caller must supply the whereFrom extra, because equals is called on it directly.
        String wherForm = getIntent().getStringExtra("whereFrom");
        Print.log(3, "commentCounts:", commentCounts);
        // Coming from the board list, every post field is in the extras, so no network fetch is
        // needed for the post itself.
        if (wherForm.equals("SnsMessageBorad")) {
            MessageID = getIntent().getStringExtra("messageID");
            commentCounts = getIntent().getStringExtra("commentCount");
            if (commentCounts == null) {
                commentCounts = "0";
            }
            imgUrl = getIntent().getStringExtra("imgUrl");
            createAt = getIntent().getStringExtra("createAt");
            text = getIntent().getStringExtra("text");
            targetUserId = getIntent().getStringExtra("targetUserId");
            userId = getIntent().getStringExtra("userId");
            userName = getIntent().getStringExtra("name");
            Print.log(3, "===userId2==", userId + "====userName=====" + userName);
            initData(MessageID, imgUrl, createAt, text, targetUserId, userId, userName, commentCounts);
        } else {
            MessageID = getIntent().getStringExtra("messageID");
            commentCounts = getIntent().getStringExtra("commentCount");
            // The count can arrive as the literal text "null"; mapping it to "0" keeps parseInt
            // from throwing, and zero hides both spinners.
            if (commentCounts == null || commentCounts.equals("null")) {
                commentCounts = "0";
            }
            if (Integer.parseInt(commentCounts) == 0) {
                findViewById(R.id.progressBar1).setVisibility(View.GONE);
                findViewById(R.id.progressBar2).setVisibility(View.GONE);
            }
            // The network call runs off the main thread; the result goes into jsonDataString and
            // message 3 tells the handler to parse it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonDataString = eus.jsonDataString(MessageID, 93);
                    Message msg = new Message();
                    handler.sendMessage(Message.obtain(handler, 3));
                }
            }).start();
        }

        // Opens the author's profile only when userId is known; on the fetch path userId is set in
        // case 3, so earlier taps do nothing.
        imageView_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (userId != null && !userId.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("UserName", userId);
                        bundle.putString("UserName2", userName);
                        Intent intent = new Intent(SnsMessageBoradItem.this, SnsShowUserInfo.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        editText = findViewById(R.id.edit_comment);
        findViewById(R.id.bt_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting runs on a worker thread and reports back only through handler codes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String commentTextString = editText.getText().toString();
                        if (commentTextString != null && !commentTextString.equals("")) {
                            Print.log(3, "commentTextString:" + commentTextString, "    tempString:" + tempString);
                            // Text equal to the last successful post gives code 4 without a
                            // network call.
                            if (tempString != commentTextString && !tempString.equals(commentTextString)) {
                                // The expected replies are "y", "n" or "noLogin"; any other value
                                // sends no message, so no toast appears.
                                String resultString = eus.upMessageComment(commentTextString, MessageID, 91);
                                if (resultString == "y" || resultString.equals("y")) {
                                    // Recorded only after success, so text that failed to post can
                                    // be sent again.
                                    tempString = commentTextString;
                                    handler.sendMessage(Message.obtain(handler, 0));
                                } else if (resultString == "n" || resultString.equals("n")) {//评论失败
                                    handler.sendMessage(Message.obtain(handler, 1));
                                } else if (resultString == "noLogin" || resultString.equals("noLogin")) {//用户没有登陆啦。。
                                    handler.sendMessage(Message.obtain(handler, 2));
                                }
                            } else {
                                handler.sendMessage(Message.obtain(handler, 4));
                            }
                        } else {//内容为空。
                            // Empty text reuses the failure code 1.
                            handler.sendMessage(Message.obtain(handler, 1));
                        }
                    }
                }).start();

            }
        });

    }

    /**
     * Created with no Looper argument during field setup, so it runs on the thread that builds the
     * activity. Codes: 0 posted, 1 failed or empty, 2 not logged in, 3 post JSON ready, 4
     * duplicate.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://留言成功啦。。。
                    editText.setText("");
                    Toast.makeText(context, context.getString(R.string.commentOk), Toast.LENGTH_SHORT).show();
                    // Hides the keyboard, then reloads the replies so the new comment shows up.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(findViewById(R.id.edit_comment).getWindowToken(), 0);
                    new LoadMessageByID().execute(MessageID);
                    break;
                case 1://评论失败
                    Toast.makeText(context, context.getString(R.string.commentFail), Toast.LENGTH_SHORT).show();
                    break;
                case 2://用户没有登陆啦。。
                    Toast.makeText(context, getString(R.string.nologin), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, LoginDialogActivity.class);
                    // The login result comes back to onActivityResult under loginId.
                    startActivityForResult(intent, loginId);
                    break;
                case 3://解析留言详情并显示
                    try {
                        findViewById(R.id.progressBar1).setVisibility(View.GONE);
                        // getString throws JSONException for a missing key, which skips initData
                        // and leaves the header empty.
                        JSONObject jsonObject = new JSONObject(jsonDataString);
                        isOclick = true;
                        imgUrl = jsonObject.getString("imgUrl");
                        // These locals shadow the fields, while imgUrl, userId and userName update
                        // the fields so that the avatar tap and the header match in LoadDrawble
                        // use the fetched values.
                        String createAt = jsonObject.getString("createAt");
                        String text = jsonObject.getString("text");
                        String targetUserId = jsonObject.getString("targetUserId");
                        String commentCounts = jsonObject.getString("commentCount");
                        userId = jsonObject.getString("userId");
                        userName = jsonObject.getString("name");
                        initData(MessageID, imgUrl, createAt, text, targetUserId, userId, userName, commentCounts);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    Toast.makeText(context, context.getString(R.string.messageRepeat), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * userId must not be null, since contains is called on it.
     */
    public void initData(String messgeID, String imgUrl, String createAt, String text, String targetUserId, String userId, String userName, String commentCounts) {
        Print.log(3, "initData userName:", userName);
        TextView tv_myname = findViewById(R.id.tv_myname);
        TextView tv_messeageText = findViewById(R.id.tv_messeageText);
        TextView tv_messageCreatTime = findViewById(R.id.tv_messageCreatTime);
        // The avatar download starts only when a URL is present.
        if (imgUrl != null) {
            new LoadDrawble().execute(imgUrl);
        }
        tv_huifucount = findViewById(R.id.tv_replyamount);
        tv_huifucount.setText(context.getString(R.string.commentCounts) + commentCounts);
        // For userIds containing "QQ_" or "weibo_" the name is shown; otherwise the userId itself
        // is. For example, "weibo_12" shows the name, while "alice" shows "alice".
        if (userId.contains("QQ_") || userId.contains("weibo_")) {
        } else {
            userName = userId;
        }
        tv_myname.setText(userName);
        tv_messeageText.setText(text);
        // A missing time falls back to now in seconds: 5,000 ms since the epoch gives "5".
        if (createAt == null || createAt.equals("null")) {
            createAt = System.currentTimeMillis() / 1000 + "";
        }
        createAt = EnterUtil.TimeFormat(context, createAt);
        tv_messageCreatTime.setText(createAt);

        // Same guard as in onCreate: parseInt would throw on "null".
        if (commentCounts == null || commentCounts.equals("null")) {
            commentCounts = "0";
        }
        if (Integer.parseInt(commentCounts) == 0) {
            findViewById(R.id.progressBar1).setVisibility(View.GONE);
            findViewById(R.id.progressBar2).setVisibility(View.GONE);
        }
        // progressBar1 is hidden whatever the count; progressBar2 stays until the replies arrive.
        findViewById(R.id.progressBar1).setVisibility(View.GONE);
        new LoadMessageByID().execute(messgeID);

    }

    /**
     * Downloads one avatar and caches it. It serves both the post header and the reply rows.
     */
    class LoadDrawble extends AsyncTask<String, Void, Drawable> {
        String imageURL;

        @Override
        protected Drawable doInBackground(String... params) {
            imageURL = params[0];
            return EnterUtil.downDrawble(imageURL);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            if (result != null) {
                // Only a download for the post's current imgUrl sets the header, so row downloads
                // cannot overwrite it. Every result is still cached and the list is refreshed.
                if (imageURL == SnsMessageBoradItem.this.imgUrl || imageURL.equals(SnsMessageBoradItem.this.imgUrl)) {
                    imageView_head.setImageDrawable(result);
                }
                DrawblwMap.put(imageURL, result);
                // A null result caches nothing, so the next getView for that row tries again.
                listviewAdpter.notifyDataSetChanged();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Loads the replies for the id given in params[0].
     */
    class LoadMessageByID extends AsyncTask<String, Void, List<Map<String, String>>> {

        @Override
        protected List<Map<String, String>> doInBackground(String... params) {
            String[] jsonName = new String[]{"userId", "text", "createAt", "imgUrl", "name"};
            List<Map<String, String>> list = eus.getListData(jsonName, 90, params[0], null);
            return list;
        }

        @Override
        protected void onPostExecute(List<Map<String, String>> result) {
            if (result != null) {
                findViewById(R.id.progressBar2).setVisibility(View.GONE);
                messageByID = result;
                // The label now shows the real list size, replacing the count from the extras or
                // the JSON.
                tv_huifucount.setText(context.getString(R.string.commentCounts) + messageByID.size());
                for (int i = 0; i < messageByID.size(); i++) {
                    // Seeds each reply URL with null. This also resets any drawable already cached
                    // under that URL, so that avatar is downloaded again.
                    DrawblwMap.put(messageByID.get(i).get("imgUrl"), null);
                }
                listviewAdpter.notifyDataSetChanged();
                // Sets the list height to the sum of its rows, so every reply shows without the
                // list scrolling.
                Utility.setListViewHeightBasedOnChildren(listView);
            } else {
                findViewById(R.id.progressBar2).setVisibility(View.GONE);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Builds reply rows from messageByID. The view fields are shared and overwritten on each
     * getView call.
     */
    class ListViewAdpter extends BaseAdapter {
        TextView tv_username, tv_creatTime, tv_context;
        ImageView imageView;
        Map<String, String> ItemMap;

        @Override
        public int getCount() {
            return messageByID.size();
        }

        @Override
        public Object getItem(int position) {
            return messageByID.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemMap = new HashMap<String, String>();
            ItemMap = messageByID.get(position);
            // convertView is ignored, so each call inflates a new row.
            LinearLayout llayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sns_messageborad_itemlist_huifu, null);
            tv_username = llayout.findViewById(R.id.tv_userName);
            tv_creatTime = llayout.findViewById(R.id.tv_creatTime);
            tv_context = llayout.findViewById(R.id.tv_context);
            imageView = llayout.findViewById(R.id.image_userimage);
            String imageURL = ItemMap.get("imgUrl");
            // Without a cached drawable a download starts; its notifyDataSetChanged calls getView
            // again, which then finds it. Each getView for an uncached URL starts another
            // download.
            if (DrawblwMap.get(imageURL) != null) {
                imageView.setImageDrawable(DrawblwMap.get(imageURL));
            } else {
                new LoadDrawble().execute(imageURL);
            }
            // Same display name rule as in initData.
            tv_username.setText(!ItemMap.get("userId").contains("QQ_") && !ItemMap.get("userId").contains("weibo_") ? ItemMap.get("userId") : ItemMap.get("name"));
            tv_context.setText(ItemMap.get("text"));
            tv_creatTime.setText(EnterUtil.TimeFormat(context, ItemMap.get("createAt")));
            return llayout;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for loginId counts as success; any other result or request code shows
        // the error toast.
        if (loginId == requestCode && resultCode == 1) {
            Toast.makeText(this, R.string.loginSuccess, 2000).show();
        } else {
            Toast.makeText(this, R.string.loginError, 2000).show();
        }
    }

    public static class Utility {
        public static void setListViewHeightBasedOnChildren(ListView listView) {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                // Each row is built through the adapter and measured with spec 0, which is
                // UNSPECIFIED mode, so it takes its natural height.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // One divider is counted per row, plus 40 px. For example, 3 rows of 100 px with 2 px
            // dividers give 300 + 6 + 40 = 346.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount())) + 40;
            listView.setLayoutParams(params);
        }
    }
}
