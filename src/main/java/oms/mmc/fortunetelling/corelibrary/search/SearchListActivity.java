/*
 * Runs a keyword search screen that shows matching apps in a grid and articles in a list, with
 * hot-keyword tags as suggestions. onCreate inflates the layout, and initView binds the views,
 * shows tags cached in shared preferences, then fetches fresh tags, which are cached and shown
 * again. A search starts from the keyboard action, the back-search button or a tag tap. Each of
 * these sets keyword and calls search, which shows a loading dialog and passes the response to
 * showResult. The shared keyword field lets search drop a response whose keyword has changed since
 * the request was sent.
 */
package oms.mmc.fortunetelling.corelibrary.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.AppInfoEntiy;
import oms.mmc.fortunetelling.corelibrary.bean.ArticleEntiy;
import oms.mmc.widget.ListViewForScrollerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.http.client.api.RequestCallback;
import request.RequestManager;
import net.http.client.api.error.RequestError;

import app.common.lib.base.adapter.CommonAdapter;
import app.common.lib.base.holder.ViewHolder;
import app.common.lib.base.manager.UserIdManager;
import app.activity3.BaseActivity;
import app.common.lib.base.util.ImageHelper;
import app.common.lib.base.util.SpHelper;
import app.common.lib.base.dialog.LoadingDialog;
import app.common.lib.module.navigation.OnlineListNavigator;

public class SearchListActivity extends BaseActivity {

    /**
     * Current search term. Every entry point writes it before calling search, and search compares
     * its own copy against it to detect a newer search.
     */
    public String keyword = "";

    public LinearLayout measureContent, articleContent;
    public RelativeLayout lookMoreApp, lookMoreNews;
    public TextView measureTitle, articleTitle;
    public TextView measureMore, articleMore, noMore, noData;
    public ListViewForScrollerView articleList;
    public GridViewForScrollView appGrid;

    public EditText searchEdit;

    // app 数据
    public List<AppInfoEntiy> appInfos = new ArrayList<AppInfoEntiy>();
    // 文章数据
    public List<ArticleEntiy> articles = new ArrayList<ArticleEntiy>();
    // 栏目数据
    public TagContainerLayout tagContainer;
    /**
     * Shared-preferences key under which the raw hot-keyword JSON is cached between launches.
     */
    public String keywordSpKeyName = "keywordSpKey";

    @Override
    public void setupTopTitle(TextView tv) {
        super.setupTopTitle(tv);
        // Replaces whatever title the base class set with the search caption.
        tv.setText(R.string.dramevex_sousuo);
    }

    /**
     * Emptying the field also fires the text watcher set in initView, which hides the delete
     * button.
     */
    public void clear(View v){
		searchEdit.setText("");
	}

