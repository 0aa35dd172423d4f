package oms.mmc.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.SlideView;

/**
 * A set of drop-down panels of which at most one is open: select opens the chosen panel, or
 * closes it when it is already open, and closes the others.
 */
public class SlideViewGroup {
	private final List<SlideView> views = new ArrayList<SlideView>();

	public void add(SlideView view) {
		views.add(view);
	}

	public void select(int index) {
		for (int i = 0; i < views.size(); i++) {
			SlideView v = views.get(i);
			boolean open = i == index && v.getVisibility() != View.VISIBLE;
			v.setVisibility(open ? View.VISIBLE : View.GONE);
		}
	}
}
