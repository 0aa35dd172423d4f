/*
 * Binds the views of the audio recording dialog layout to typed fields for direct access. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * hands an already inflated view to bind. bind looks up nine child views in a fixed order and
 * builds the binding only when all of them are found; otherwise it throws, naming the first id it
 * could not find. The fields are final, so a binding keeps referring to the view instances it was
 * built with.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.lib_im.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * bind checks that every view exists before calling the public constructor, but the constructor
 * itself checks nothing, so nulls passed to it directly are stored as given.
 */
public final class AudioRecordingDialogBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView btnReset;
    public final AppCompatTextView btnSubmit;
    public final ImageView ivCenter;
    public final SVGAImageView ivSvgPlaying;
    public final SVGAImageView ivSvgRecording;
    public final TextView tvCenterButton;
    public final TextView tvMinTips;
    public final TextView tvPlayingTimer;
    public final TextView tvTimeTip;

    public AudioRecordingDialogBinding(ConstraintLayout root, AppCompatTextView btnReset
            , AppCompatTextView btnSubmit, ImageView ivCenter, SVGAImageView ivSvgPlaying
            , SVGAImageView ivSvgRecording, TextView tvCenterButton, TextView tvMinTips
            , TextView tvPlayingTimer, TextView tvTimeTip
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
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AudioRecordingDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a parent and is not
        // attached; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static AudioRecordingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the inflater can derive layout params. Attachment is always
        // false here and is done below instead, so bind receives the inflated root rather than the
        // parent. With attachToRoot true and a null root, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.teacher_dialog_audio_recording, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static AudioRecordingDialogBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id;
        // Each lookup writes id first, so a break leaves id holding the view that was not found.
        // The code after the block runs only on a break, because a full match returns from inside
        // it. Example: if btnReset and btnSubmit are found but ivCenter is absent, id is
        // R.id.ivCenter when the block is left, and the six later lookups never run.
        missingId: {
            id = R.id.btnReset;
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
            TextView tvCenterButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCenterButton == null) {
                break missingId;
            }

            id = R.id.tvMinTips;
            TextView tvMinTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinTips == null) {
                break missingId;
            }

            id = R.id.tvPlayingTimer;
            TextView tvPlayingTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingTimer == null) {
                break missingId;
            }

            id = R.id.tvTimeTip;
            TextView tvTimeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTip == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so calling bind on any other root type fails
            // with ClassCastException after all lookups have succeeded.
            return new AudioRecordingDialogBinding((ConstraintLayout) rootView, btnReset, btnSubmit
                    , ivCenter, ivSvgPlaying, ivSvgRecording, tvCenterButton
                    , tvMinTips, tvPlayingTimer, tvTimeTip
            );
        }
        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
