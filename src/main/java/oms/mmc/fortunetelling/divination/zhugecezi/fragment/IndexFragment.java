/*
 * Builds the opening screen of this flow: getFragmentView inflates the index layout, dims the
 * introduction panel's background and wires the single enter button to an IndexButtonListener that
 * receives this fragment, while setupTitle writes the app name string into the title bar.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public class IndexFragment extends BaseDrameVexMMCFragment {
    private View rootView;
    private Button jinruButton;

    public IndexFragment() {
    }

    @Override
    public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.cezi_index_fragment_layout, (ViewGroup)null);
        // Drawable alpha runs from 0 to 255, so 200 leaves this background about 78 percent
        // opaque.
        this.rootView.findViewById(R.id.index_introduction_linearlayout_index).getBackground().setAlpha(200);
        this.jinruButton = this.rootView.findViewById(R.id.jinru_cezi_button_index);
        this.jinruButton.setOnClickListener(new IndexButtonListener(this));
        return this.rootView;
    }

    @Override
    public final void setupTitle(TextView titleView) {
        super.setupTitle(titleView);
        titleView.setText(this.getActivity().getResources().getString(R.string.cezi_app_name));
    }

    @Override
    public String getFragmentName() {
        return "ZhuGeCezi_Index";
    }
}
