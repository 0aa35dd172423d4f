/*
 * Shared base for the triangle fragments: it fixes the title to the triangle app name and keeps
 * the hosting Application in a field once onCreate has run.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public abstract class BaseFragment extends BaseDrameVexMMCFragment {

    /**
     * Null until onCreate runs, so subclasses can read it only after that.
     */
    protected Application application;

    @Override
    public final void setupTitle(TextView textView) {
        textView.setText(R.string.triangle_app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = getActivity().getApplication();
    }
}
