/*
 * Drives a draw as a four-step flow on one button whose view id is reassigned at each step, so
 * onClick(View) dispatches on the button's current id. Picking a subject in the ListDialog records
 * its index and moves the button to the shaking step. Starting animates the three number images;
 * stopping freezes each on a random digit and joins the digits into divineNumber. The last step
 * pops the back stack and opens ResultFragment with the number and subject index as arguments.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.ListDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.RandomUtil;

public class PlayFragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener {
	private TextView talkText;
	private Button subjectButton;
	private TextView subjectText;
	private ViewGroup numberSelectGroup;
	/**
	 * The three digit images; the array length sets how many digits divineNumber receives.
	 */
	private ImageView[] numberImages = new ImageView[3];
	/**
	 * The digits as text, e.g. draws 0, 4 and 7 give "047", keeping any leading zero.
	 */
	private String divineNumber;
	/**
	 * Index of the chosen subject in wwsq_subject_item, set from the dialog's which.
	 */
	private int selectPosition;

	@Override
	public String getFragmentName() {
		return "WenWangShenGua_Play";
	}
	
	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.wwsq_fragment_play, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		talkText = findViewById(R.id.wwsq_talk);
		subjectButton = findViewById(R.id.wwsq_my_require);
		numberSelectGroup = findViewById(R.id.wwsq_number_select);
		numberImages[0] = (ImageView) findViewById(R.id.wwsq_number_select1);
		numberImages[1] = (ImageView) findViewById(R.id.wwsq_number_select2);
		numberImages[2] = (ImageView) findViewById(R.id.wwsq_number_select3);
		subjectText = findViewById(R.id.wwsq_my_subject);
		subjectButton.setOnClickListener(this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		selectPosition = which;
		// The cast holds because the only dialog given this listener is the ListDialog built in
		// onClick(View).
		final String title = ((ListDialog)dialog).adapter.getItem(which);
		subjectText.setText(getApp().getString(R.string.wwsq_your_require)+title);
		// Changing the id moves the button to its next state; the next tap matches the
		// start-shaking branch of onClick(View).
		subjectButton.setId(R.id.wwsq_start_shake_num);
		subjectButton.setText(R.string.wwsq_start_shake_num);
		talkText.setText(R.string.wwsq_select_lucky_num);
		numberSelectGroup.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.wwsq_my_require) {
			final ListDialog dialog = new ListDialog(getActivity());
			dialog.addItems(getResources().getStringArray(R.array.wwsq_subject_item));
			dialog.show();
			dialog.listener = this;
			
		} else if (v.getId() == R.id.wwsq_start_shake_num) {
			for (int i = 0; i < numberImages.length; i++) {
				// The current drawable is kept in the tag so the stop step can put it back; that
				// step casts it to AnimationDrawable, so each image's original drawable has to be
				// one.
				numberImages[i].setTag(numberImages[i].getDrawable());	// 先记下，待后面使用
				// A separate animated drawable is fetched for each image before it is started.
				AnimationDrawable animDrawable = (AnimationDrawable) getApp().getResources().getDrawable(R.drawable.wwsq_number_dim_select);
				numberImages[i].setImageDrawable(animDrawable);
				animDrawable.setDither(true);
				animDrawable.start();
			}
			subjectButton.setId(R.id.wwsq_stop_shake_num);
			subjectButton.setText(R.string.wwsq_stop_shake_num);
			talkText.setText(R.string.wwsq_click_stop_shake_num);
			
		} else if (v.getId() == R.id.wwsq_stop_shake_num) {
			divineNumber = "";
			for (int i = 0; i < numberImages.length; i++) {
				AnimationDrawable tmpDrawable = (AnimationDrawable) numberImages[i].getTag();
				numberImages[i].setImageDrawable(tmpDrawable);
				// 再设定一个随机的数字
				int random = RandomUtil.nextInt(10);
				// The same random value selects the shown frame and is appended as a digit, so the
				// image and divineNumber agree.
				tmpDrawable.selectDrawable(random);
				divineNumber += random;
			}
			subjectButton.setId(R.id.wwsq_start_divine);
			subjectButton.setText(R.string.wwsq_start_divine);
			talkText.setText(R.string.wwsq_click_start_divine);
			
		} else if (v.getId() == R.id.wwsq_start_divine) {
			getParentFragmentManager().popBackStack();
			
			Fragment fragment = new ResultFragment();
			Bundle burdnl = new Bundle();
			// These keys must match the ones ResultFragment reads in onActivityCreated.
			burdnl.putString("divine_number", divineNumber);
			burdnl.putInt("select_position", selectPosition);
			fragment.setArguments(burdnl);
			addFragment(fragment, null);
		}
	}
}
