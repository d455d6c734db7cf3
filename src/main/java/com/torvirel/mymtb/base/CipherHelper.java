package com.torvirel.mymtb.base;

import android.annotation.SuppressLint;

import com.torvirel.mymtb.utility.LogMessage;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * This is {@link CipherHelper} class for helping in the encryption and decryption of data
 */
public class CipherHelper {

    private static final String ALGORITHM = "DES";
    private static final String SECRET_KEY = "CHANGEME";

    private static final String HEX = "0123456789ABCDEF";

    private CipherHelper() {
    }

    /**
     * Encrypts the input with DES and returns it as a hex string
     *
     * @param input -String input which need to be converted
     * @return - encrypted hex string, or null on failure
     */
    @SuppressLint("GetInstance")
    public static String cipher(String input) {
        SecretKeySpec key = new SecretKeySpec(SECRET_KEY.getBytes(), ALGORITHM);

        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            return toHex(cipher.doFinal(input.getBytes()));
        } catch (Exception e) {
            LogMessage.e(e);
        }

        return null;
    }

    /**
     * To convert the cipher to hex code
     *
     * @param byteArray- byte array need to be converted
     * @return- Hex code string
     */
    private static String toHex(byte[] byteArray) {
        final StringBuilder result = new StringBuilder(2 * byteArray.length);

        for (int i = 0; i < byteArray.length; i++) {
            result.append(HEX.charAt((byteArray[i] >> 4) & 0x0f)).append(HEX.charAt(byteArray[i] & 0x0f));
        }

        return result.toString();
    }

    /**
     * Decrypts a hex string produced by {@link #cipher(String)}
     *
     * @param input -String input which need to be converted
     * @return - decrypted string, or null on failure
     */
    @SuppressLint("GetInstance")
    public static String decipher(String input) {
        SecretKeySpec key = new SecretKeySpec(SECRET_KEY.getBytes(), ALGORITHM);

        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);

            return new String(cipher.doFinal(toByte(input)));
        } catch (Exception e) {
            LogMessage.e(e);
        }

        return null;
    }

    private static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];

        for (int i = 0; i < len; i++) {
            try {
                result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
            } catch (NumberFormatException e) {
                LogMessage.e(e);
            }
        }

        return result;
    }
}
