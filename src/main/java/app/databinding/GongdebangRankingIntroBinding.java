/*
 * Inflates or wraps the ranking intro layout and finds its two required children, a TextView and a
 * BaseTopView, under a LinearLayout root. Both inflate overloads end in bind, the one place views
 * are resolved, so a caller that already holds an inflated root can call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;

public final class GongdebangRankingIntroBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView fojingGongdeHeartTv;

    @NonNull
    public final BaseTopView vBaseTopView;

    public GongdebangRankingIntroBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fojingGongdeHeartTv, @NonNull BaseTopView vBaseTopView) {
        this.rootView = rootView;
        this.fojingGongdeHeartTv = fojingGongdeHeartTv;
        this.vBaseTopView = vBaseTopView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GongdebangRankingIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GongdebangRankingIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and the
        // view is then added only when the caller asked for it.
        View root = inflater.inflate(R.layout.gongdebang_ranking_intro_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GongdebangRankingIntroBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last lookup tried, so breaking out of this labeled block makes the
        // exception name exactly the view that was missing; the text view is checked before the
        // top view.
        missingId: {
            id = R.id.fojing_gongde_heart_tv;
            TextView fojingGongdeHeartTv = ViewBindings.findChildViewById(rootView, id);
            if (fojingGongdeHeartTv == null) {
                break missingId;
            }

            id = R.id.vBaseTopView;
            BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
            if (vBaseTopView == null) {
                break missingId;
            }

            // The root is cast without a check, so bind requires the view passed in to be a
            // LinearLayout, otherwise a ClassCastException is thrown.
            return new GongdebangRankingIntroBinding((LinearLayout) rootView, fojingGongdeHeartTv,
                    vBaseTopView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
