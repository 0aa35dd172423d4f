/*
 * Loads the stored user's lot records from a server on a worker thread and shows them in a
 * collapsible list, with a short activity history drawn above it. The fetch result comes back to
 * the main thread through a Handler. SortType, initialParentData and sortChildType must then run
 * in that order, because each reads a field the previous one set. They fill the parent array and
 * two shared row lists. UpdateView binds those lists to a ListView whose height is set to fit its
 * rows. Clicking a child row fetches an explanation text and opens QianwenJiexi. When a fetch
 * fails, both fetches switch between the primary and backup URL managers.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.model.GetYaoqianFromXml;
import oms.mmc.model.Yaoqian;
import oms.mmc.util.GetData;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.PDFOutlineElement;

public class MyYaoqian extends Activity {
	/**
	 * Written on the worker thread in getInfoByUserName and read on the main thread. A child row
	 * maps back to its record through index = row id − parent count − 1.
	 */
	List<Yaoqian> yaoqianList;
	/**
	 * Distinct class names built by SortType. Its size sets how many parent rows exist, and its
	 * HashSet iteration order sets their numbering.
	 */
	private Set<String> s;
	private String UserId;
	private boolean isCmwap;
	private String result_comment;
	private String userName;
	private String IMEI;
	private ListView mylist;
	private HttpGetConnection hConnection;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private String postUrl;
	private String RequestEncode_str;
	private byte[] decode_str;
	private String HTTP_URL;
	private List<Yaoqian> yaoqian;
	private String[] array;

	private boolean progressStatus;
	/**
	 * Set only when the server answers the literal "nothing". It suppresses both the retry and the
	 * network-error toast.
	 */
	private boolean isNothing;
	/**
	 * Flipped by doGetData each time parsing yields null, so the next fetch uses the other URL
	 * manager.
	 */
	private boolean isBackup;
	private boolean usingImmortal;
	private String jx_comment;
	PDFOutlineElement[] parentElement;
	PDFOutlineElement[] childElement;
	private String show_comment;

	/**
	 * Rows currently shown in the list. The adapter holds this same list object, so edits appear
	 * after notifyDataSetChanged.
	 */
	private ArrayList<PDFOutlineElement> mPdfOutlinesCount = new ArrayList<PDFOutlineElement>();
	/**
	 * Every child row built by sortChildType. Expanding a parent copies matching rows from here
	 * into the visible list.
	 */
	private ArrayList<PDFOutlineElement> mPdfOutlines = new ArrayList<PDFOutlineElement>();
	private TreeViewAdapter treeViewAdapter = null;
	private Handler handler = new Handler();
	private String localPhoneType = "";
	private String HData = "";
	private String TData = "";
	private String CData = "";
	private String GData = "";
	private int parentCount = 0;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Build.VERSION.SDK is a numeric string. Values above 3 select my_yaoqian; anything else
		// selects my_yaoqian2.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() > 3) {
			setContentView(R.layout.my_yaoqian);
		} else {
			setContentView(R.layout.my_yaoqian2);
		}
		
		// 获取存储在手机上的用户信息
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		// Empty strings or false are used when no user info has been saved yet.
		UserId = passwdfile.getString("UserId", "");
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		userName = passwdfile.getString("UserName", "");

		// 管理地址
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();

		urlManage = new URLManage(this);
		urlManage_2 = new URLManage_2(this);

		mylist = findViewById(R.id.mylist);
		Toast.makeText(this, getResources().getString(R.string.wait), 1000)
				.show();
		// The fetch runs asynchronously, so the following UpdateView binds empty lists. UpdateView
		// runs again once the records arrive.
		getInfoByUserName();
		UpdateView();
	}



	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is handed to the hosting parent activity, which must exist for this call to
			// work.
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the "qw_delete" flag is set, the rows are rebuilt from a fresh fetch. The flag is
		// then cleared, so each flag set causes only one refetch.
		boolean qw_delete = getSharedPreferences("suanming", Context.MODE_PRIVATE).getBoolean(
				"qw_delete", false);
		Log.v("qw_delete", String.valueOf(qw_delete));
		if (qw_delete) {
			// New list objects are used, and the next UpdateView binds a new adapter to them.
			mPdfOutlinesCount = new ArrayList<PDFOutlineElement>();
			mPdfOutlines = new ArrayList<PDFOutlineElement>();
			getInfoByUserName();
			SharedPreferences.Editor editor = getSharedPreferences("suanming",
					Context.MODE_PRIVATE).edit();
			editor.putBoolean("qw_delete", false);
			editor.commit();
		}
	}

	/**
	 * doGetData runs on a new thread, and the outcome is handled in a post to the main-thread
	 * handler. A network error with no response body still yields an empty, non-null list, so it
	 * takes the first branch.
	 */
	private void getInfoByUserName() {
		progressStatus = true;
		new Thread(new Runnable() {
			public void run() {
				yaoqianList = new ArrayList<Yaoqian>();
				yaoqianList = doGetData();
				handler.post(new Runnable() {
					public void run() {
						if (progressStatus && yaoqianList != null) {
							SortType(yaoqianList);
							initialParentData();
							sortChildType(yaoqianList);
							UpdateView();

						} else if (isBackup && yaoqianList == null && !isNothing) {
							handler.postDelayed(new Runnable() {
								public void run() {
									getInfoByUserName();
								}
							}, 2000);
						} else if (!isNothing && show_comment == null) {
							Toast.makeText(
									MyYaoqian.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Builds one level-0 row per class name in s, with ids "1" to "n", parent "00" and no child
	 * flag. Requires SortType to have filled s.
	 */
	private void initialParentData() {
		parentElement = new PDFOutlineElement[s.size()];
		/**
		 * 遍历一级节点
		 */
		int i = 1;
		for (String str : s) {
			parentElement[i - 1] = new PDFOutlineElement(
					String.valueOf(i),
					str,
					false,
					true,
					"00",
					0,
					false,"","");
			mPdfOutlinesCount.add(parentElement[i - 1]);
			i++;
		}
	}

	/**
	 * Gathers class names into a set, so duplicates collapse into one parent.
	 */
	private void SortType(List<Yaoqian> yaoqianList) {
		List binAruList = new ArrayList();
		for (int a = 0; a < yaoqianList.size(); a++) {
			binAruList.add(yaoqian.get(a).getClassName());
		}
		// 实例化某个集合对象
		s = new HashSet();
		for (int a = 0; a < binAruList.size(); a++) {
			s.add((String) binAruList.get(a));
		}
	}

	/**
	 * Each record becomes a level-1 row whose parent field is the 1-based index of the parent with
	 * the same class name. With 2 parents, record 0 gets id "3", record 1 gets id "4", and so on.
	 */
	private void sortChildType(List<Yaoqian> yaoqianList) {
		childElement = new PDFOutlineElement[yaoqianList.size()];
		int getcout = 0;
		/**
		 * 遍历二级节点
		 */
		for (int a = yaoqianList.size()-1; a >=0; a--) {
			for (int i = 1; i < parentElement.length + 1; i++) {
				if (parentElement[i - 1] != null
						&& yaoqianList.get(a).getClassName()
								.equals(parentElement[i - 1].getOutlineTitle())) {
					Log.v("sortChildType", yaoqianList.get(a).getDate());
					childElement[a] = new PDFOutlineElement(
							String.valueOf(parentElement.length + a + 1),
							yaoqianList.get(a).getClassName()
									+ getString(R.string.zi_di)
									+ yaoqianList.get(a).getContent()
									+ getString(R.string.zi_qian), true, false,
							i + "", 1, false,yaoqianList.get(a).getFileId(),yaoqianList.get(a).getContent());
					// The record date is unix seconds and is shown as yyyy.MM.dd.
					childElement[a].setDate(getDate(yaoqianList.get(a).getDate()));
					mPdfOutlines.add(childElement[a]);
				}
			}
		}
	}

	/**
	 * The request is the user name, encoded by UtilsTools.encode and appended to URL entry 44 of
	 * whichever manager isBackup selects.
	 */
	private List<Yaoqian> doGetData() {
		RequestEncode_str = userName;
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(44);
		} else {
			HTTP_URL = urlManage.getURL(44);
		}
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		Print.log(3, "=====Yaoqian postUrl===", postUrl);
		hConnection = new HttpGetConnection();
		// Connections flagged isCmwap use the conByCnwap path; all others use a plain GET.
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		yaoqian = new ArrayList<Yaoqian>();
		try {
			// Any non-null response is saved with its URL in "suanming" before it is checked.
			if (result_comment != null) {
				SharedPreferences.Editor editor = getSharedPreferences(
						"suanming", Context.MODE_PRIVATE).edit();
				editor.putString("yaoqian_data", result_comment);
				editor.putString("yaoqian_url", postUrl);
				editor.commit();
				if (result_comment.equals("nothing")) {
					isNothing = true;
					Log.v("isNothing", "true");
					// Returns an empty list, not null, so the caller still builds the (empty)
					// list.
					return yaoqian;
				} else {
					// The parser is given the URL, not the text already held in result_comment.
					yaoqian = getXml(postUrl);
					if (yaoqian == null) {
						yaoqian = null;
						isBackup = isBackup ? false : true;
					}
				}
			}
		} catch (Exception e) {
			// Returns null without flipping isBackup.
			e.printStackTrace();
			return null;
		}
		return yaoqian;
	}

	private List<Yaoqian> getXml(String url) throws Exception {
		return GetYaoqianFromXml.PullParseXML(url, isCmwap);
	}
	/**
	 * Fetches the history of the bundle's UserName with GetData (argument name + "#", 68, 0) on a
	 * new thread. It then fills ll_lishi_jilu on ll's UI thread by adding views directly into that
	 * LinearLayout. The layout is returned at once, before it is filled.
	 */
	public static View getHistory(final LinearLayout ll,final Bundle bundle) {
		new Thread() {
			public void run() {
				final LinearLayout lv_lishi_jilu = (LinearLayout) ll
						.findViewById(R.id.ll_lishi_jilu);
				GetData gd = new GetData(ll.getContext());
				final String strUserName = bundle.getString("UserName");
				final String result_str = gd
						.doGetData(strUserName + "#", 68, 0);
				ll.post(new Runnable() {
					public void run() {
						try {
							final JSONArray ja = new JSONArray(result_str);
							BaseAdapter baseAdapter = new BaseAdapter() {

								// Number of entries shown while collapsed. isadd true means
								// collapsed.
								int length = 2;
								boolean isadd = true;

								{
									((TextView) ll.findViewById(R.id.tv_more1))
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(View v) {
													// The tv_more1 toggle switches between every entry
													// with "<<" and the first two with ">>", then
													// redraws.
													if (isadd) {
														isadd = false;
														length = ja.length();
														((TextView) v)
																.setText("<<");
													} else {
														isadd = true;
														length = 2;
														((TextView) v)
																.setText(">>");
													}
													notifyDataSetChanged();
												}
											});
								}

								@Override
								public void notifyDataSetChanged() {
									// Redrawing removes all views and adds getCount rows with a
									// divider image between them, none after the last. For
									// example, 3 rows give 3 views and 2 dividers.
									super.notifyDataSetChanged();
									lv_lishi_jilu.removeAllViews();
									for (int i = 0; i < this.getCount(); i++) {
										View view = this.getView(i, null,
												lv_lishi_jilu);
										lv_lishi_jilu.addView(view);
										if (this.getCount() - 1 != i) {
											ImageView ig = new ImageView(ll
													.getContext());
											ig.setBackgroundResource(R.drawable.divier);
											ig.setLayoutParams(new FrameLayout.LayoutParams(
													ViewGroup.LayoutParams.FILL_PARENT,
													ViewGroup.LayoutParams.WRAP_CONTENT));
											lv_lishi_jilu.addView(ig);
										}
									}
								}

								@Override
								public int getCount() {
									// Shows the smaller of length and the array size, so a
									// one-entry history shows one row even while collapsed.
									return length > ja.length() ? ja.length()
											: length;
								}

								@Override
								public Object getItem(int position) {
									return null;
								}

								@Override
								public long getItemId(int position) {
									return 0;
								}

								@Override
								public View getView(int position,
										View convertView, ViewGroup parent) {
									String content = "", date = "";
									int imid = R.drawable.sns_play;
									View view = LayoutInflater.from(
											ll.getContext()).inflate(
											R.layout.sns_list_item1, null);
									final JSONObject jsonb;
									try {
										jsonb = ja.getJSONObject(position);
										// Entries from the writingFeeling package show their
										// content with the mood icon. All other entries show the
										// sns_played text followed by the plugin name, with the
										// play icon.
										if ("oms.mmc.fortunetelling.sns.writingFeeling"
												.equals(jsonb
														.getString("packageName"))) {
											content = jsonb
													.getString("content");
											imid = R.drawable.sns_mood;
										} else {
											content = jsonb
													.getString("pluginName");
											content = ll.getContext()
													.getString(
															R.string.sns_played)
													+ content;
										}
										date = jsonb.getString("date");
										view.setClickable(true);
										// Tapping a row fades it, then opens ShareSingle with the
										// entry fields. userName is sent as name#entryName, along
										// with the head portrait bitmap from the bundle.
										view.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												AlphaAnimation alpha = new AlphaAnimation(
														1.0f, 0.5F);
												alpha.setDuration(200);
												v.startAnimation(alpha);
												alpha = new AlphaAnimation(
														0.5F, 1.0f);
												alpha.setDuration(200);
												v.startAnimation(alpha);
												try {
													Intent intent = new Intent(
															ll.getContext(),
															ShareSingle.class);
													intent.putExtra("userName",
															strUserName
																	+ "#"
																	+ jsonb.getString("name"));
													intent.putExtra("content",
															jsonb.getString("content"));
													intent.putExtra(
															"place",
															jsonb.getString("pluginName"));
													intent.putExtra(
															"time",
															getDate(jsonb
																	.getString("date")));
													intent.putExtra(
															"photoBitmap",
															(Parcelable) bundle.getParcelable("head_portrait"));
													intent.putExtra(
															"packageName",
															jsonb.getString("packageName"));
													intent.putExtra("sex",
															jsonb.getString("sex"));
													intent.putExtra("messageId",
															jsonb.getString("oid"));
													ll.getContext()
															.startActivity(
																	intent);
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
										});
									} catch (JSONException e) {
										e.printStackTrace();
									}
									TextView textView = (TextView) view
											.findViewById(R.id.tv_sns1);
									textView.setText(content);
									// Collapsed rows show one line of text; expanded rows show up
									// to three.
									if (isadd) {
										textView.setMaxLines(1);
									} else {
										textView.setMaxLines(3);
									}
									textView = (TextView) view
											.findViewById(R.id.tv_sns2);
									textView.setText(MyYaoqian
											.getDate(date));
									ImageView imageView1 = (ImageView) view
											.findViewById(R.id.iv_sns1);
									imageView1.setVisibility(View.VISIBLE);
									imageView1.setImageResource(imid);
									((LinearLayout) view
											.findViewById(R.id.ll_sns1))
											.setOrientation(LinearLayout.VERTICAL);
									return view;
								}

							};
							// This first call draws the initial rows; without it the layout stays
							// empty until the toggle is tapped.
							baseAdapter.notifyDataSetChanged();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}.start();
		return ll;
	}

	/**
	 * Builds the history bundle from stored prefs, including the sex value as a string and the
	 * bitmap decoded from MyImmortal.srcPath. It then rebinds the outline list.
	 */
	private void UpdateView() {
		LinearLayout lv_lishi_jilu = (LinearLayout) this
				.findViewById(R.id.ll_history);
		String strUserName = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
				.getString("UserName", "");
		Bundle bd = new Bundle();
		bd.putString("UserName", strUserName);
		SharedPreferences passwdfile = this.getSharedPreferences("suanming", Context.MODE_PRIVATE);
		bd.putString("sex", passwdfile.getInt("sex_meg", 0) + "");
		bd.putParcelable("head_portrait",
				BitmapFactory.decodeFile(MyImmortal.srcPath));
		getHistory(lv_lishi_jilu, bd);
		treeViewAdapter = new TreeViewAdapter(this, R.layout.outline,
				mPdfOutlinesCount);
		// The visible list is replaced with the child rows, so the parent rows added by
		// initialParentData are not shown after a load.
		mPdfOutlinesCount.removeAll(mPdfOutlinesCount);
		mPdfOutlinesCount.addAll(mPdfOutlines);
		mylist.setAdapter(treeViewAdapter);
		treeViewAdapter.notifyDataSetChanged();

		mylist.setCacheColorHint(Color.TRANSPARENT);// 去除背景色为黑色
		mylist.setDivider(this.getResources().getDrawable(R.drawable.divier));

		mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Ignores positions past the visible list.
				if (mPdfOutlinesCount.size() > position) {
					if (mPdfOutlinesCount.get(position).isMhasChild() == false) {
						String data = mPdfOutlinesCount.get(position).getId();
						// Recovers the record index from the row id. For example, id "5" with 3
						// parents gives 5 − 3 − 1 = 1.
						int count = Integer.valueOf(mPdfOutlinesCount.get(position).getId()) - parentElement.length-1;
						BeginJiexi(mPdfOutlinesCount.get(position).getFileId(),mPdfOutlinesCount.get(position).getContent(),yaoqianList.get(count).getClassName(),yaoqianList.get(count).getDate());
					}
					// Collapsing removes the rows after this one that have a deeper level,
					// stopping at the first row at the same or a shallower level.
					if (mPdfOutlinesCount.get(position).isExpanded()) {
						mPdfOutlinesCount.get(position).setExpanded(false);
						PDFOutlineElement pdfOutlineElement = mPdfOutlinesCount
								.get(position);
						ArrayList<PDFOutlineElement> temp = new ArrayList<PDFOutlineElement>();
						for (int i = position + 1; i < mPdfOutlinesCount.size()
								&& pdfOutlineElement.getLevel() < mPdfOutlinesCount
										.get(i).getLevel(); i++) {
							temp.add(mPdfOutlinesCount.get(i));
						}
						mPdfOutlinesCount.removeAll(temp);
						treeViewAdapter.notifyDataSetChanged();
					} else {
						// Expanding inserts every stored child whose parent equals this row's id
						// right after it, one level deeper and collapsed.
						mPdfOutlinesCount.get(position).setExpanded(true);
						int level = mPdfOutlinesCount.get(position).getLevel();
						int k = level + 1;
						for (PDFOutlineElement pdfOutlineElement : mPdfOutlines) {
							if (pdfOutlineElement.getParent() == mPdfOutlinesCount
									.get(position).getId()
									|| pdfOutlineElement
											.getParent()
											.equals(mPdfOutlinesCount.get(
													position).getId())) {
								pdfOutlineElement.setLevel(k);
								pdfOutlineElement.setExpanded(false);
								mPdfOutlinesCount.add(position + 1,
										pdfOutlineElement);
							}
						}
						treeViewAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}
	
	/**
	 * Fetches the explanation on a new thread and handles the result on jxhandler. On success,
	 * "<BR>" becomes a newline and QianwenJiexi opens. A primary failure flips isJxBackup to true
	 * and retries at once. A backup failure flips it back, and the toast appears instead.
	 */
	private void BeginJiexi(final String fileId, final String content, final String type, final String info) {
		Log.v("data", fileId+":"+content+":"+type+":"+info);
		new Thread(new Runnable() {
			public void run() {
				getJiexiData(fileId, content);
				jxhandler.post(new Runnable() {
					public void run() {
						if (jx_comment != null) {
							jx_comment = replaceFromString(jx_comment,
									"<BR>", "\n");
							Intent in = new Intent(MyYaoqian.this,
									QianwenJiexi.class);
							in.putExtra("resultType", type);
							in.putExtra("resultStr", jx_comment);
							in.putExtra("fileId", fileId);
							in.putExtra("content", content);
							in.putExtra("timeinfo", info);
							startActivity(in);
						} else if (isJxBackup && jx_comment == null) {
							BeginJiexi(fileId, content, type, info);
						} else if (jx_comment == null) {
							Toast.makeText(
									MyYaoqian.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
					}
				});

			}
		}).start();
	}

	/**
	 * Created when the field is initialised on the main thread, so its posts run on the UI thread.
	 */
	private Handler jxhandler = new Handler();
	private String jiexiUrl;
	private boolean isJxBackup = false;
	/**
	 * Used as the version when the package lookup below fails.
	 */
	private String versionCode = "60";
	private boolean firstCome = false;

	private void getJiexiData(String fileId, String content) {
		try {
			versionCode = String.valueOf(this.getPackageManager()
					.getPackageInfo(this.getPackageName(), 0).versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fields are joined by "#", with a literal 1 first and an empty slot between IMEI and
		// userName: "#1#fileId#model#content#IMEI##user#version".
		RequestEncode_str = "#" + 1 + "#" + fileId + "#" + localPhoneType
				+ "#" + content + "#" + IMEI + "##" + userName + "#"
				+ versionCode;
		if (isJxBackup) {
			HTTP_URL = urlManage_2.getURL(43);
		} else {
			HTTP_URL = urlManage.getURL(43);
		}
		jiexiUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(jiexiUrl);
		} else {
			result_comment = hConnection.getContentFromURL(jiexiUrl);
		}
		// A null or empty reply counts as failure and switches the next attempt to the other URL
		// manager.
		if (result_comment == null || "".equals(result_comment)) {
			jx_comment = null;
			isJxBackup = isJxBackup ? false : true;
		} else {
			try {
				// UtilsTools.decode turns the reply into bytes, which are read as text in the
				// platform default charset.
				decode_str = UtilsTools.decode(result_comment);
				jx_comment = new String(decode_str, 0, decode_str.length);
			} catch (Exception e) {
				// This runs on a worker thread, so the toast is posted to the main thread.
				jxhandler.post(new Runnable() {
					public void run() {
						Toast.makeText(
								MyYaoqian.this,
								getResources().getString(
										R.string.text_data_network_error),
								Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	}

	/**
	 * Pattern.LITERAL makes string2 match as plain text, so "a<BR>b" with "<BR>" and "\n" becomes
	 * "a\nb". replaceAll still treats "$" and "\" in string3 as special.
	 */
	public static String replaceFromString(String string1, String string2,
			String string3) {
		Pattern mPattern = Pattern.compile(string2, Pattern.LITERAL);
		Matcher mMatcher = mPattern.matcher(string1);
		String newString = mMatcher.replaceAll(string3);
		return newString;
	}

	/**
	 * Multiplies unix seconds by 1000 and formats the result as yyyy.MM.dd in the default time
	 * zone. For example, "86400" is one day after the epoch. Input that does not parse leaves 0,
	 * which gives the epoch date.
	 */
	public static String getDate(String unixDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		SimpleDateFormat fm2 = new SimpleDateFormat("yyyy.MM.dd");
		long unixLong = 0;
		String date = "";
		try {
			unixLong = Long.parseLong(unixDate) * 1000;
		} catch (Exception e) {
			Log.v("CHangeDate", "ToLongFail");
		}
		try {
			date = fm2.format(new Date(unixLong));
		} catch (Exception e) {
			Log.v("CHangeDate", "ToDAteFail");
		}
		return date;
	}
	/**
	 * 修改listview适应滑动层嵌套
	 * */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// A ListView with no adapter keeps its current height.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built through the adapter and measured unconstrained. Only rows the adapter
		// counts, at most length, are included.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		// The height is the sum of the row heights plus one divider between each pair of rows. For
		// example, 3 rows of 60 with a divider of 2 give 184.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// listView.getDividerHeight()获取子项间分隔符的高度
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * Shows at most length rows (3 at first) of the shared visible list. The tv_more2 toggle
	 * expands it to the whole list or shrinks it back to 3.
	 */
	private class TreeViewAdapter extends ArrayAdapter {
		private LayoutInflater mInflater;
		private boolean[] pluginsloaded;
		int length = 3;
		private List<PDFOutlineElement> mfilelist;

		private Bitmap mIconCollapse;
		private Bitmap mIconExpand;

		public TreeViewAdapter(Context context, int textViewResourceId,
				List objects) {
			super(context, textViewResourceId, objects);
			mInflater = LayoutInflater.from(context);
			// The same list object as mPdfOutlinesCount, so changes made by the item click handler
			// show through here.
			mfilelist = objects;
			((TextView) findViewById(R.id.tv_more2))
					.setOnClickListener(new View.OnClickListener() {
						// The collapse state is kept in the listener, while length is kept in the
						// adapter.
						boolean isadd = true;

						@Override
						public void onClick(View v) {
							if (isadd) {
								isadd = false;
								// Takes the list size at the moment of the tap. Rows added later
								// stay hidden until the toggle is tapped again.
								length = mfilelist.size();
								((TextView) v).setText("<<");
							} else {
								isadd = true;
								length = 3;
								((TextView) v).setText(">>");
							}
							notifyDataSetChanged();
						}
					});
		}

		public int getCount() {
			return length > mfilelist.size() ? mfilelist.size() : length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// Re-measures the ListView 100 ms after each data change, so its height follows the
			// visible rows.
			mylist.postDelayed(new Runnable() {
				public void run() {
					setListViewHeightBasedOnChildren(mylist);
				}
			}, 100);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused. The row shows
			// the outline title and the formatted date.
			View view = mInflater.inflate(R.layout.sns_list_item1, null);

			ViewHolder holder = new ViewHolder();
			holder.text1 = (TextView) view.findViewById(R.id.tv_sns1);
			holder.text2 = (TextView) view.findViewById(R.id.tv_sns2);
			view.setTag(holder);
			int level = (mfilelist.get(position).getLevel());
			holder.text1.setText(mfilelist.get(position).getOutlineTitle());
			holder.text2.setText(mfilelist.get(position).getDate());
			
			return view;
		}

		class ViewHolder {
			TextView text1;
			TextView text2;
			ImageView icon;
		}
	}
}
