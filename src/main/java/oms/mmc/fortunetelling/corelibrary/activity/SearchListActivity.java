/*
 * Drives a keyword search screen: a text box, a cloud of hot-keyword tags, and result sections for
 * apps and articles. On create, initView wires the views, shows hot keywords cached in
 * preferences, then asks HoroscopeRepository for fresh ones. Typing and pressing send, tapping the
 * search button, or tapping a tag all set the shared keyword field and call requestSearch.
 * requestSearch posts the keyword and hands the JSON reply to renderResult, which fills a grid of
 * apps and a list of articles and picks which sections to show.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.error.HttpError;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.AppInfoEntiy;
import oms.mmc.fortunetelling.corelibrary.bean.ArticleEntiy;
import oms.mmc.fortunetelling.baselibrary.widget.ListViewForScrollView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.adapter.CommonAdapter;
import oms.mmc.fortunetelling.baselibrary.viewholder.CommonViewHolder;
import app.fortune.lib.core.repository.HoroscopeRepository;
import oms.mmc.centerservice.manage.EventTracker;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import com.talvavan.pay.LoadingDialog;
import app.bridge.ModuleRouter;

public class SearchListActivity extends BaseActivity {
    public LinearLayout measureContainer;
    public LinearLayout articleContainer;
    public RelativeLayout appMoreLayout;
    public RelativeLayout newsMoreLayout;
    public TextView measureTitle;
    public TextView articleTitle;
    public TextView measureMore;
    public TextView articleMore;
    public TextView noMoreText;
    public TextView noDataText;
    public ListViewForScrollView articleList;
    public GridViewForScrollView appGrid;
    public EditText searchKeyEdit;
    public TagContainerLayout tagContainer;

    /**
     * Holds the current search term; the text box, the tags and the search button all write it
     * before calling requestSearch, which reads it.
     */
    public String keyword = "";
    /**
     * Preference key under which the raw hot-keyword JSON is cached, so tags can be drawn before
     * the network reply arrives.
     */
    public String keywordSpKey = "keywordSpKey";

    /**
     * Both lists are replaced by renderResult on each search, and the click listeners index into
     * the current list by adapter position.
     */
    public List<AppInfoEntiy> appItems = new ArrayList();
    public List<ArticleEntiy> articleItems = new ArrayList();

    /**
     * Same empty check as the keyboard action: a non-empty box starts a search, an empty one shows
     * a short toast instead. The toast is also passed to VdsAgent.showToast after show().
     */
    public void backSearch(View view) {
        if (searchKeyEdit.getText().toString().length() > 0) {
            keyword = searchKeyEdit.getText().toString();
            requestSearch();
        } else {
            Toast mToast = Toast.makeText(this, R.string.dramevex_shuru_sousou_neirong, Toast.LENGTH_SHORT);
            mToast.show();
            com.growingio.android.sdk.autoburry.VdsAgent.showToast(mToast);
        }
    }

    /**
     * Only empties the box; the TextWatcher below then hides the clear icon.
     */
    public void clear(View view) {
        searchKeyEdit.setText("");
    }

    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.dramevex_sousuo);
    }

    /**
     * Binds every view before any of them is used, then restores cached tags before the network
     * refresh. On first launch nothing is cached, so the default "" skips rendering.
     */
    private void initView() {
        searchKeyEdit = findViewById(R.id.edt_search_key);
        searchKeyEdit.setText(keyword);
        measureContainer = findViewById(R.id.lay_content_measure);
        articleContainer = findViewById(R.id.lay_content_article);
        appMoreLayout = findViewById(R.id.rl_look_more_app);
        newsMoreLayout = findViewById(R.id.rl_look_more_news);
        measureTitle = findViewById(R.id.tv_title_measure);
        articleTitle = findViewById(R.id.tv_title_article);
        measureMore = findViewById(R.id.tv_more_measure);
        articleMore = findViewById(R.id.tv_more_article);
        noMoreText = findViewById(R.id.tv_noMore);
        noDataText = findViewById(R.id.tv_noData);
        articleList = findViewById(R.id.lv_article);
        appGrid = findViewById(R.id.grid_app);
        tagContainer = findViewById(R.id.tagView);

        String tagsJson = (String) PreferenceUtils.get(getActivity(), keywordSpKey, "");
        if (!tagsJson.equals("")) {
            renderTags(tagsJson);
        }
        // Runs even when a cached copy was drawn; a successful reply overwrites both the cache and
        // the tags.
        loadHotKeywords();
        searchKeyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or a hardware Enter key; event is null for
                // plain IME actions, hence the null checks.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event
                    .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter fires both a down and an up event; the up event is consumed without
                    // searching, so one press runs the search once.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (searchKeyEdit.getText().toString().length() > 0) {
                        keyword = searchKeyEdit.getText().toString();
                        requestSearch();
                    } else {
                        Toast mToast = Toast
                            .makeText(SearchListActivity.this, R.string.dramevex_shuru_sousou_neirong,
                                Toast.LENGTH_SHORT);
                        mToast.show();
                        com.growingio.android.sdk.autoburry.VdsAgent.showToast(mToast);
                    }
                    // Returning true consumes the action, so the keyboard does not apply its
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        // The clear icon is visible only while the box has text; the watcher re-checks the length
        // on every edit.
        final ImageView clearButton = findViewById(R.id.dramevex_search_del);
        searchKeyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearButton.setVisibility(
                    searchKeyEdit.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views in it.
        setContentView(R.layout.dramevex_searchlist_activity);
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests registered under the tag HTTP_TAG on the shared client before
        // the activity is torn down.
        HttpClient.getInstance(getActivity()).cancelRequest("HTTP_TAG");
        super.onDestroy();
    }

    private void loadHotKeywords() {
        // Only onSuccess is overridden here; on failure the cached tags, if any, stay on screen.
        HoroscopeRepository.getInstance().RequestSearchKeyWord(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                PreferenceUtils.put(SearchListActivity.this, keywordSpKey, result);
                renderTags(result);
            }
        });
    }

    /**
     * Expects a JSON array of objects, each with a "name" string, e.g. [{"name":"a"},{"name":"b"}]
     * gives tags a and b. setTags runs only after every item parses, so one bad item leaves the
     * old tags in place and only logs the stack trace.
     */
    private void renderTags(String result) {
        final List<String> keywordList = new ArrayList<>();
        try {
            JSONArray keywordArray = new JSONArray(result);
            for (int i = 0; i < keywordArray.length(); i++) {
                JSONObject keywordItem = keywordArray.getJSONObject(i);
                // This local shadows the keyword field; the field is not changed here.
                String keyword = keywordItem.getString("name");
                keywordList.add(keyword);
            }
            tagContainer.setTags(keywordList);
            tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // A tapped tag becomes the keyword, is copied into the box, and is searched at
                    // once.
                    keyword = text;
                    searchKeyEdit.setText(keyword);
                    requestSearch();
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the search term to EventTracker, then shows a loading dialog that both the success and
     * the error callback dismiss, so it never stays open after a reply.
     */
    private void requestSearch() {
        EventTracker.INSTANCE.clickEventForSearchText(keyword);
        final LoadingDialog progressDialog = new LoadingDialog(SearchListActivity.this);
        progressDialog.show();
        HoroscopeRepository.getInstance()
            .RequestSearchKey(keyword, new HttpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    progressDialog.dismiss();
                    // Results are drawn only on success; on error the previous results stay
                    // visible.
                    renderResult(result);
                }

                @Override
                public void onError(HttpError error) {
                    progressDialog.dismiss();
                }
            });
    }

    /**
     * Expects an object with "app" and "news" members, each stringified JSON carrying "name",
     * "total_count" and "items". A missing member throws JSONException, which is logged; the
     * "more" texts set above have already been updated by then.
     */
    private void renderResult(String result) {
        articleMore.setText(String.format(getString(R.string.dramevex_search_look_more_news), keyword));
        measureMore.setText(String.format(getString(R.string.dramevex_search_look_more_app), keyword));
        try {
            JSONObject obj = new JSONObject(result);
            JSONObject app = new JSONObject(obj.getString("app"));
            JSONObject news = new JSONObject(obj.getString("news"));
            measureTitle.setText(app.getString("name"));
            articleTitle.setText(news.getString("name"));
            int total_appCount = app.getInt("total_count");
            int total_newsCount = news.getInt("total_count");
            // With no hits at all, both sections and the end marker hide, and the no-data text and
            // hot-keyword tags show so the user can pick another term.
            if (total_appCount == 0 && total_newsCount == 0) {
                measureContainer.setVisibility(View.GONE);
                articleContainer.setVisibility(View.GONE);
                noMoreText.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                tagContainer.setVisibility(View.VISIBLE);
                return;
            } else {
                measureContainer.setVisibility(View.VISIBLE);
                articleContainer.setVisibility(View.VISIBLE);
                noMoreText.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
                tagContainer.setVisibility(View.GONE);
                // The look-more rows are hidden whenever there are results; the texts formatted
                // above stay set but are not shown.
                appMoreLayout.setVisibility(View.GONE);
                newsMoreLayout.setVisibility(View.GONE);
            }
            // Overrides the blanket VISIBLE above for each section. Example: app count 3 and news
            // count 0 leaves the app section shown and the article section hidden.
            if (total_appCount > 0) {
                measureContainer.setVisibility(View.VISIBLE);
            } else {
                measureContainer.setVisibility(View.GONE);
            }
            if (total_newsCount > 0) {
                articleContainer.setVisibility(View.VISIBLE);
                String articleJsonStr = news.getString("items");
                Gson gson = new Gson();
                // Gson parses the "items" string into the article list that the adapter and click
                // listener share; the listener uses the list held when the tap happens.
                articleItems = gson.fromJson(articleJsonStr, new TypeToken<List<ArticleEntiy>>() {
                }.getType());
                articleList.setAdapter(
                    new CommonAdapter<ArticleEntiy>(this, articleItems,
                        R.layout.dramevex_yuncheng_listview_item_dailyitem) {
                        @Override
                        public void convert(CommonViewHolder holder, ArticleEntiy item) {
                            ImageView iv = holder.convertView.findViewById(R.id.iv);
                            ImageLoader2.getInstance().displayImage(SearchListActivity.this, item.getImg_url(), iv,
                                R.drawable.dramevex_icon_loading);
                            holder.setText(R.id.title, item.getTitle());
                        }
                    });
                articleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the tapped article's web_url in the online page.
                        ModuleRouter.gotoOnlineListPage(SearchListActivity.this,
                            articleItems.get(position).getWeb_url());
                    }
                });
            } else {
                articleContainer.setVisibility(View.GONE);
            }
            // Repeats the app visibility check above with the same result, then fills the grid.
            if (total_appCount > 0) {
                measureContainer.setVisibility(View.VISIBLE);
                String appJsonStr = app.getString("items");
                Gson gson2 = new Gson();
                appItems = gson2.fromJson(appJsonStr, new TypeToken<List<AppInfoEntiy>>() {
                }.getType());
                appGrid.setAdapter(
                    new CommonAdapter<AppInfoEntiy>(this, appItems, R.layout.dramevex_mingli_calravio_item) {
                        @Override
                        public void convert(CommonViewHolder holder, AppInfoEntiy item) {
                            holder.setText(R.id.tv_calravio_item_title, item.getApp_name());
                            ImageView iv = (ImageView) holder.convertView
                                .findViewById(R.id.iv_calravio_item_img);
                            ImageLoader2.getInstance().displayImageRounde(SearchListActivity.this,
                                item.getNormal_icon_url(), iv, R.drawable.ic_launcher);
                            ImageView flag = (ImageView) holder.convertView
                                .findViewById(R.id.iv_calravio_item_hot);
                            // Flag "normal" makes the badge INVISIBLE, which keeps its space so
                            // the grid cells stay aligned; "new" shows one badge drawable and any
                            // other value shows the other.
                            if (item.getFlag().equals("normal")) {
                                flag.setVisibility(View.INVISIBLE);
                            } else {
                                flag.setVisibility(View.VISIBLE);
                                flag.setImageResource(
                                    item.getFlag().equals("new") ? R.drawable.dramevex_new_xin
                                        : R.drawable.dramevex_new_re);
                            }
                        }
                    });
                appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position,
                        long id) {
                        // Click action "url" opens the item's web page; any other action opens it
                        // as a plugin by package name.
                        if (appItems.get(position).getClick_action().equals("url")) {
                            ModuleRouter.gotoOnlineListPage(SearchListActivity.this,
                                appItems.get(position).getUrl());
                        } else {
                            ModuleRouter.openPlugin(SearchListActivity.this,
                                appItems.get(position).getPackage_name());
                        }
                    }
                });
            } else {
                measureContainer.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(
            Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard when the screen loses focus, using the decor view's window token
        // so the call works whichever view holds focus.
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }
}
