/*
 * Implements PushRegister by handing the context straight to VivoRegister.register, and keeps no
 * state.
 */
package app.push2;

import android.content.Context;

import org.android.agoo.vivo.VivoRegister;

public class VivoPushRegister implements PushRegister {
    @Override
    public void register(Context context) {
        VivoRegister.register(context);
    }
}
