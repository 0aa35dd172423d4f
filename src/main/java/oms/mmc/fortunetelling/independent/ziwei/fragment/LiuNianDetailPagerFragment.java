/*
 * A fragment that renders the annual-fortune detail for one tab `position` of a person's chart.
 * The caller passes the position and person id as arguments, then assigns the public `component`
 * and `itemLists` fields before the view is created. `onViewCreated` builds one item view through
 * `createItemView` for that position, plus items 8 and 9 on position 5. For positions 1, 2, 3 and
 * 6 it also adds a clickable link that opens `MingPanFragment`. `createItemView` finds the palace
 * by subtracting a per-item offset from the chart's life-palace index. It then fills a chart view,
 * a summary text and a formatted body text.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter3;
import oms.mmc.fortunetelling.independent.ziwei.content.LiuNian2013Lists.LiuNianItem;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.text.TextFormatter;
import oms.mmc.util.TextUtil;

/**
 * 流年详批
 */
public class LiuNianDetailPagerFragment extends BaseFragment {

    /**
     * Tab index read from the arguments; it stays 0 when no arguments were set. It chooses which
     * items are built and which link text is shown.
     */
    private int position;
    private ViewGroup containerLayout;
    private String personId;

    /**
     * Chart data read by `createItemView`. It must be assigned before `onViewCreated` runs, or the
     * first `component` call fails.
     */
    public MingPanLiuNianComponent component;
    /**
     * Per-item text lists, indexed by item number. Position 5 reads indexes 8 and 9 too, so the
     * array needs at least ten entries there.
     */
    public List<LiuNianItem>[] itemLists;

