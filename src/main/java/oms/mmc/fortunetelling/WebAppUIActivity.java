/*
 * Hosts a web page fragment built from the launching intent's data URI and its optional "title"
 * extra; onCreate finishes early when there is no URI.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.base.FragmentContainerActivity;
import oms.mmc.fortunetelling.ui.WebFragmentFactory;
import oms.mmc.util.LogUtils;

public class WebAppUIActivity extends FragmentContainerActivity {

    @Override
    public final BaseFragment createFragment() {
        final Intent i = getIntent();
        // When the URI scheme is one that "dramevex" starts with, the scheme-specific part is
        // appended to a fixed web base address; otherwise the full URI string is used as the
        // address.
        final Uri uri = i.getData();
        // dramevex 协议的链接转成网页地址
        return WebFragmentFactory.create("dramevex".startsWith(uri.getScheme()) ? "http://m.fortune.example/" + uri.getSchemeSpecificPart() : getIntent().getData().toString(),
                getIntent().getStringExtra("title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Uri uri = getIntent().getData();
        if (LogUtils.isDebug) {
            new StringBuilder("--->").append(uri);
        }
        // The null check runs before super.onCreate, so the superclass setup is skipped entirely
        // when there is no URI.
        if (uri == null) {
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

    }
}
