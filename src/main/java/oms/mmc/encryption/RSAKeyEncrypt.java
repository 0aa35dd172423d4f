/*
 * Encrypts data with one RSA public key, restored by deserializing an embedded Base64 string and
 * casting the object to PublicKey. getInstance shares one instance through a weak reference, so a
 * new instance and a new deserialization happen only after the old one is collected. The encrypt
 * methods delegate to RSA.encrypt and can Base64-encode the result.
 */
package oms.mmc.encryption;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.security.PublicKey;

import oms.mmc.util.L;

public class RSAKeyEncrypt {
	static WeakReference<RSAKeyEncrypt> mRSAKey = null;
	
	PublicKey pubKey;
	
	/**
	 * 获取实例
	 */
	public static RSAKeyEncrypt getInstance(){
		// Locking on the class stops two threads from both seeing an empty reference and each
		// creating an instance.
		synchronized (RSAKeyEncrypt.class) {
			RSAKeyEncrypt rsakey;
			if(mRSAKey == null || mRSAKey.get()== null){
				rsakey = new RSAKeyEncrypt();
				mRSAKey = new WeakReference<RSAKeyEncrypt>(rsakey);
			}else{
				rsakey = mRSAKey.get();
			}
			return rsakey;
		}
	}
	
    /**
     * Deserialization errors are only logged, which leaves pubKey null, so every later encrypt
     * call throws NullPointerException.
     */
    private RSAKeyEncrypt(){
        try {
			byte[] buffer = Base64
					.decode("rO0ABXNyABRqYXZhLnNlY3VyaXR5LktleVJlcL35T7OImqVDAgAETAAJYWxnb3JpdGhtdAASTGphdmEvbGFuZy9TdHJpbmc7WwAHZW5jb2RlZHQAAltCTAAGZm9ybWF0cQB+AAFMAAR0eXBldAAbTGphdmEvc2VjdXJpdHkvS2V5UmVwJFR5cGU7eHB0AANSU0F1cgACW0Ks8xf4BghU4AIAAHhwAAAAojCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAzCeQEODxhIoTRN1D5ricU3wy8xdPXpKtQ3i/7AxDryxBoZmxuPJter/Ld44s77fXzVDa0avGIZeC9ArpmJy2f4KdwBS1LcmQE4CR6WyNIGH9yjK8yKGqeKdwQnmBvlE3QVQei5mTCtKfOGDAdtjXujOLYTkzq9cKbHDJ232HUhMCAwEAAXQABVguNTA5fnIAGWphdmEuc2VjdXJpdHkuS2V5UmVwJFR5cGUAAAAAAAAAABIAAHhyAA5qYXZhLmxhbmcuRW51bQAAAAAAAAAAEgAAeHB0AAZQVUJMSUM=");
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = new ObjectInputStream(bais);
			Object obj = ois.readObject();
			pubKey = (PublicKey)obj;

			ois.close();
		} catch (IOException e) {
			L.w(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			L.w(e.getMessage(), e);
		}
	}
	
	public byte[] encrypt(byte[] data) throws Exception{
		if(pubKey == null){
			throw new NullPointerException();
		}
		return RSA.encrypt(data, pubKey);
	}
	
	public String encryptBase64(byte[] data) throws Exception{
		byte[] datas = encrypt(data);
		return Base64.encode(datas);
	}
	
	public String encryptBase64(String data) throws Exception{
		// Strings are turned into UTF-8 bytes before encryption.
		byte[] datas = encrypt(data.getBytes("UTF-8"));
		return Base64.encode(datas);
	}
	
}
