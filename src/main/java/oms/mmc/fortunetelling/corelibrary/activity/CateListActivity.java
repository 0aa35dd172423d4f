/*
 * Lists the entries of one category. onCreate shows a spinning loading layout, picks an
 * introduction text for the category from the intent and starts LoadCateTask. The task fetches the
 * category list from MingLiDataManager in the background, then swaps the loading views for the
 * prepared list layout with a CateAdapter. onNewIntent reruns the task for a new category. A
 * ContentObserver on DataUris.CONTENT_URI is registered in onCreate and unregistered in onDestroy,
 * so those two calls must stay paired.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.util.ChineseConverter;
import com.velviria.push.core.async.AsyncTask;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.db.DataUris;

public class CateListActivity extends BaseActivity {
    private FrameLayout container;
    private FrameLayout contentView;
    private TextView introText;
    private ListView listView;
    private int category;
    String categoryName;
    SharedPreferences prefs;
    /**
     * Name of the private SharedPreferences file opened into prefs in onCreate.
     */
    String prefName = "dramevex_mingli_catelist_item";
    /**
     * The Handler is created on the thread that builds the activity, so change notifications are
     * delivered on that thread's looper.
     */
    private ContentObserver observer = new CategoryObserver(CateListActivity.this, new Handler());

    static void loadLocalUserInfo() {
        UserController.getInstance().getLocalUserInfo();
    }

    /**
     * Launches the item through MingLiDataManager using the activity's context.
     */
    static void openItem(CateListActivity activity, ModelItem item) {
        MingLiDataManager.launch(activity.getActivity(), item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dramevex_loading_layout);
        prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        container = findViewById(R.id.dramevex_container);
        ImageView loadingImage = findViewById(R.id.loading_circle_iv);
        Animation loadingAnimation = AnimationUtils.loadAnimation(getMMCApplication(), R.anim.default_loading);
        loadingImage.startAnimation(loadingAnimation);
        // notifyForDescendants is true, so changes to any URI under CONTENT_URI reach the
        // observer.
        getActivity().getContentResolver().registerContentObserver(DataUris.CONTENT_URI, true, observer);
        category = getIntent().getIntExtra("category", 0);
        categoryName = getIntent().getStringExtra("category_name");
        // Inflated without a parent and kept aside; it is added to the container only when
        // LoadCateTask finishes.
        contentView = (FrameLayout) getLayoutInflater().inflate(R.layout.dramevex_list_view_layout, null);
        introText = contentView.findViewById(R.id.dramevex_introduce_text);

        listView = contentView.findViewById(R.id.dramevex_list_view);
        // Category 7 and any value not matched below keep the first introduction. For example, a
        // missing "category" extra defaults to 0 and selects the second one.
        String introduce = getString(R.string.dramevex_mingli_type_introduce1);
        if (category == 7) {
            introduce = getString(R.string.dramevex_mingli_type_introduce1);
        } else if (category == 0) {
            introduce = getString(R.string.dramevex_mingli_type_introduce2);
        } else if (category == 1) {
            introduce = getString(R.string.dramevex_mingli_type_introduce3);
        } else if (category == 5) {
            introduce = getString(R.string.dramevex_mingli_type_introduce4);
        } else if (category == 3) {
            introduce = getString(R.string.dramevex_mingli_type_introduce5);
        } else if (category == 4) {
            introduce = getString(R.string.dramevex_mingli_type_introduce6);
        } else if (category == 6) {
            introduce = getString(R.string.dramevex_mingli_type_introduce7);
        } else if (category == 8) {
            introduce = getString(R.string.dramevex_mingli_type_introduce8);
        }
        introText.setText(introduce);
        new LoadCateTask().execute(new Void[0]);
    }

    final class LoadCateTask extends AsyncTask {
        @Override
        protected final Object doInBackground() {
            return MingLiDataManager.getInstance().getCategoryList(category);
        }

        @Override
        protected final void onPostExecute(Object obj) {
            List data = (List) obj;
            // Clears the loading views, or the previous list when the task is rerun from
            // onNewIntent, before the list layout is added, so the container ends with exactly one
            // child.
            container.removeAllViews();
            container.addView(contentView);
            // A new adapter is built on each run, so the list shows the data for the current
            // category.
            listView.setAdapter(new CateAdapter(CateListActivity.this, CateListActivity.this.getActivity(), data, R.layout.dramevex_mingli_calravio_sub_item));
            listView.setOnItemClickListener(new CateItemClickListener(CateListActivity.this));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        category = intent.getIntExtra("category", 0);
        categoryName = intent.getStringExtra("category_name");
        new LoadCateTask().execute(new Void[0]);
    }

    @Override
    public void setupTitle(TextView title) {
        // Reads the name from getIntent() and converts it to traditional characters unless the
        // user setting is simplified.
        String cateName = getIntent().getStringExtra("category_name");
        title.setText(UserSettings.getInstance().isSimplified() ? cateName : ChineseConverter.simpleToCompl(cateName));
    }

}
