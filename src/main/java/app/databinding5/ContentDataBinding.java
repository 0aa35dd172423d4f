/*
 * View-binding holder for R.layout.lj_core_fragment_home2. It looks up nine required child views
 * once and keeps them as final fields beside the ConstraintLayout root. Both inflate overloads end
 * in bind, which either returns a holder with every view found or throws. There are no variables,
 * no dirty state and no rebinding, and getRoot hands back the root.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;

public final class ContentDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat changeRecordLayout;
    @NonNull
    public final AppCompatTextView messageCountView;
    @NonNull
    public final AppCompatImageView messageIconView;
    @NonNull
    public final AppCompatImageView recordIconView;
    @NonNull
    public final AppCompatImageView searcherIconView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatImageView topImgView;
    @NonNull
    public final BaseTopView topTitleView;
    @NonNull
    public final ViewPager2 viewPagerLayout;

    public ContentDataBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat changeRecordLayout,
                               @NonNull AppCompatTextView messageCountView, @NonNull AppCompatImageView messageIconView,
                               @NonNull AppCompatImageView recordIconView, @NonNull AppCompatImageView searcherIconView,
                               @NonNull TabLayout tabLayout, @NonNull AppCompatImageView topImgView, @NonNull BaseTopView topTitleView,
                               @NonNull ViewPager2 viewPagerLayout) {
        this.rootLayout = rootLayout;
        this.changeRecordLayout = changeRecordLayout;
        this.messageCountView = messageCountView;
        this.messageIconView = messageIconView;
        this.recordIconView = recordIconView;
        this.searcherIconView = searcherIconView;
        this.tabLayout = tabLayout;
        this.topImgView = topImgView;
        this.topTitleView = topTitleView;
        this.viewPagerLayout = viewPagerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static ContentDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The layout is always inflated with attach set to false, and the view is added
        // afterwards. This way bind receives the inflated layout, not the parent that inflate
        // returns when it attaches.
        View root = inflater.inflate(R.layout.lj_core_fragment_home2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDataBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        missingId:
        {
            // id is set before each lookup, so that after a break it still holds the id of the
            // view that was just found missing.
            id = R.id.change_record_layout;
            // findChildViewById searches the root's descendants, not the root itself. A root that
            // is not a ViewGroup finds nothing, so the first id is reported missing.
            LinearLayoutCompat changeRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeRecordLayout == null) {
                break missingId;
            }
            id = R.id.message_count_view;
            AppCompatTextView messageCountView = ViewBindings.findChildViewById(rootView, id);
            if (messageCountView == null) {
                break missingId;
            }
            id = R.id.message_icon_view;
            AppCompatImageView messageIconView = ViewBindings.findChildViewById(rootView, id);
            if (messageIconView == null) {
                break missingId;
            }
            id = R.id.record_icon_view;
            AppCompatImageView recordIconView = ViewBindings.findChildViewById(rootView, id);
            if (recordIconView == null) {
                break missingId;
            }
            id = R.id.searcher_icon_view;
            AppCompatImageView searcherIconView = ViewBindings.findChildViewById(rootView, id);
            if (searcherIconView == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.top_img_view;
            AppCompatImageView topImgView = ViewBindings.findChildViewById(rootView, id);
            if (topImgView == null) {
                break missingId;
            }
            id = R.id.top_title_view;
            BaseTopView topTitleView = ViewBindings.findChildViewById(rootView, id);
            if (topTitleView == null) {
                break missingId;
            }
            id = R.id.view_pager_layout;
            ViewPager2 viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerLayout == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException after all nine views were found.
            return new ContentDataBinding((ConstraintLayout) rootView, changeRecordLayout, messageCountView,
                    messageIconView, recordIconView, searcherIconView, tabLayout, topImgView, topTitleView, viewPagerLayout);
        }
        // getResourceName gives the full package:type/name form. For example, if tab_layout is the
        // first view missing, the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
