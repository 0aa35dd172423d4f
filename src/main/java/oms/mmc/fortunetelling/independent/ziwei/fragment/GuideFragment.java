/*
 * Shows guide pages as a swipeable dialog. The "show_items" argument picks which guide item
 * numbers appear, all six by default. Each page maps its item number to an entry of imageIds. A
 * circle indicator is shown only when there is more than one page. When "show_top" is false, only
 * the last page shows its button. shouldShowGuide returns false unconditionally.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.viewflow.CircleFlowIndicator;
import oms.mmc.widget.viewflow.ViewFlow;

public class GuideFragment extends DialogFragment {

    /**
     * Each group is a set of item numbers to pass as "show_items". The numbers are used directly
     * as indices into the adapter's imageIds.
     */
    public static final int[] GROUP_0 = new int[] { 0 };
    public static final int[] GROUP_1_2 = new int[] { 1, 2 };
    public static final int[] GROUP_3 = new int[] { 3 };
    public static final int[] GROUP_4 = new int[] { 4 };
    public static final int[] GROUP_5 = new int[] { 5 };
    public static final int[] GROUP_ALL = new int[] { 0, 1, 2, 3, 4, 5 };

    public static boolean shouldShowGuide() {
        return false;
    }

    private int[] items = GROUP_ALL;
    private boolean showTop = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = R.style.OMSMMCGuideDialog;
        a(style);

        // When arguments are present they replace both defaults. Without arguments, all six items
        // show and showTop stays true.
        Bundle b = getArguments();
        if (b != null) {
            items = b.getIntArray("show_items");
            showTop = b.getBoolean("show_top");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.elrevan_plug_guide_instruction, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewFlow viewFlow = (ViewFlow) view.findViewById(R.id.viewflow);

        GuideAdapter adapter = new GuideAdapter(getActivity());
        // The side buffer equals the page count, so it grows with the number of items shown.
        viewFlow.setSideBuffer(adapter.getCount());
        // The listener is assigned before the adapter is handed to the ViewFlow, so buttons
        // inflated for its pages receive it.
        adapter.clickListener = new GuideButtonClickListener(this);
        viewFlow.setAdapter(adapter);

        CircleFlowIndicator indic = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);

        // A single page gets no indicator. For example, GROUP_3 hides it, while GROUP_1_2 shows
        // two dots.
        if(items.length > 1) {

            Drawable unselected = getResources().getDrawable(
                    R.drawable.elrevan_plug_point_off);
            Drawable selected = getResources().getDrawable(
                    R.drawable.elrevan_plug_point_on);
            indic.activeDrawable = selected;
            indic.inactiveDrawable = unselected;

            viewFlow.setFlowIndicator(indic);
        } else {
            indic.setVisibility(View.GONE);
        }

    }

    private final class GuideAdapter extends BaseAdapter {
        private int[] imageIds = new int[0];
        private LayoutInflater inflater;
        View.OnClickListener clickListener;

        public GuideAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Maps a page position to its guide item number. For example, with GROUP_1_2, position 1
         * gives item 2.
         */
        private Integer getGuideItem(int pos) {
            return items[pos];
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return getGuideItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the holder stored in the view's tag, so the click listener is attached only once,
         * when the view is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GuideViewHolder vh;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.elrevan_plug_guide_layout,
                        null);
                vh = new GuideViewHolder();
                vh.image = (ImageView) convertView.findViewById(R.id.guide_img);
                vh.button = (Button) convertView.findViewById(R.id.guide_button);
                vh.button.setOnClickListener(clickListener);
                convertView.setTag(vh);
            } else {
                vh = (GuideViewHolder) convertView.getTag();
            }
            Integer itemType = getGuideItem(position);
            // The item number, not the position, selects the image. For example, item 3 from
            // GROUP_3 reads imageIds[3] on page 0.
            int res = imageIds[itemType];
            vh.image.setImageResource(res);
            // Button visibility is managed only when showTop is false. With two items, page 1
            // shows the button and page 0 hides it; otherwise the layout's default stays.
            if(!showTop) {
                if(position == getCount()-1) {
                    vh.button.setVisibility(View.VISIBLE);
                } else {
                    vh.button.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        private final class GuideViewHolder {
            ImageView image;
            Button button;
        }

    }

}
