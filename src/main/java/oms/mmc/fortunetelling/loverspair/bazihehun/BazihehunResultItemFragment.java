/*
 * Shows one item of a compatibility result: a title, an optional score line and a body text, or a
 * pay panel instead of the body when the item is locked. newInstance packs an ItemArgs into the
 * arguments Bundle, onCreate copies those arguments back into fields, and onViewCreated binds the
 * fields to the inflated views. The buy button looks up the stored record by recordId and passes
 * it to the parent BazihehunResultFragment's serviceHelper.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.dramevex.plug.R;
import oms.mmc.user.RecordMap;
import oms.mmc.user.RecordStore;

public class BazihehunResultItemFragment extends BaseFragment implements View.OnClickListener {

    CharSequence topContent;
    CharSequence bottomContent;
    String title;
    String recordId;
    boolean locked;
    private LinearLayout payLayout;
    private LinearLayout contentLayout;

    /**
     * Plain holder for the values newInstance copies into the Bundle.
     */
    public static final class ItemArgs {
        String recordId;
        String title;
        CharSequence bottomContent;
        CharSequence topContent;	// 顶部的分数显示
        boolean locked;
    }
    /**
     * The Bundle keys written here must match the ones onCreate reads, or the fields come back
     * null or false.
     */
    public static BazihehunResultItemFragment newInstance(BazihehunResultItemFragment.ItemArgs item) {
        Bundle args = new Bundle();
        args.putString("record_id", item.recordId);
        args.putString("title", item.title);
        args.putCharSequence("top_content", item.topContent);
        args.putCharSequence("bottom_content", item.bottomContent);
        args.putBoolean("lock", item.locked);
        BazihehunResultItemFragment f = new BazihehunResultItemFragment();
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance, so creating the fragment any other way leaves
        // args null.
        Bundle args = getArguments();
        recordId = args.getString("record_id");
        title = args.getString("title");
        bottomContent = args.getCharSequence("bottom_content");
        topContent = args.getCharSequence("top_content");
        locked = args.getBoolean("lock");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is passed as null, so the layout's root layout params are not applied.
        return inflater.inflate(R.layout.bazihehun_activity_couples_result, null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payLayout = (LinearLayout) view.findViewById(R.id.pay_layout);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        TextView top = (TextView) view.findViewById(R.id.item_scores);
        TextView bottom = (TextView) view.findViewById(R.id.item_content);
        // Lets clickable spans inside bottomContent respond to taps.
        bottom.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.buy_btn).setOnClickListener(this);
        // The divider appears only when there is a score line above the body.
        if (topContent != null) {
            top.setText(topContent);
            view.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.divider_line).setVisibility(View.GONE);
        }
        bottom.setText(bottomContent);
        ((TextView) view.findViewById(R.id.item_title)).setText(title);
        // A locked item shows only the pay panel; an unlocked one shows only the content.
        if (locked) {
            payLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            payLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        // Assumes this fragment sits inside a BazihehunResultFragment, or the cast fails. An
        // unknown recordId does nothing; pendingRecord is set even when serviceHelper is null.
        BazihehunResultFragment fragment = (BazihehunResultFragment) getParentFragment();
        RecordMap record = RecordStore.getRecord(BaseLingJiApplication.getInstance(), recordId);
        if (record != null) {
            fragment.pendingRecord = record;
            if (fragment.serviceHelper != null) {
                fragment.serviceHelper.pay(fragment.getActivity(), record);
            }
        }
    }

}
