/*
 * Wraps a stream so that every read returns AES-decrypted bytes, through a CipherInputStream built
 * once in the constructor. All read and close calls delegate to it.
 */
package oms.mmc.encryption;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class DecryptInputStream extends InputStream {
	CipherInputStream mCis;
	
	/**
	 * The cipher uses the provider's default mode and padding for "AES"; init throws if rawkey is
	 * not a valid AES key length.
	 */
	public DecryptInputStream(byte[] rawkey, InputStream is) throws Exception{
		SecretKeySpec skeySpec = new SecretKeySpec(rawkey, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        
		mCis = new CipherInputStream(is, cipher);
        
	}
	
	@Override
	public int read() throws IOException {
		return mCis.read();
	}
	@Override
	public int read(byte[] b) throws IOException {
		return mCis.read(b);
	}
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return mCis.read(b,off,len);
	}
	@Override
	public void close() throws IOException {
		mCis.close();
	}
}
