/*
 * Declares the abstract binding type for the lj_adapter_home_horoscope_constellation layout. It
 * holds final references to that layout's views: four fortune rows of button, rating bar and
 * title, a fifth fortune button, the constellation icon, name and record views, and a nested
 * HomeTitleBinding. The static bind and inflate helpers all end in ViewDataBinding.bind or
 * inflateInternal with that one layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the binding logic and calls
 * the constructor with the views it found.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.lib_im.widget.RatingBar;

public abstract class HomeConstellationBinding extends ViewDataBinding {
    public final AppCompatImageView constellationIconView;

    public final ConstraintLayout constellationLayout;

    public final AppCompatTextView constellationNameView;

    public final AppCompatTextView fortune1Btn;

    public final RatingBar fortune1ScoreView;

    public final AppCompatTextView fortune1TitleView;

    public final AppCompatTextView fortune2Btn;

    public final RatingBar fortune2ScoreView;

    public final AppCompatTextView fortune2TitleView;

    public final AppCompatTextView fortune3Btn;

    public final RatingBar fortune3ScoreView;

    public final AppCompatTextView fortune3TitleView;

    public final AppCompatTextView fortune4Btn;

    public final RatingBar fortune4ScoreView;

    public final AppCompatTextView fortune4TitleView;

    public final AppCompatTextView fortune5Btn;

    /**
     * This is the binding of an included layout rather than a plain view, so the header's own
     * views are reached through this object.
     */
    public final HomeTitleBinding homeTitleLayout;

    public final AppCompatTextView recordView;

    /**
     * Each reference is stored exactly as passed. _localFieldCount goes to ViewDataBinding, which
     * sizes its table of observed fields from it, so a subclass must pass the number of observable
     * slots it registers.
     */
    public HomeConstellationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView constellationIconView,
            ConstraintLayout constellationLayout, AppCompatTextView constellationNameView,
            AppCompatTextView fortune1Btn, RatingBar fortune1ScoreView,
            AppCompatTextView fortune1TitleView, AppCompatTextView fortune2Btn,
            RatingBar fortune2ScoreView, AppCompatTextView fortune2TitleView,
            AppCompatTextView fortune3Btn, RatingBar fortune3ScoreView,
            AppCompatTextView fortune3TitleView, AppCompatTextView fortune4Btn,
            RatingBar fortune4ScoreView, AppCompatTextView fortune4TitleView,
            AppCompatTextView fortune5Btn, HomeTitleBinding homeTitleLayout,
            AppCompatTextView recordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constellationIconView = constellationIconView;
        this.constellationLayout = constellationLayout;
        this.constellationNameView = constellationNameView;
        this.fortune1Btn = fortune1Btn;
        this.fortune1ScoreView = fortune1ScoreView;
        this.fortune1TitleView = fortune1TitleView;
        this.fortune2Btn = fortune2Btn;
        this.fortune2ScoreView = fortune2ScoreView;
        this.fortune2TitleView = fortune2TitleView;
        this.fortune3Btn = fortune3Btn;
        this.fortune3ScoreView = fortune3ScoreView;
        this.fortune3TitleView = fortune3TitleView;
        this.fortune4Btn = fortune4Btn;
        this.fortune4ScoreView = fortune4ScoreView;
        this.fortune4TitleView = fortune4TitleView;
        this.fortune5Btn = fortune5Btn;
        this.homeTitleLayout = homeTitleLayout;
        this.recordView = recordView;
    }

    /**
     * Wraps a view already inflated from this layout by delegating to the two-argument overload
     * with the default component.
     */
    public static HomeConstellationBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    public static HomeConstellationBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeConstellationBinding bind(View view,
            Object component) {
        // The binding that comes back is chosen by the layout id, so this cast holds only when the
        // view really was inflated from that layout.
        return (HomeConstellationBinding)bind(component, view, R.layout.lj_adapter_home_horoscope_constellation);
    }

    @Deprecated
    public static HomeConstellationBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (HomeConstellationBinding)inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_constellation, root, attachToRoot, component);
    }

    /**
     * The overload below passes a null root and attachToRoot false, so the inflated tree has no
     * parent and no parent layout parameters.
     */
    public static HomeConstellationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeConstellationBinding inflate(LayoutInflater inflater,
            Object component) {
        return (HomeConstellationBinding)inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_constellation, null, false, component);
    }

}
