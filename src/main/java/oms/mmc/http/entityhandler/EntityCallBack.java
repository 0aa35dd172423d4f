/*
 * Single-method callback that receives two long counts and a finished flag.
 */
package oms.mmc.http.entityhandler;

public interface EntityCallBack {
	void callBack(long down, long total,boolean finished);
}
