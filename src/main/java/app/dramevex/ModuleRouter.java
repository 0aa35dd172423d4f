/*
 * Contract for opening a module, action, ad data model or URL from a Context; implementations
 * decide how the navigation happens.
 */
package app.dramevex;

import android.content.Context;

public interface ModuleRouter {
    void openModule(Context context, String moduleId);
    void openAction(Context context, String moduleId, String parentModule);

    void openModule(Context context, String moduleId, String params);

    void openAdDataModel(Context context, String adDataUUId,String adDataModelId);

    void openUrl(Context context, String url);
}
