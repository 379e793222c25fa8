package com.zalnonix.utils.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's text encoding for stored and transmitted personal data, in plain Java so the server
 * can use this same class.
 * <ul>
 * <li>encrypt/decrypt: AES/ECB/PKCS5Padding with LOCAL_KEY, then Base64 (standard alphabet).
 * Used for values kept on the device (KEY_USER_NAME, KEY_PASS_WORD) and for the request fields
 * the app sends with encrypt (isRegister phone, change-phone number, DJ order phone, withdrawal
 * name and card number).</li>
 * <li>encryptHttp/decryptHttp: the same with HTTP_KEY. Used for phones, names and ID numbers
 * in login, SMS and registration requests, and for phones and download URLs the server sends.</li>
 * <li>getMD5: lowercase hex MD5 of the UTF-8 bytes (passwords).</li>
 * </ul>
 * Both schemes are deterministic: the same text always gives the same ciphertext. null and ""
 * pass through unchanged; text that is not ciphertext of the scheme is returned as given.
 */
public class CryptoUtils {

    private static final String LOCAL_KEY = "zlx.local.key.01";
    private static final String HTTP_KEY = "zlx.http.key.002";

    public static String encrypt(String text) {
        return aes(Cipher.ENCRYPT_MODE, LOCAL_KEY, text);
    }

    public static String decrypt(String text) {
        return aes(Cipher.DECRYPT_MODE, LOCAL_KEY, text);
    }

    public static String encryptHttp(String text) {
        return aes(Cipher.ENCRYPT_MODE, HTTP_KEY, text);
    }

    public static String decryptHttp(String text) {
        return aes(Cipher.DECRYPT_MODE, HTTP_KEY, text);
    }

    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String aes(int mode, String key, String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Not ciphertext of this scheme (bad Base64, length or padding).
            return text;
        }
    }
}
