/*
 * A styled text button that opens ChoiceActivity, passing a type read from the layout attribute
 * elrevanType. Each constructor passes down to the three-argument one, which reads the attribute,
 * recycles the TypedArray and then calls initView. initView sets the look, then shows the button
 * only when the current person record is a sample. It adds the click handler only when a person
 * exists. The _$_find helpers look up child views by id and keep them in a lazily created map.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import oms.mmc.fortunetelling.independent.elrevan.ChoiceActivity;
import oms.mmc.dramevex.plug.R;

import platform.app.core.base.stats.StatisticsUtil;
import platform.app.core.data.person.manager.PersonManager;
import platform.app.core.data.person.model.PersonInfo;
import platform.app.util.DensityUtil;

public final class ElrevanBottomView extends AppCompatTextView {
    /**
     * Stored as the layout string and parsed to an int only when the button is clicked.
     */
    public String intentType;
    public HashMap _$_findViewCache;

    public final void initView() {
        setText(getContext().getString(R.string.dramevex_check_my_mingpan));
        // -1 is Color.WHITE, and gravity 17 is Gravity.CENTER.
        setTextColor(-1);
        setTextSize((float) 16);
        setGravity(17);
        setBackgroundResource(R.drawable.lingji_chart_shape_bg_ff5e5e_30dp);
        // The 15dp top and bottom padding is converted to pixels for the current screen density.
        setPadding(0, DensityUtil.dipTopx(getContext(), (float) 15), 0, DensityUtil.dipTopx(getContext(), (float) 15));

        PersonInfo person = PersonManager.getPerson(getContext(), false);
        // With no person, initView returns early: visibility stays at its default and no click
        // listener is attached, so clicks do nothing.
        if (person == null) {
            return;
        }

        // A real, non-sample person hides the button completely, so it takes up no layout space.
        if (!person.isSample()) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }


        this.setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                StatisticsUtil.onEvent("紫微排盘_领取报告：v1029_zwpp_lqbg");
                StatisticsUtil.onEvent("紫微底部按钮：v1028_zwmp_yddd");
                Intent intent = new android.content.Intent();
                intent.setClass(getContext(), ChoiceActivity.class);
                // intentType defaults to "-1"; a non-numeric elrevanType attribute throws
                // NumberFormatException here on click.
                intent.putExtra("TYPE", Integer.parseInt(intentType));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * The map is created on first use. A view found by id is stored so later calls skip
     * findViewById. A null result is stored too, but it reads back as null, so that id is searched
     * again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View cachedView = (View) _$_findViewCache.get(id);
        View view = cachedView;
        if (cachedView == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }


    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    public ElrevanBottomView(Context context) {
        // Passes null attributes, so intentType stays "-1".
        this(context, null);
    }

    public ElrevanBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElrevanBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default used when the layout sets no elrevanType.
        intentType = "-1";
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ElrevanBottomView, defStyle, 0);
        String type = typedArray.getString(R.styleable.ElrevanBottomView_elrevanType);
        if (type != null) {
            this.intentType = type;
        }

        typedArray.recycle();
        // initView runs last, so the click handler it adds parses the final intentType.
        this.initView();
    }
}
