/*
 * Service contract that ServerManager maps to DADE_INFO_UPLOAD_SERVER. Its single call takes a
 * Context.
 */
package oms.mmc.fortunetelling.baselibrary.core.inter;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;

public interface DadeOrderUpload extends IServer {


    void requestDadeOrderUpload(Context context);
}
