/*
 * Common contract that each push provider implements to start push registration.
 */
package app.push;

import android.content.Context;

public interface PushRegistrar {

    void register(Context context, String resourcePackageName);
}
