/*
 * Checks whether an installed package was signed with one of a fixed set of certificates. It
 * hashes the signing certificate with SHA-1 and compares the hex string, ignoring case, against
 * known fingerprints. The Context-and-package overloads get the signatures through SignKeyTool and
 * hash only the first one. The Signature overload hashes a signature the caller already holds.
 * asyncVerify runs the check for the calling app's own package on a new thread.
 */
package oms.mmc.encryption;

import android.content.Context;
import android.content.pm.Signature;

import oms.mmc.util.Util;

/**
 * 证书校验类
 *
 */
public class CertificateVerify {

	public static final String SUANMING_FINGERPRINT = "C861143660C3428FEC1AB60479C8B244EBFA6710";
	public static final String DULIBAN_FINGERPRINT = "D4DED8EC2787459479F4325DA6AD8E2C9993F702";
	public static final String OTHER_FINGERPRINT = "30077724CFC8CAB51E48C954285C7D783AD01E46";
	public static final String DEBUG_FINGERPRINT = "67F9AFC6729316FEDFBE540A68BD481774CDB695";
	
	/**
	 * The order here only decides which fingerprint is compared first; any single match returns
	 * true.
	 */
	public static final String[] FINGERPRINT_ALL = {
		DEBUG_FINGERPRINT, OTHER_FINGERPRINT, SUANMING_FINGERPRINT, DULIBAN_FINGERPRINT
	};

	/**
	 * 使用默认的签名指纹进行验证
	 * <br/>这会导致验证时做类似加密编码的工作,时间较长,在需要验证时请使用 {@link #asyncVerify(Context)} 进行验证
	 * @param packageName 要判定的包名
	 */
	public static boolean verify(Context context, String packageName) {
		return verify(context, packageName, FINGERPRINT_ALL);
	}

	/**
	 * 使用指定的签名指纹进行验证
	 * <br/>这会导致验证时做类似加密编码的工作,时间较长,在需要验证时请使用 {@link #asyncVerify(Context)} 进行验证
	 * @param packageName 要判定的包名
	 * @param fingerprint 签名指纹-单个或者多个指纹
	 */
	public static boolean verify(Context context, String packageName, String[] fingerprint) {
		// This is null when SignKeyTool returns no signatures, for example for an unknown package
		// name, and the method then returns false.
		String f = getPackageFingprint(context, packageName);
		if (f != null) {
			for(int i=0; i<fingerprint.length; i++){
				if (fingerprint[i].equalsIgnoreCase(f)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Matches only against FINGERPRINT_ALL; an empty hash string counts as no match.
	 */
	public static boolean verify(Context context, Signature signature) {
		String fingerprint = SHA1.getSHA1String(signature.toByteArray());
		if(!Util.isEmpty(fingerprint)){
			for (int i = 0; i < FINGERPRINT_ALL.length; i++) {
				if(FINGERPRINT_ALL[i].equalsIgnoreCase(fingerprint)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 此方法会新建线程进行处理<br/>
	 * 没有返回值,如果验证错误,则抛出SecurityException异常<br/>
	 * 此导致程序Crash
	 */
	public static void asyncVerify(final Context context) {
		new Thread(new Runnable() {
			public void run() {
				// The check, including the hashing, runs on the new thread so the caller is not
				// blocked.
				boolean result = CertificateVerify.verify(context, context.getPackageName());
				if (!result) {
					throw new SecurityException();
				}
			}
		}).start();
	}

	
	
	
	public static String getPackageFingprint(Context context, String packageName) {
		Signature sign[] = SignKeyTool.getSigntures(context, packageName);
		// Only the first signature is hashed, so a package with several signers is judged by its
		// first certificate alone.
		return sign == null ? null : SHA1.getSHA1String(sign[0].toByteArray());
	}

}
