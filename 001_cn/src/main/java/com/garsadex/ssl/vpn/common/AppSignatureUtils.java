/*
 * Reads the app's first signing certificate, parses it as X.509 and turns its encoded public key
 * into uppercase hex. The certificate comes from a list stored through setSignatures, or from
 * PackageManager when no list is stored. getSignatureMd5 hashes that hex text with MD5 and keeps
 * the first 16 hex characters. Both public getters catch their failures and return an empty string
 * instead of throwing.
 */
package com.garsadex.ssl.vpn.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AppSignatureUtils {

    /**
     * Optional process-wide list; while it is null, getSignatureKey asks PackageManager for the
     * package's signatures on every call.
     */
    private static Signature[] signatures = null;
    
    public static void setSignatures(Signature[] signatures) {
        AppSignatureUtils.signatures = signatures;
    }

    public static Signature[] getSignatures() {
        return signatures;
    }
    
    /**
     * Emits two uppercase digits per byte; masking after the shift drops sign extension, so byte
     * 0xAB (-85) gives (-85 >> 4) & 0x0F = 0xA, then -85 & 0x0F = 0xB, producing "AB".
     */
    private static String toHex(byte[] bytes) {

        final char hex[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

        int len = bytes.length;
        StringBuilder sb = new StringBuilder(len * 2);

        for (int n = 0; n < len; n++) {

            sb.append(hex[(bytes[n] >> 4) & 0x0F]);
            sb.append(hex[bytes[n] & 0x0F]);
        }

        return sb.toString();
    }

    /**
     * 返回签名证书公钥的十六进制字符串，失败时返回空字符串
     */
    public static String getSignatureKey(Context context) {

        String key = "";

        try {

            Signature[] signs = signatures;
            if (signs == null) {
                PackageInfo pack = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                signs = pack.signatures;
            }

            final CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

            // Only the first signature is parsed; an empty array or a malformed certificate
            // throws, is caught below, and leaves key empty.
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signs[0].toByteArray()));
            key = toHex(cert.getPublicKey().getEncoded());

        } catch (Exception e) {

            e.printStackTrace();
        }

        return key;
    }

    /**
     * 返回签名公钥MD5值的前16个十六进制字符
     */
    public static String getSignatureMd5(Context context) {

        String exp = "";

        try {

            String key = getSignatureKey(context);

            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(key.getBytes());

            String s = toHex(md.digest());

            // MD5 yields 16 bytes, which is 32 hex characters, so this keeps the first half. A
            // failed key lookup is still hashed here rather than producing an empty result.
            exp = s.substring(0, 16);

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }

        return exp;
    }

}
