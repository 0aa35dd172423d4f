/*
 * Start screen of the MBTI test. It inflates the index layout, hooks the start button to a
 * StartTestListener that is given this fragment, and titles the screen with the app name. A
 * SelectFragement is built every time the view is created and kept in a package-visible field.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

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
  private Button startButton;
  SelectFragement selectFragment;

  public IndexFragment() {
  }

  @Override
  public final View getFragmentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    rootView = inflater.inflate(R.layout.mbti_index_fragment_layout, null);
    // Built again on every view creation, so any earlier instance in the field is replaced.
    this.selectFragment = new SelectFragement();
    this.startButton = rootView.findViewById(R.id.kaishi_ceshi_button_index);
    this.startButton.setOnClickListener(new StartTestListener(this));
    return rootView;
  }

  @Override
  public final void setupTitle(TextView textView) {
    super.setupTitle(textView);
    // Replaces whatever text super.setupTitle put on the title view.
    textView.setText(getActivity().getResources().getString(R.string.mbti_app_name));
  }

  @Override
  public String getFragmentName() {
    return "MBTI_Index";
  }

}
