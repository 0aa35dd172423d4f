/*
 * Opens a WebAppFragment for the http(s) url in the intent data, passing the "type" and "title"
 * extras. Without data the activity finishes right after creation.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;

import oms.mmc.app.fragment.BaseFragment;
import app.container.FragmentContainerActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.web.WebAppFragment;

public class WebAppUIActivity extends FragmentContainerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs in both branches; finish is added only when there is no data.
        if (getIntent().getData() == null) {
            super.onCreate(savedInstanceState);
            finish();
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public final BaseFragment createFragment() {
        if (getIntent().getData() == null) {
            return null;
        }
        String url = getIntent().getData().toString();
        // A url not starting with "http" gets no fragment, so null is returned.
        if (!url.startsWith("http")) {
            return null;
        } else {
            int type = getIntent().getIntExtra("type", 0);
            String title = getIntent().getStringExtra("title");
            return WebAppFragment.newInstance(url, type, title);
        }
    }
}
