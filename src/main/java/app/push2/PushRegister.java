/*
 * Lets callers start any vendor push channel through one register(Context) call.
 */
package app.push2;

import android.content.Context;

public interface PushRegister {

    void register(Context context);

}
