/*
 * Builds the text-entry screen: getFragmentView inflates the input layout, keeps the edit box and
 * the submit button, and hands the button an InputButtonListener built with this fragment, while
 * setupTitle shows the app name. The typed text stays in contentEditText, which has package
 * access, so other classes of this package can read it through the fragment.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public class InputFragment extends BaseDrameVexMMCFragment {
    private View rootView;
    EditText contentEditText;
    private Button submitButton;

    public InputFragment() {
    }

    @Override
    public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.cezi_input_fragment_layout, (ViewGroup)null);
        this.contentEditText = this.rootView.findViewById(R.id.input_content_editText_input);
        this.submitButton = this.rootView.findViewById(R.id.input_content_button_input);
        this.submitButton.setOnClickListener(new InputButtonListener(this));
        return this.rootView;
    }

    @Override
    public final void setupTitle(TextView titleView) {
        super.setupTitle(titleView);
        // The title is read through the activity's resources, so this must run while the fragment
        // is attached.
        titleView.setText(this.getActivity().getResources().getString(R.string.cezi_app_name));
    }

    @Override
    public String getFragmentName() {
        return "ZhuGeCezi_Input";
    }
}
