// Stand-in for AndPermission (not served): checks the asked permissions and answers granted or denied; it shows no system prompt.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AndPermission {

    public static Option with(Context context) {
        return new Option(context);
    }

    public static class Option {
        private final Context context;

        Option(Context context) {
            this.context = context;
        }

        public Runtime runtime() {
            return new Runtime(context);
        }
    }

    public static class Runtime {
        private final Context context;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Runtime(Context context) {
            this.context = context;
        }

        public Runtime permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Runtime permission(String[]... groups) {
            List<String> all = new ArrayList<>();
            for (String[] group : groups) {
                for (String permission : group) {
                    all.add(permission);
                }
            }
            this.permissions = all.toArray(new String[0]);
            return this;
        }

        public Runtime onGranted(Action<List<String>> action) {
            granted = action;
            return this;
        }

        public Runtime onDenied(Action<List<String>> action) {
            denied = action;
            return this;
        }

        public void start() {
            List<String> all = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                all.add(permission);
                if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (granted != null) granted.onAction(all);
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }
}
