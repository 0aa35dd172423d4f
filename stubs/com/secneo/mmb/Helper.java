// Stand-in for the SecNeo loader the MM purchase SDK needs (not served): nothing to install here.
package com.secneo.mmb;

import android.app.Application;

public class Helper {

    public static void install(Application application) {
    }
}
