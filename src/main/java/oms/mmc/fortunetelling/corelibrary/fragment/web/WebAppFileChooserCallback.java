package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import oms.mmc.fortunetelling.corelibrary.core.WebViewController;

/**
 * A page's file upload: the chooser opens for a result (request code 132, which
 * WebViewController.onActivityResult hands back to the page).
 */
final class WebAppFileChooserCallback implements WebViewController.FileChooserCallback {
    private final WebAppFragment fragment;

    WebAppFileChooserCallback(WebAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void launchChooser(Intent intent) {
        try {
            fragment.startActivityForResult(intent, 132);
        } catch (ActivityNotFoundException e) {
            fragment.onActivityResult(132, 0, null);
        }
    }
}
