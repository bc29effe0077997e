package com.garsadex.ssl.vpn.common;

import android.util.Base64;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key derived from a text key (SHA-256 of it). Cipher texts travel as Base64.
 */
public class Crypto {
    private final SecretKeySpec keySpec;

    public Crypto(String key) {
        SecretKeySpec spec = null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
            spec = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            // SHA-256 and UTF-8 are always present
        }
        keySpec = spec;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, keySpec);
        return cipher;
    }

    /** Encrypts the bytes and returns the cipher text as Base64, or null on failure. */
    public String encrypt(byte[] data) {
        try {
            return encode(cipher(Cipher.ENCRYPT_MODE).doFinal(data));
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts the cipher bytes and returns the plain text, or null on failure. */
    public String decrypt(byte[] data) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public void encryptStream(InputStream in, OutputStream out) throws Exception {
        copy(new CipherInputStream(in, cipher(Cipher.ENCRYPT_MODE)), out);
    }

    public void decryptStream(InputStream in, OutputStream out) throws Exception {
        copy(new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE)), out);
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        out.flush();
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
