/*
 * Builds the privacy-agreement screen by filling a heading view and three body views with
 * channel-specific text. The heading is the channel name followed by the agreement title string.
 * Each body view formats its own string resource with the channel company's full name, its short
 * name and a fixed app name. Views are looked up through a lazily created id-to-view map, so a
 * repeated lookup reads the map instead of searching the view tree.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import oms.mmc.fortunetelling.corelibrary.R;

import org.jetbrains.annotations.Nullable;

import oms.mmc.app.base.TitleBarActivity;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
/**
 * 隐私协议
 */
public final class PrivateAgreementActivity extends TitleBarActivity {


    /**
     * Maps view ids to the views found so far; it stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;



    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dramevex_activity_privacy_agreement);
        String title = getString(R.string.dramevex_setting_yinsixieyi);
        // This sets the activity title, which is separate from the vTvTitle view filled below.
        this.setTitle(R.string.dramevex_setting_yinsixieyi);
        TextView vTvTitle = (TextView)this._$_findCachedViewById(R.id.vTvTitle);
        // Example: a channel name of X gives a heading of X followed by the agreement title text.
        vTvTitle.setText(ChannelInfo.INSTANCE.getChannelName() + title);
        TextView vTvContent = (TextView)this._$_findCachedViewById(R.id.vTvContent);
        vTvContent.setText(getString(R.string.dramevex_user_agreement_private,ChannelInfo.INSTANCE.getChannelCompanyName(),ChannelInfo.INSTANCE.getChannelCompanyNameShort(),"灵机妙算"));
        TextView vTvContent1 = (TextView)this._$_findCachedViewById(R.id.vTvContent1);
        vTvContent1.setText(getString(R.string.dramevex_user_agreement_private_two,ChannelInfo.INSTANCE.getChannelCompanyName(),ChannelInfo.INSTANCE.getChannelCompanyNameShort(),"灵机妙算"));
        TextView vTvContent2 =(TextView) this._$_findCachedViewById(R.id.vTvContent2);
        vTvContent2.setText(getString(R.string.dramevex_user_agreement_private_three,ChannelInfo.INSTANCE.getChannelCompanyName(),ChannelInfo.INSTANCE.getChannelCompanyNameShort(),"灵机妙算"));

    }

    /**
     * Empties the map so the next lookup of each id searches the view tree again; it does nothing
     * if no lookup has happened yet.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null result, whether the id is absent or a null was stored from an earlier failed
        // search, leads to a fresh findViewById.
        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId,view);
        }

        return view;
    }
}
