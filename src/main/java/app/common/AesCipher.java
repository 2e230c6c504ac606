/*
 * Decrypts data with AES in ECB mode without padding, taking the first argument as the raw key.
 */
package app.common;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static byte[] decrypt(final byte[] cypher, final byte[] msg) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skey = new SecretKeySpec(cypher, "AES");
        // Without padding, msg must be a whole number of 16-byte blocks, and the key must be 16,
        // 24 or 32 bytes long.
        Cipher dcipher = Cipher.getInstance("AES/ECB/NoPadding");
        dcipher.init(Cipher.DECRYPT_MODE, skey);
        return dcipher.doFinal(msg);
    }
}
