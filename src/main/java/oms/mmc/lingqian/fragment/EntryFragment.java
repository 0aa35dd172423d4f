/*
 * Base class for entry screens. onCreateView2 inflates the entry layout and passes its touch area
 * to setupTouch. onActivityCreated then wires the enter button, dims the introduction panel and
 * gives subclasses the intro text and the button through hooks that are empty here. A tap on the
 * enter button ends in onEnterClick, which subclasses override.
 */
package oms.mmc.lingqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.ClickUtils;

public abstract class EntryFragment extends BaseDrameVexMMCFragment implements
		View.OnClickListener {

	@Override
	public final View onCreateView2(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.garratix_fragment_entry, null);

		View touch = (View) view.findViewById(R.id.garratix_touch);
		setupTouch(touch);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		Button btnEnter = (Button) findViewById(R.id.garratix_enter_measure);
		btnEnter.setOnClickListener(this);

		View layout = findViewById(R.id.garratix_group_introduce);
		// Alpha 200 of 255 leaves the introduction panel's background about 78% opaque.
		layout.getBackground().setAlpha(200);

		TextView introduce = (TextView) findViewById(R.id.garratix_introduce);
		setIntroduce(introduce);

		// setupButton runs after this class has set itself as the click listener, so a subclass
		// that replaces the listener stops onEnterClick from firing.
		setupButton(btnEnter);
	}

	protected void setIntroduce(TextView tv) {

	}

	protected void setupButton(Button button) {

	}

	protected void setupTouch(View touch) {
		touch.setOnTouchListener(new EntryTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.garratix_enter_measure) {
			ClickUtils.onViewClicked(v);
			onEnterClick();
		}
	}

	protected void onEnterClick() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setFeatureEnabled(true);
	}
}
