package com.velviria.belnetor.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.velviria.belnetor.R;

/**
 * Keeps one of six tab TextViews highlighted and reports user clicks. initTabs finds the tabs in a
 * fixed order (indices 0–5), registers this object as their click listener and selects the default
 * tab. onClick maps a view id to its index and calls selectTab with isClick true; selected does
 * the same after a bounds check but never notifies the listener.
 */
public class ZeriTabSelector implements View.OnClickListener {

    /**
     * Starts at 0, so a default index of 0 makes selectTab return at once and tab 0 keeps its
     * layout styling.
     */
    public int selectedIndex = 0;
    public OnTabClickListener tabClickListener;
    public TextView[] tabViews;

    public ZeriTabSelector(View view, int defSelectedIndex) {
        initTabs(view, defSelectedIndex);
    }

    public final void initTabs(View view, int defSelectedIndex) {
        TextView frequently = view.findViewById(R.id.almanac_zeri_tab_frequently);
        TextView marry = view.findViewById(R.id.almanac_zeri_tab_marry);
        TextView life = view.findViewById(R.id.almanac_zeri_tab_life);
        TextView building = view.findViewById(R.id.almanac_zeri_tab_building);
        TextView gs = view.findViewById(R.id.almanac_zeri_tab_gs);
        TextView fete = view.findViewById(R.id.almanac_zeri_tab_fete);

        frequently.setOnClickListener(this);
        marry.setOnClickListener(this);
        life.setOnClickListener(this);
        building.setOnClickListener(this);
        gs.setOnClickListener(this);
        fete.setOnClickListener(this);

        // Array order defines the indices that onClick, selected and the listener use.
        tabViews = new TextView[]{frequently, marry, life, building, gs, fete};
        selectTab(defSelectedIndex, false);
    }

    /**
     * Re-selecting the current tab does nothing and fires no callback. index itself is not
     * range-checked here; onClick passes only 0–5, and selected checks the range first.
     */
    public final void selectTab(int index, boolean isClick) {
        if (index == selectedIndex) {
            return;
        }
        if (selectedIndex >= 0 && selectedIndex < tabViews.length) {
            // The old tab reverts to dark grey text on a transparent background (color 0) before
            // the new one gets the tab drawable and white text.
            tabViews[selectedIndex].setTextColor(Color.parseColor("#464646"));
            tabViews[selectedIndex].setBackgroundColor(0);
            selectedIndex = index;
            tabViews[index].setBackgroundResource(R.drawable.almanac_zeri_tab_bg);
            tabViews[index].setTextColor(Color.WHITE);
            // Only user clicks notify the listener; programmatic selection through initTabs or
            // selected stays silent.
            if (tabClickListener != null && isClick) {
                tabClickListener.onTabClick(index);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        tabClickListener = l;
    }

    @Override
    public void onClick(View v) {
        // A view id matching none of the six tabs changes nothing.
        int index = 0;
        int vId = v.getId();
        if (vId == R.id.almanac_zeri_tab_frequently) {
            index = 0;
            selectTab(index, true);

        } else if (vId == R.id.almanac_zeri_tab_marry) {
            index = 1;
            selectTab(index, true);

        } else if (vId == R.id.almanac_zeri_tab_life) {
            index = 2;
            selectTab(index, true);

        } else if (vId == R.id.almanac_zeri_tab_building) {
            index = 3;
            selectTab(index, true);

        } else if (vId == R.id.almanac_zeri_tab_gs) {
            index = 4;
            selectTab(index, true);

        } else if (vId == R.id.almanac_zeri_tab_fete) {
            index = 5;
            selectTab(index, true);
        }
    }

    public void selected(int index) {
        if (index < 0 || index >= tabViews.length) {
            return;
        }
        selectTab(index, false);
    }

    public interface OnTabClickListener {
        public void onTabClick(int index);
    }

}