    public static LiuNianDetailPagerFragment newInstance(String personId, int position) {
        LiuNianDetailPagerFragment fragment = new LiuNianDetailPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_position", position);
        bundle.putString("fragment_personid", personId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("fragment_position");
            personId = arguments.getString("fragment_personid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.elrevan_plug_liunian_detail_item_container, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // All item views built below are added to this container in order.
        containerLayout = (ViewGroup) view.findViewById(R.id.liunian_contain);

        // 资源
        Resources r = getResources();
        String[] liuNianXiangPi = r.getStringArray(R.array.elrevan_plug_liu_nian_xiang_pi);
        String[] gongNames = r.getStringArray(R.array.elrevan_plug_xiantian_gong_name);

        View item = createItemView(mInflater, r, liuNianXiangPi, gongNames, position);
        containerLayout.addView(item);
        // Position 5 groups two extra items, 8 and 9, under itself, stacked after the main item.
        if (position == 5) {
            item = createItemView(mInflater, r, liuNianXiangPi, gongNames, 8);
            containerLayout.addView(item);
            item = createItemView(mInflater, r, liuNianXiangPi, gongNames, 9);
            containerLayout.addView(item);
        }

        // 加在流年项下面的链接
        if (personId != null && (position == 1 || position == 2 || position == 3 || position == 6)) {
            String partText;
            if (position == 1) {
                partText = getString(R.string.elrevan_plug_liunian_guide_hunyin_text);
            } else if (position == 2) {
                partText = getString(R.string.elrevan_plug_liunian_guide_shiye_text);
            } else if (position == 3) {
                partText = getString(R.string.elrevan_plug_liunian_guide_caiyun_text);
            } else {
                partText = getString(R.string.elrevan_plug_liunian_guide_jiankang_text);
            }
            String linkText = getString(R.string.elrevan_plug_xiantian_view_text);
            SpannableString ss = new SpannableString(partText + linkText);
            int types = Spannable.SPAN_INCLUSIVE_EXCLUSIVE;
            ClickableSpan cs = new MingPanLinkSpan();
            // The span covers only the trailing link text. For example, with a 3-char prefix and a
            // 2-char link it spans 3 to 5.
            ss.setSpan(cs, ss.length() - linkText.length(), ss.length(), types);
            TextView content = (TextView) item.findViewById(R.id.liunian_content_text);
            content.append("\n");
            content.append(ss);
            content.append("\n");
        }

    }

    /**
     * Clickable span for the link text; it reads the enclosing fragment's `personId` at click
     * time.
     */
    final class MingPanLinkSpan extends ClickableSpan {

        @Override
        public final void onClick(View widget) {
            // 跳转到命盘
            FragmentLauncher.launch(getActivity(), MingPanFragment.class, MingPanFragment.createArguments(personId));
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // Overrides the default span look with the app's link colour and an underline.
            ds.setColor(getResources().getColor(R.color.oms_mmc_link_color));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Builds one item view for item `whichLiuNian`. `itemList` must be non-empty because its first
     * entry supplies the summary's year text.
     */
    private View createItemView(LayoutInflater mInflater, Resources r, String[] liunian_titles, String[] gongNames, int whichLiuNian) {
        MingPanLiuNianComponent component = this.component;
        List<LiuNianItem> itemList = itemLists[whichLiuNian];
        int liNianMinggongIndex = getLiuNianMingGongIndex(whichLiuNian);
        // The palace shown is the life-palace index minus the item's offset, passed through
        // `normalizeIndex`. For example, item 1 has offset 2, so life-palace index 5 gives 3
        // before normalising.
        int gongindex = MingGongFactory.normalizeIndex(component.getMingGongIndex() - liNianMinggongIndex);

        View item = mInflater.inflate(R.layout.elrevan_plug_liunian_detail_item_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.titleView = (TextView) item.findViewById(R.id.liunian_top_title);
        holder.minggongView = (MingPanView) item.findViewById(R.id.liunian_minggong);
        holder.rightTextView = (TextView) item.findViewById(R.id.liunian_right_text);
        holder.contentTextView = (TextView) item.findViewById(R.id.liunian_content_text);

        Resources resources = getResources();
        // The adapter is given the fragment's `position`, not `whichLiuNian`, so items 8 and 9 are
        // built with position 5.
        MingPanAdapter3 ma = new MingPanAdapter3(getActivity(), holder.minggongView, position);
        ma.setGongBgColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
        ma.setGongNameBgColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
        holder.minggongView.setMingAdapter(ma);

        holder.titleView.setText(liunian_titles[whichLiuNian]);

        MingPanAdapter3 adapter = (MingPanAdapter3) holder.minggongView.getMingAdapter();
        adapter.setComponent(component);
        adapter.setSelectedGong(gongindex);

        GongData gongdata = component.getGong(gongindex);
        // The summary starts with the name at the offset index in `gongNames`, not at the computed
        // palace index.
        holder.rightTextView.setText(r.getString(R.string.elrevan_plug_liunian_minggong, gongNames[getLiuNianMingGongIndex(whichLiuNian)]));
        holder.rightTextView.append(itemList.get(0).liuNianText);
        holder.rightTextView.append("\n");

        /** 流年星谛 */
        List<Star> stars = gongdata.stars;
        String xingdi = null;
        // Joins all star names of the palace with the ideographic comma. The line is omitted when
        // the palace has no stars.
        for (int i = 0; i < stars.size(); i++) {
            Star star = stars.get(i);
            xingdi = xingdi != null ? xingdi + "\u3001" + star.name : star.name;
        }
        if (xingdi != null) {
            holder.rightTextView.append(r.getString(R.string.elrevan_plug_liunian_xingdi));
            holder.rightTextView.append(xingdi);
            holder.rightTextView.append("\n");
        }

        /** 流年四化 */
        GongData duanyunGongData = component.getLiuNianGong(gongindex);
        List<Star> siHuaStars = duanyunGongData.stars;
        String sihua = null;
        for (int i = 0; i < siHuaStars.size(); i++) {
            Star star = siHuaStars.get(i);
            // The transformation star is looked up by the star's id as a string; stars without one
            // are skipped.
            Star starSiHua = component.getSiHuaStar(String.valueOf(star.id));

            if (starSiHua != null) {
                // Drops the first character of the transformation star's name and prefixes the
                // palace star's name.
                String siHua = star.name + starSiHua.name.substring(1);
                sihua = sihua != null ? sihua + "\u3001" + siHua : siHua;
            }
        }
        if (sihua != null) {
            holder.rightTextView.append(r.getString(R.string.elrevan_plug_liunian_shihua));
            holder.rightTextView.append(sihua);
            holder.rightTextView.append("\n");
        }

        /** 流年博士 */
        Star boShi = duanyunGongData.boShi;
        holder.rightTextView.append(getString(R.string.elrevan_plug_liunian_boshi));
        holder.rightTextView.append(boShi.name);
        holder.rightTextView.append("\n");

        /** 岁前 */
        Star suisan = duanyunGongData.suiQian;
        holder.rightTextView.append(getString(R.string.elrevan_plug_liunian_suiqian));
        holder.rightTextView.append(suisan.name);
        holder.rightTextView.append("\n");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < itemList.size(); i++) {
            // Blank line between entries, but not before the first.
            if (i != 0) builder.append("\n\n");
            LiuNianItem liunianItem = itemList.get(i);
            SpannableString ss = new SpannableString(liunianItem.title);
            ss.setSpan(new ForegroundColorSpan(Color.RED), 0, ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ss);
            builder.append("\n");
            builder.append("    ");
            appendFormatted(builder, liunianItem.content);
            builder.append("\n");

            String text;
            // Gender 0 selects the male text; any other value selects the female text. An empty
            // text adds no line.
            if (component.getGender() == 0) {
                text = liunianItem.maleText;
            } else {
                text = liunianItem.femaleText;
            }

            if (!TextUtil.isEmpty((CharSequence) text)) {
                builder.append("    ");
                appendFormatted(builder, text);
                builder.append("\n");
            }

            if (!TextUtil.isEmpty((CharSequence) liunianItem.extraText)) {
                builder.append("    ");
                appendFormatted(builder, liunianItem.extraText);
                builder.append("\n");
            }

        }

        // Needed so clickable spans in this text view react to taps, including the link
        // `onViewCreated` appends later.
        holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentTextView.setText(builder);
        return item;
    }

    /**
     * Appends `text` after formatting; null or empty text adds nothing.
     */
    private void appendFormatted(SpannableStringBuilder builder, String text) {
        if (!TextUtil.isEmpty((CharSequence) text)) {
            // Turns each literal backslash-n pair in the stored text into a real line break before
            // formatting.
            text = text.replaceAll("\\\\n", "\\\n");
            CharSequence formatter = TextFormatter.getInstance(getMMCApplication()).format(text);
            builder.append(formatter);
        }
    }

    // 流年项对应的宫位偏移
    private int getLiuNianMingGongIndex(int index) {
        switch (index) {
        case 0:
            return 0;
        case 1:
            return 2;
        case 2:
            return 8;
        case 3:
            return 4;
        case 4:
            return 6;
        case 5:
            return 9;
        case 6:
            return 5;
        case 7:
            return 7;
        case 8:
            return 11;
        case 9:
            return 3;
        }
        return -1;
    }

    /**
     * Holds one item's four views while `createItemView` fills them; it is not kept afterwards.
     */
    final class ViewHolder {
        TextView titleView;
        MingPanView minggongView;
        TextView rightTextView;
        TextView contentTextView;
    }
}