    // 点击后退按键
    public void backSearch(View v) {
        // Blank input raises a toast instead of a request, so this path never sends search an
        // empty keyword.
        if (searchEdit.getText().toString().length() > 0) {
            keyword = searchEdit.getText().toString();
            search();
        } else {
            Toast.makeText(SearchListActivity.this, R.string.dramevex_shuru_sousou_neirong,
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 显示数据
    public final void showResult(String json) {
        // These captions use keyword as it was when the response arrived, which matches the
        // request's keyword because responses for an older keyword are not shown.
        articleMore.setText(String.format(getString(R.string.dramevex_search_look_more_news), keyword));
        measureMore.setText(String.format(getString(R.string.dramevex_search_look_more_app), keyword));
        // The counts stay 0 if parsing fails before they are read; the catch block then shows the
        // same empty state as a zero result.
        int total_count_app = 0;
        int total_count_news = 0;

        try {

            // 获取测算和文章数据
            JSONObject js = new JSONObject(json);
            JSONObject ja = new JSONObject(js.getString("app"));
            JSONObject jn = new JSONObject(js.getString("news"));

            // 获取测算和文章的名称
            measureTitle.setText(ja.getString("name"));
            articleTitle.setText(jn.getString("name"));

            // 获取测算和文章的总数
            total_count_app = ja.getInt("total_count");
            total_count_news = jn.getInt("total_count");

            // 显示相应数据
            if (total_count_app == 0 && total_count_news == 0) {
                measureContent.setVisibility(View.GONE);
                articleContent.setVisibility(View.GONE);
                noMore.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tagContainer.setVisibility(View.VISIBLE);
            } else {
                // These visible settings are provisional: the count checks below set each section
                // again, so only sections with results stay shown. The look-more rows are always
                // hidden on this path.
                measureContent.setVisibility(View.VISIBLE);
                articleContent.setVisibility(View.VISIBLE);
                noMore.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                tagContainer.setVisibility(View.GONE);
                lookMoreApp.setVisibility(View.GONE);
                lookMoreNews.setVisibility(View.GONE);

                if (total_count_app > 0) {
                    measureContent.setVisibility(View.VISIBLE);
                } else {
                    measureContent.setVisibility(View.GONE);
                }

                if (total_count_news > 0) {
                    articleContent.setVisibility(View.VISIBLE);
                    // 把本地数据改为解析后的json数组
                    Gson gson = new Gson();
                    // The field is replaced, not refilled, so the click listener below reads the
                    // same list the current adapter shows, and positions map one-to-one onto it.
                    articles = gson.fromJson(jn.getString("items"),
                            new TypeToken<List<ArticleEntiy>>() {
                            }.getType());

                    // A new adapter is built for each search over the freshly parsed list rather
                    // than updating the old one.
                    articleList.setAdapter(new CommonAdapter<ArticleEntiy>(this, articles,
                            R.layout.dramevex_yuncheng_listview_item_dailyitem) {
                        @Override
                        public void convert(ViewHolder helper, ArticleEntiy item) {
                            ImageView image = (ImageView) helper.getConvertView().findViewById(
                                    R.id.iv);
                            ImageHelper.getInstance().displayImage(item.getImg_url(), image,
                                    R.drawable.dramevex_icon_loading);
                            helper.setText(R.id.title, item.getTitle());
                        }
                    });
                    articleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
                            OnlineListNavigator.gotoOnlineListPage(SearchListActivity.this,
                                    articles.get(position).getWeb_url());
                        }
                    });
                } else {
                    articleContent.setVisibility(View.GONE);
                }

                if (total_count_app > 0) {
                    measureContent.setVisibility(View.VISIBLE);
                    // 把本地数据改为解析后的json数组
                    Gson gson = new Gson();
                    // Same replacement as for articles, so the grid's click handler indexes the
                    // list its adapter displays.
                    appInfos = gson.fromJson(ja.getString("items"),
                            new TypeToken<List<AppInfoEntiy>>() {
                            }.getType());

                    appGrid.setAdapter(new CommonAdapter<AppInfoEntiy>(this, appInfos,
                            R.layout.dramevex_mingli_calravio_item) {
                        @Override
                        public void convert(ViewHolder helper, AppInfoEntiy item) {
                            helper.setText(R.id.tv_calravio_item_title, item.getApp_name());
                            ImageHelper.getInstance().displayImageRounde(
                                    item.getNormal_icon_url(),
                                    (ImageView) helper.getConvertView().findViewById(
                                            R.id.iv_calravio_item_img), R.drawable.ic_launcher);
                            ImageView view = (ImageView) helper.getConvertView().findViewById(
                                    R.id.iv_calravio_item_hot);
                            // The flag "normal" hides the badge but keeps its space by using
                            // INVISIBLE. The flag "new" picks one drawable, and any other flag
                            // picks the other.
                            if (item.getFlag().equals("normal")) {
                                view.setVisibility(View.INVISIBLE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                                view.setImageResource(item.getFlag().equals("new") ? R.drawable.dramevex_new_xin
                                        : R.drawable.dramevex_new_re);
                            }
                        }
                    });
                    appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
                            // A "url" action opens the item's web page; every other action value
                            // opens a plugin by package name.
                            if (appInfos.get(position).getClick_action().equals("url")) {
                                OnlineListNavigator.gotoOnlineListPage(SearchListActivity.this,
                                        appInfos.get(position).getUrl());
                            } else {
                                OnlineListNavigator.openPlugin(SearchListActivity.this,
                                        appInfos.get(position).getPackage_name());
                            }
                        }
                    });
                } else {
                    measureContent.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // Any JSON error, including a missing key in a partly parsed response, leaves the
            // screen in the no-data state. Lists and adapters from an earlier search are kept, but
            // their sections are hidden.
            e.printStackTrace();
            measureContent.setVisibility(View.GONE);
            articleContent.setVisibility(View.GONE);
            noMore.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            tagContainer.setVisibility(View.VISIBLE);
        }
    }

