/*
 * Hands the current user's token string or user string to callers through the provider's getType
 * call, while query, insert, update and delete do nothing and return null or 0. onCreate registers
 * the pattern "<package name>.login.user.provider/user/#" under CODE in the static matcher.
 * getType then requires MsgHandler's isLogin check to pass, a matching URI, and a last segment of
 * 1 for the token or 2 for the user string.
 */
package com.velviria.talvavan.login.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import app.login.MsgHandler;

public class TalvavanUserProvider extends ContentProvider {
    /**
     * Shared by every instance; it matches nothing until onCreate adds the authority pattern.
     */
    public static final UriMatcher uriMatcher;

    public static final String PATH = "user";

    public static final String AUTH_SUFFIX = ".login.user.provider";

    public static final int CODE = 100;

    /**
     * Values of the last path segment read in getType: .../user/1 yields the token string and
     * .../user/2 the user string.
     */
    public static final int ITEM_TOKEN = 1;
    public static final int ITEM_INFO = 2;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    public TalvavanUserProvider() {
    }

    @Override
    public String getType(Uri uri) {
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        if (!msgHandler.isLogin()) {
            return null;
        }


        // match returns CODE only for this authority with path "user/<digits>"; any other URI
        // gives NO_MATCH and falls through to null.
        if (uriMatcher.match(uri) == CODE) {
            try {
                // "#" admits only digits, but a value too large for int, such as user/99999999999,
                // makes parseInt throw. The catch turns that, and any error from the handler, into
                // a null result, as does a number other than 1 or 2.
                int lastPath = Integer.parseInt(uri.getLastPathSegment());
                if (lastPath == ITEM_TOKEN) {
                    return msgHandler.getTokenString(getContext());
                } else if (lastPath == ITEM_INFO) {
                    return msgHandler.getUserString(getContext());
                }
            } catch (Exception ignore) {
            }
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public boolean onCreate() {
        // The authority is derived from the host application's package name
        String auth = getContext().getPackageName() + AUTH_SUFFIX;
        // "#" matches exactly one numeric segment, so user/abc and user/1/x never reach getType's
        // parse.
        uriMatcher.addURI(auth, "user/#", CODE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
