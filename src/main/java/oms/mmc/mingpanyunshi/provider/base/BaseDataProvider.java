/*
 * Holds the application context obtained from the given context, which must be non-null.
 */
package oms.mmc.mingpanyunshi.provider.base;

import android.content.Context;

public abstract class BaseDataProvider {
    private final Context context;

    public BaseDataProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return this.context;
    }
}
