package oms.mmc.fortunetelling.baselibrary.core.inter;

import android.app.Activity;
import android.text.TextUtils;

import calravio.talvavan.com.lib.model.CalraVioEntity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import sdk.material.list.core.CeSuanController;

/**
 * What a tapped entry of the test (calravio) material lists opens: the material's content is the
 * module it names, handed to the app's router (pluginService), as the home lists' entries are.
 */
public class NewPlugInterface implements CeSuanController.ClickItemInterface {

    @Override
    public void click(Activity activity, CalraVioEntity.MaterialBean material) {
        if (activity == null || material == null || TextUtils.isEmpty(material.getContent())) {
            return;
        }
        BaseLingJiApplication.getApp().getPluginService().openModule(activity, material.getContent());
    }
}
