/*
 * Binds the views of the question answering layout to typed fields. Both inflate methods end in
 * bind, which can also be called with a view that is already inflated. bind looks up eleven child
 * views one after another, each by its id, and builds the binding only when every one is found.
 * The first absent view stops the search, and the method throws a NullPointerException naming that
 * view's resource. The fields are final and are set once by the constructor.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.lib_im.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * bind refuses to build this binding while any view is absent, but the public constructor performs
 * no such check.
 */
public final class QuestionAnsweringBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView btnReset;
    public final AppCompatTextView btnSubmit;
    public final ImageView ivCenter;
    public final SVGAImageView ivSvgPlaying;
    public final SVGAImageView ivSvgRecording;
    public final AppCompatTextView tvCenterButton;
    public final AppCompatTextView tvMinTips;
    public final AppCompatTextView tvPlayingTimer;
    public final AppCompatTextView tvTimeTip;
    public final AppCompatTextView tvTimer;
    public final AppCompatTextView tvTips;

    public QuestionAnsweringBinding(ConstraintLayout root, AppCompatTextView btnReset
            , AppCompatTextView btnSubmit, ImageView ivCenter, SVGAImageView ivSvgPlaying
            , SVGAImageView ivSvgRecording, AppCompatTextView tvCenterButton, AppCompatTextView tvMinTips
            , AppCompatTextView tvPlayingTimer, AppCompatTextView tvTimeTip, AppCompatTextView tvTimer
            , AppCompatTextView tvTips
    ) {
        this.root = root;
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.ivCenter = ivCenter;
        this.ivSvgPlaying = ivSvgPlaying;
        this.ivSvgRecording = ivSvgRecording;
        this.tvCenterButton = tvCenterButton;
        this.tvMinTips = tvMinTips;
        this.tvPlayingTimer = tvPlayingTimer;
        this.tvTimeTip = tvTimeTip;
        this.tvTimer = tvTimer;
        this.tvTips = tvTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given at construction, which bind takes from the view it
        // was handed.
        return root;
    }

    public static QuestionAnsweringBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    public static QuestionAnsweringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // false is always passed to the inflater, so the returned view is the layout root even
        // when attaching. The manual addView then attaches it, and throws NullPointerException if
        // attachToRoot is true but root is null.
        View view = inflater.inflate(R.layout.teacher_fragment_question_answering, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static QuestionAnsweringBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id;
        // id is set before every lookup, so leaving the block by break carries the id of the
        // missing view to the code after it. That code is reached only by a break, since success
        // returns inside the block. Example: with the first ten views present and tvTips absent,
        // id holds R.id.tvTips on exit.
        missingId: {
            id = R.id.btnReset;
            // The cast assumes the layout declares this id on an AppCompatTextView. A view of
            // another type fails with ClassCastException instead of the missing-view error.
            AppCompatTextView btnReset = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatTextView btnSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.ivSvgPlaying;
            SVGAImageView ivSvgPlaying = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSvgPlaying == null) {
                break missingId;
            }

            id = R.id.ivSvgRecording;
            SVGAImageView ivSvgRecording = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSvgRecording == null) {
                break missingId;
            }

            id = R.id.tvCenterButton;
            AppCompatTextView tvCenterButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCenterButton == null) {
                break missingId;
            }

            id = R.id.tvMinTips;
            AppCompatTextView tvMinTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinTips == null) {
                break missingId;
            }

            id = R.id.tvPlayingTimer;
            AppCompatTextView tvPlayingTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingTimer == null) {
                break missingId;
            }

            id = R.id.tvTimeTip;
            AppCompatTextView tvTimeTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTip == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            AppCompatTextView tvTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.tvTips;
            AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast fails after every lookup has
            // succeeded.
            return new QuestionAnsweringBinding((ConstraintLayout) rootView, btnReset, btnSubmit
                    , ivCenter, ivSvgPlaying, ivSvgRecording, tvCenterButton
                    , tvMinTips, tvPlayingTimer, tvTimeTip, tvTimer, tvTips
            );
        }
        // The numeric id is turned into its resource name, so the message identifies the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
