/*
 * Shows one user's message board as a paged list loaded from a server as JSON, lets the board's
 * owner delete messages with a long press, and lets other users post a message to it. onCreate
 * builds the list and its loading footer, then picks whose board to show: when the stored login
 * name equals the userID passed in the Intent, the input row is hidden; otherwise the send button
 * posts text. Each asyncTask calls getData off the UI thread and then, on the UI thread, merges
 * the rows into ListBean and starts one asyncLoadDrawble per head image to fill DrawableMap. The
 * handler carries results back to the UI: code 0 reloads page 0, codes 1 and 3 open the login
 * dialog, and codes 4 and 5 report a delete.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.adapter.SnsMessageboardAdapter;
import oms.mmc.model.MessageBoradBean;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;

import org.json.JSONArray;
import org.json.JSONObject;

public class SnsMessageBorad extends ThemeControlActivity{
	private static final String TAG = "SnsMessageBorad";
	/**
	 * Request code passed to startActivityForResult for the login dialog and checked again in
	 * onActivityResult.
	 */
	static final int loginId = 2008;
	private MessageBoradBean Mbean;
	private EnterUtil eu;
	private EditText editText;
	private ListView listMessage;
	/**
	 * Blocks scroll paging while a page fetch is running; it stays true after an empty later page,
	 * so scrolling stops asking for more.
	 */
	private boolean isOnLoading;
	private View m_footerView;
	/**
	 * Board owner id sent to the server with every page request; onCreate sets it to the local
	 * UserId or to the passed useID.
	 */
	private String publicUserID;
	// 拿到本地用户名，启动时判断是否已经登录
	public SharedPreferences passwdfile;
	public SharedPreferences SuanMing;
	public String UserId;
	private String useID;//页面传来的userid
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private boolean isCmwap;
	/**
	 * When true, getData takes its base URL from urlManage_2 instead of urlManage.
	 */
	private boolean isBackup=false;
	private String HTTP_URL = "";
	private URL url;
	private String postUrl = null;
	public HttpGetConnection GetConnect = new HttpGetConnection();
	private Puturl puturl = new Puturl();
	/**
	 * Static, so the last text posted successfully is kept across instances of this activity and
	 * the same text cannot be posted twice in a row.
	 */
	private static String tempMessage = "";
	/**
	 * The same list object the adapter was built with, so it must only change on the UI thread,
	 * with notifyDataSetChanged called afterwards.
	 */
	private List<MessageBoradBean> ListBean = new ArrayList<MessageBoradBean>();
	/**
	 * Head images keyed by URL; a null value marks a download that is still pending.
	 */
	private Map<String, Drawable> DrawableMap=new HashMap<String, Drawable>();
	private SnsMessageboardAdapter messagAdapter;
	private Context ContextMessage;
	private Thread myThread;
	private boolean isUpMessage=false;
	private boolean isDelete=false;
	private String weiboName;
	/**
	 * Next page to request when scrolling. The first load sends "0", and each scroll load sends
	 * num and then increments it, so pages run 0, 1, 2 and so on; handler code 0 resets it to 1.
	 */
	private int num = 1;  //用于加载更多数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextMessage = this;
		urlManage=new URLManage(this);
		urlManage_2=new URLManage_2(this);
		eu=EnterUtil.getIntance(ContextMessage);
		passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		SuanMing=getSharedPreferences("suanming", Context.MODE_PRIVATE);
		weiboName=SuanMing.getString("userName_meg", "");
		isCmwap=passwdfile.getBoolean("isCmwap", false);
		UserId = passwdfile.getString("UserName", "");
		useID = getIntent().getStringExtra("userID");
		System.out.println("本地UserId="+UserId);
		System.out.println("页面传来的"+useID);

		setContentView(R.layout.sns_messageboard_main);
		listMessage=this.findViewById(R.id.listview_messageboard);
		m_footerView =LayoutInflater.from(this).inflate(R.layout.list_footer_loading,null);
		listMessage.addFooterView(m_footerView);
		m_footerView.setVisibility(View.GONE);
		editText=SnsMessageBorad.this.findViewById(R.id.edit_messageText);
		messagAdapter=new SnsMessageboardAdapter(this, ListBean, DrawableMap);
		DisplayMetrics metric = new DisplayMetrics();
		SnsMessageBorad.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) listMessage.getLayoutParams();
		// Leaves 150 pixels below the list for the input row; an 800-pixel-high screen gives a
		// 650-pixel list.
		linearParams.height = metric.heightPixels - 150;
		listMessage.setLayoutParams(linearParams);
		listMessage.setAdapter(messagAdapter);
		listMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				// The footer's position equals ListBean.size(), so a tap on the footer is ignored
				// here.
				if(ListBean.size()>position){
					String id=ListBean.get(position).getUserId();
					System.out.println("MessgBord id :"+id);
					// A row with no author id, or the literal text "null", sends code 3 and opens
					// the login dialog instead of the detail page.
					if(id==null ||id.equals("null")){
						Message message = handler.obtainMessage(3);
						message.sendToTarget();
					}else {
						Intent intent=new Intent(SnsMessageBorad.this,SnsMessageBoradItem.class);
						Bundle budle=new Bundle();
						budle.putString("messageID", ListBean.get(position).getMessageId());
						budle.putString("userId", ListBean.get(position).getUserId());
						budle.putString("targetUserId", ListBean.get(position).getTagerUserId());
						budle.putString("text", ListBean.get(position).getText());
						budle.putString("createAt", ListBean.get(position).getCreateAt());
						budle.putString("imgUrl", ListBean.get(position).getHeadURL());
						budle.putString("commentCount", ListBean.get(position).getMessageCommCount());
						budle.putString("whereFrom", "SnsMessageBorad");
						budle.putString("name", ListBean.get(position).getName());
						intent.putExtras(budle);
						startActivity(intent);
					}
				}
			}
		});

		listMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// totalItemCount includes the footer, so paging starts only when at least 20
				// items, footer included, are present, the last one is visible, and no load is
				// running.
				if(view.getLastVisiblePosition() == totalItemCount - 1 && !isOnLoading && totalItemCount >= 20)
				{
					isOnLoading = true;
					m_footerView.setVisibility(View.VISIBLE);
					new asyncTask().execute(new String[]{publicUserID,String.valueOf(num)});
					num++;
				}
			}
		});
		listMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				try{
					eu = EnterUtil.getIntance(ContextMessage);
					// Deleting is offered only when eu reports that the board belongs to the
					// current user and no delete is already in progress.
					if(eu.isMyself(useID, weiboName) && isDelete==false){
						StringBuffer sb=new StringBuffer();
						String string = ContextMessage.getString(R.string.deleteTips);
						String tipsString = ListBean.get(position).getUserId();
						// Ids carrying the QQ_ or weibo_ markers are replaced by the display name
						// in the prompt.
						if(tipsString.contains("QQ_") || tipsString.contains("weibo_")){
							tipsString = ListBean.get(position).getName();
						}
						// The deleteTips text must contain a '#'; the parts before and after it
						// wrap the name. Without a '#', the index throws, the catch below takes
						// it, and no dialog is shown.
						sb.append(string.split("#")[0]).append(tipsString).append(string.split("#")[1]);
						AlertDialog.Builder builder= new AlertDialog.Builder(ContextMessage);
						builder.setMessage(sb.toString());
						builder.setTitle("提示");
						builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								isDelete = true;
								Print.log(3,TAG,"dialog is true");
								// The delete runs inside the dialog callback on the UI thread. On
								// success, the row at the position captured at long press is
								// removed, along with its cached image.
								boolean sucess = eu.deleteMessage(94, ListBean.get(position).getMessageId());
								Print.log(3,TAG,"delete message is :"+sucess);
								if(sucess){
									handler.sendMessage(Message.obtain(handler, 4));
									DrawableMap.remove(ListBean.get(position).getHeadURL());
									ListBean.remove(position);
									messagAdapter.notifyDataSetChanged();
								}else{
									handler.sendMessage(Message.obtain(handler, 5));
								}
								isDelete = false;
							}
						});
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								isDelete = false;
							}
						});
						builder.create().show();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				return false;
			}
		});
		// True when the viewer is the board's owner. The owner sees a one-time hint, has no input
		// row, and loads page 0.
		if((UserId.equals(useID))&& UserId != null){
			// The "isFirst" flag in the suanming preferences makes the delete hint show only once.
			if(!SuanMing.getBoolean("isFirst", false)){
				SuanMing.edit().putBoolean("isFirst", true).commit();
				Toast.makeText(this, R.string.first_delete_tips, Toast.LENGTH_LONG).show();
			}
			publicUserID = UserId;
			this.findViewById(R.id.Linear_message).setVisibility(View.GONE);
			new asyncTask().execute(new String[]{publicUserID,"0"});
		}else{
			publicUserID = useID;
			new asyncTask().execute(new String[]{publicUserID,"0"});
			findViewById(R.id.bt_message).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Reads the login name again, so a login finished through the dialog counts
					// without restarting the activity.
					UserId = passwdfile.getString("UserName", "");
					String submitMessage = editText.getText().toString();
					if(UserId == null || UserId.equals("")){
						handler.sendMessage(Message.obtain(handler, 1));
					}else{
						if(isUpMessage==false){
							if(submitMessage!=null && !submitMessage.equals("")){
								if(tempMessage == submitMessage || tempMessage.equals(submitMessage)){
									Toast.makeText(ContextMessage, getString(R.string.messageRepeat), Toast.LENGTH_SHORT).show();
								}else{
									String reslut = "";
									isUpMessage = true;
									// The post runs synchronously on the UI thread; the call
									// returns "y" for success and "n" for failure.
									reslut=eu.upMessageComment(editText.getText().toString(), useID, 92);
									if(reslut=="y" || reslut.equals("y")){
										tempMessage = submitMessage;
										editText.setText("");
										// Code 0 reloads the first page so the new message
										// appears.
										handler.sendMessage(Message.obtain(handler, 0));
										isUpMessage = false;
										EnterUtil eu=EnterUtil.getIntance(ContextMessage);
										if(eu.addSourceTouser()){
											Toast.makeText(ContextMessage, getString(R.string.addsourcesussce), Toast.LENGTH_SHORT).show();
										}
										Toast.makeText(ContextMessage, getString(R.string.writemessageOk), Toast.LENGTH_SHORT).show();
									}else if(reslut=="n" || reslut.equals("n")){
										isUpMessage = false;
										Toast.makeText(ContextMessage, getString(R.string.writemessageNO), Toast.LENGTH_SHORT).show();
									}
								}
							}else{
								Toast.makeText(SnsMessageBorad.this, "请输入要评论的内容！", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Builds the request URL from the base URL for key 89 plus puturl's encoding of "UserID#num",
	 * for example "abc#0" for the first page. It fetches through the cmwap path when isCmwap is
	 * set and parses a JSON array of message objects. A key missing from an object throws, the
	 * catch stops parsing, and the rows already parsed are kept. Returns an empty list when the
	 * response is empty, "null" or unparsable, and never returns null.
	 */
	public List<MessageBoradBean> getData(String UserID,String num){
		String returnString="";
		// The parsed rows are collected here and added to the shown list on the UI thread.
		List<MessageBoradBean> pageBeans = new ArrayList<MessageBoradBean>();
		if(isBackup==true){
			HTTP_URL=urlManage_2.getURL(89)+puturl.encode((UserID + "#" + num).getBytes());
		}else {
			HTTP_URL=urlManage.getURL(89)+puturl.encode((UserID + "#" + num).getBytes());
		}
		if(isCmwap==true){
			returnString = GetConnect.conByCnwap(HTTP_URL);
		}else{
			returnString=GetConnect.getContentFromURL(HTTP_URL);
		}
		if(returnString!=null&&!returnString.equals("")&&!returnString.equals("null")){
			try{
				JSONArray jsonArray=new JSONArray(returnString);
				for (int i = 0; i < jsonArray.length(); i++) {
					new MessageBoradBean();
					JSONObject messageObject=jsonArray.getJSONObject(i);
					MessageBoradBean messageBean=new MessageBoradBean();

					String stringMessageID=messageObject.getString("id");
					messageBean.setMessageId(stringMessageID);
					String strigimagURL=messageObject.getString("imgUrl");
					messageBean.setHeadURL(strigimagURL);
					messageBean.setCreateAt(messageObject.getString("createAt"));
					messageBean.setTagerUserId(messageObject.getString("targetUserId"));
					messageBean.setText(messageObject.getString("text"));
					messageBean.setUserId(messageObject.getString("userId"));
					messageBean.setName(messageObject.getString("name"));
					String commentConut=messageObject.getString("commentCount");
					// A comment count that is empty or "null" is stored as "0".
					if(commentConut==null||commentConut.equals("null")||commentConut.equals("")){//评论条数
						messageBean.setMessageCommCount("0");
					}else{
						messageBean.setMessageCommCount(messageObject.getString("commentCount"));
					}

					pageBeans.add(messageBean);
				}

			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return pageBeans;
	}




	/**
	 * Created on the main thread, so handleMessage runs on the UI thread and may touch views.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				num = 1;
				new asyncTask().execute(new String[]{publicUserID,"0"});
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(findViewById(R.id.edit_messageText).getWindowToken(), 0);
			}
			if(msg.what==1){
				Toast.makeText(ContextMessage, getString(R.string.nologin), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(ContextMessage,LoginDialogActivity.class);
				startActivityForResult(intent, loginId);
			}
			if(msg.what==3){
				Toast.makeText(ContextMessage, "请登录后操作！", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(ContextMessage,LoginDialogActivity.class);
				startActivityForResult(intent, loginId);
			}
			if(msg.what==4){
				eu.showToast(getString(R.string.deleteok));
			}
			if(msg.what==5){
				eu.showToast(getString(R.string.deletefaile));
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 1 for the login request counts as success; any other combination shows
		// the login error toast.
		if(loginId==requestCode&&resultCode==1){
			Toast.makeText(this, R.string.loginSuccess, 2000).show();
		}else{
			Toast.makeText(this, R.string.loginError, 2000).show();
		}
	}

	// 异步加载留言数据
	class asyncTask extends AsyncTask<String, Void, List<MessageBoradBean>>{
		/**
		 * Kept so onPostExecute can tell the first page from later ones.
		 */
		String page;
		@Override
		protected List<MessageBoradBean> doInBackground(String... params) {
			// This runs off the UI thread and returns only the newly parsed rows.
			page = params[1];
			return getData(params[0],params[1]);
		}

		@Override
		protected void onPostExecute(List<MessageBoradBean> result) {
			// getData never returns null, and a list never equals the string "null", so this first
			// branch always runs.
			if(!result.equals("null") && result !=null){
				// An empty later page means no more messages, so paging stays stopped.
				isOnLoading = result.isEmpty() && !"0".equals(page);
				findViewById(R.id.linearLayoutOnloading).setVisibility(View.GONE);
				if("0".equals(page)){
					// Page 0 replaces the list, both on the first load and on the reload after
					// posting.
					ListBean.clear();
				}
				for(MessageBoradBean bean : result){
					String imageUrl = bean.getHeadURL();
					if(imageUrl!=null && !imageUrl.equals("") && !imageUrl.equals("null")){
						// 图片异步操作
						DrawableMap.put(imageUrl, null);
						new asyncLoadDrawble().execute(new String[]{imageUrl});
					}
				}
				// The new rows go into the adapter's own list, so it keeps the same object the
				// adapter was built with.
				ListBean.addAll(result);
				m_footerView.setVisibility(View.GONE);
				messagAdapter.notifyDataSetChanged();
			}else if(result.equals("null") || result ==null){
				isOnLoading = true;
				m_footerView.setVisibility(View.GONE);
				findViewById(R.id.linearLayoutOnloading).setVisibility(View.GONE);
				messagAdapter.notifyDataSetChanged();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Downloads one head image and stores it under its URL. A failed download returns null and
	 * leaves the null entry in place.
	 */
	class asyncLoadDrawble extends AsyncTask<String, Void, Drawable>{
		String imageURL;
		@Override
		protected Drawable doInBackground(String... params) {
			imageURL=params[0];
			return EnterUtil.downDrawble(imageURL);
		}
		@Override
		protected void onPostExecute(Drawable result) {
			if(result!=null){
				DrawableMap.put(imageURL, result);
				messagAdapter.notifyDataSetChanged();
			}
			super.onPostExecute(result);
		}
	}
}
