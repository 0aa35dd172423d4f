/*
 * Implements PushRegister by handing the context straight to HonorRegister.register, and keeps no
 * state.
 */
package app.push2;

import android.content.Context;

import org.android.agoo.honor.HonorRegister;

public class HonorPushRegister implements PushRegister {
    @Override
    public void register(Context context) {
        HonorRegister.register(context);
    }
}
