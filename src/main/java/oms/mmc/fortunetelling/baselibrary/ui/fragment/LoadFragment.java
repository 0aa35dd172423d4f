/*
 * Supplies the placeholder content for BaseLoadFragment: a loading layout whose circle image
 * starts spinning as soon as it is inflated. It is shown until lazyLoad replaces it with the real
 * root view.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * Shows a spinning loading indicator as the placeholder content.
 */
public abstract class LoadFragment extends BaseLoadFragment {
    
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because BaseLoadFragment adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.dramevex_loading_layout, container, false);
        ImageView circle_iv = view.findViewById(R.id.loading_circle_iv);
        // The animation is loaded through the application object from getMMCApplication rather
        // than through the activity.
        Animation animation = AnimationUtils.loadAnimation(getMMCApplication(), R.anim.default_loading);
        circle_iv.startAnimation(animation);
        return view;
    }
    
}