    // 展示标签数据
    public final void showHotTags(String json) {
        // Each array element must be an object with a name. One bad element aborts the loop, so
        // the shown tags are not replaced and no new click listener is set for that payload.
        List<String> tags = new ArrayList<String>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                tags.add(jsonObject.getString("name"));
            }
            tagContainer.setTags(tags);
            tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {

                @Override
                public void onTagLongClick(int position, String text) {
                }

                @Override
                public void onTagCrossClick(int position) {
                }

                @Override
                public void onTagClick(int position, String text) {

                    // A tap fills the field and searches at once; filling the field also shows the
                    // delete button through the text watcher.
                    keyword = text;
                    searchEdit.setText(text);
                    search();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public final void initView() {
        searchEdit = (EditText) findViewById(R.id.edt_search_key);
        // keyword is still its empty default here, so the field starts blank.
        searchEdit.setText(keyword);
        measureContent = (LinearLayout) findViewById(R.id.lay_content_measure);
        articleContent = (LinearLayout) findViewById(R.id.lay_content_article);
        lookMoreApp = (RelativeLayout) findViewById(R.id.rl_look_more_app);
        lookMoreNews = (RelativeLayout) findViewById(R.id.rl_look_more_news);
        measureTitle = (TextView) findViewById(R.id.tv_title_measure);
        articleTitle = (TextView) findViewById(R.id.tv_title_article);
        measureMore = (TextView) findViewById(R.id.tv_more_measure);
        articleMore = (TextView) findViewById(R.id.tv_more_article);
        noMore = (TextView) findViewById(R.id.tv_noMore);
        noData = (TextView) findViewById(R.id.tv_noData);
        articleList = (ListViewForScrollerView) findViewById(R.id.lv_article);
        appGrid = (GridViewForScrollView) findViewById(R.id.grid_app);
        tagContainer = (TagContainerLayout) findViewById(R.id.tagView);

        // from local cache
        String cacheListStr = (String) SpHelper
                .get(getActivity(), keywordSpKeyName, "");
        if (!cacheListStr.equals("")) {
            showHotTags(cacheListStr);
        }

        // from http
        loadHotKeywords();

        // 给搜索框设置监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles either editor action id 4 or a hardware Enter event. Returning true
                // consumes the event even when the input is empty and only the toast appears.
                if (actionId == 4
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    if (searchEdit.getText().toString().length() > 0) {
                        keyword = searchEdit.getText().toString();
                        search();
                    } else {
                        Toast.makeText(SearchListActivity.this, R.string.dramevex_shuru_sousou_neirong,
                                Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });

		final ImageView delButton = (ImageView)findViewById(R.id.dramevex_search_del);
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The delete button is visible only while the field holds text.
				if(searchEdit.getText().toString().length() > 0){
					delButton.setVisibility(View.VISIBLE);
				}else{
					delButton.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
    }

    public final void loadHotKeywords() {
        // Only success is handled here, so when the request fails, any cached tags simply stay on
        // screen.
        UserIdManager.getInstance().RequestSearchKeyWord(new RequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // 数据加载成功
                SpHelper.put(SearchListActivity.this, keywordSpKeyName, json);
                showHotTags(json);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_searchlist_activity);
        initView();
    }

    @Override
    public void onDestroy() {
        // Asks the request manager to cancel requests filed under this tag before the base class
        // tears the activity down.
        RequestManager.getInstance(getActivity()).cancelRequest("HTTP_TAG");
        super.onDestroy();
    }

    // 搜索数据
    public final void search() {
        // Each call creates its own dialog, so overlapping searches each dismiss only their own
        // dialog.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        // Snapshot of the keyword for this request. For example, searching "cat" and then "dog"
        // before the cat response arrives sets keyword to "dog", so the cat response is dropped in
        // onSuccess while the dog response is shown.
        final String requestKeyword = keyword;
        UserIdManager.getInstance().RequestSearchKey(keyword, new RequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                dialog.dismiss();
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                // 数据加载成功
                showResult(json);
            }

            @Override
            public void onError(RequestError error) {
                // On error only the dialog closes, and the previous results stay on screen.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the activity leaves the foreground.
        super.onPause();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
