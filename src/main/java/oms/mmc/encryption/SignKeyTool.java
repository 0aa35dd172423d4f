/*
 * Reads an installed package's signing certificates from PackageManager. From them it derives
 * either the raw bytes of the first certificate or that certificate's X.509 public key. Each step
 * returns null on failure instead of throwing. An unknown package name is logged and gives null
 * signatures, and an unparsable certificate gives a null key. getSignPublicKey therefore passes
 * null through when the package is missing.
 */
package oms.mmc.encryption;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import oms.mmc.util.L;

public class SignKeyTool {

	/**
	 * 获得当前签名
	 */
	public static byte[] getSign(Context context) {
		return getSign(context,context.getPackageName());
	}
	
	/**
	 * 获得那个包的签名
	 */
	public static byte[] getSign(Context context, String packagename) {
		Signature[] signatures = getSigntures(context, packagename);
		// Only the first signature's bytes are returned.
		return signatures != null ? signatures[0].toByteArray() : null;
	}

	/**
	 * 获得包的签名
	 * @param context 当前调用的Context
	 * @param packagename 应用包名
	 * @return 签名
	 */
	public static Signature[] getSigntures(Context context, String packagename) {
		PackageManager packageManager = context.getPackageManager();
		Signature[] signatures = null;
		try {
			// GET_SIGNATURES is what makes PackageInfo.signatures filled in.
			PackageInfo info = packageManager.getPackageInfo(packagename, PackageManager.GET_SIGNATURES);
			signatures = info.signatures;
		} catch (PackageManager.NameNotFoundException e) {
			L.w(e.getMessage(), e);
		}
		return signatures;
	}
	
	/**
	 * 获取指定签名的公钥
	 * @param sign 签名
	 * @return 公钥
	 */
	public static PublicKey getPublicKey(byte[] sign){
		PublicKey publicKey = null;
		try {
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			// The signature bytes are the encoded signing certificate, so the X.509 factory can
			// parse them directly.
			X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(sign));
			publicKey = cert.getPublicKey();
		} catch (CertificateException e) {
			e.printStackTrace();
		} 
		return publicKey;
	}

	
	public static PublicKey getSignPublicKey(Context context, String packageName){
	    byte sign[] = getSign(context, packageName);
	    return sign == null ? null : getPublicKey(sign);
	}
	
	public static PublicKey getCurrentSignPublicKey(Context context){
	    return getSignPublicKey(context,context.getPackageName());
	}
}
