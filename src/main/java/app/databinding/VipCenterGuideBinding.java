/*
 * Holds direct references to a guide item's root LinearLayoutCompat, its image view and its text
 * view. inflate builds the view tree and passes it to bind. bind finds each child by id in turn,
 * then either returns the binding or throws an exception naming the missing id. No state is kept
 * beyond these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.dramevex.plug.R;

public final class VipCenterGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView vIvContent;
    @NonNull
    public final TextView vTvGo;

    public VipCenterGuideBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView vIvContent,
            @NonNull TextView vTvGo) {
        this.rootView = rootView;
        this.vIvContent = vIvContent;
        this.vTvGo = vTvGo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static VipCenterGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipCenterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. The false flag defers attaching until after
        // inflation.
        View root = inflater.inflate(R.layout.lj_plug_adapter_vip_center_guide, parent, false);
        // If attachToParent is true and parent is null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipCenterGuideBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so the failure message can name it.
        int id;
        missingId: {
            id = R.id.vIvContent;
            ImageView vIvContent = ViewBindings.findChildViewById(rootView, id);
            if (vIvContent == null) {
                break missingId;
            }

            id = R.id.vTvGo;
            TextView vTvGo = ViewBindings.findChildViewById(rootView, id);
            if (vTvGo == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat.
            return new VipCenterGuideBinding((LinearLayoutCompat) rootView, vIvContent, vTvGo);
        }
        // Reached only through a break. For example, if vTvGo is absent, id is R.id.vTvGo and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
