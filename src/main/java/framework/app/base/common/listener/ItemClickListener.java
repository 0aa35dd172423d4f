package framework.app.base.common.listener;

import android.app.Activity;

import calravio.talvavan.com.lib.model.CalraVioEntity;

/**
 * Told which material of a CalraVio block the user tapped (a banner page, an icon, a list row or
 * an ad slot); the host opens what the material's content names.
 */
public interface ItemClickListener {
    void click(Activity activity, CalraVioEntity.MaterialBean material);
}
