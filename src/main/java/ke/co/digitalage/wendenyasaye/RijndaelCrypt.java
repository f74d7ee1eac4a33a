/*
 * Encrypts and decrypts strings with AES in CBC mode, turning ciphertext into Base64 text and
 * back. The constructor derives a 16-byte key from a passphrase and builds one Cipher and one IV
 * spec, which encrypt and decrypt then share. Each of those calls re-initialises the Cipher in its
 * own mode first. Both return null after logging when the cipher rejects the key, the parameters
 * or the data.
 */
package ke.co.digitalage.wendenyasaye;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RijndaelCrypt {
    public static final String TAG = "YourAppName";
    /**
     * The 16 characters give the 16-byte IV that CBC needs for AES's block size. Every call reuses
     * it, so equal plaintexts under one passphrase give equal ciphertexts.
     */
    private static byte[] IV = "4528711254935489".getBytes();
    private static String ALGORITHM = "AES";
    private static String DIGEST = "MD5";

    private static String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    /**
     * Shared by encrypt and decrypt; Cipher objects are not thread-safe, so one instance should
     * not serve concurrent calls.
     */
    private Cipher _cipher;
    private SecretKey _password;
    private IvParameterSpec _IVParamSpec;

    public RijndaelCrypt(String passphrase) {
        try {
            // The AES key is the MD5 hash of the passphrase
            MessageDigest digest = MessageDigest.getInstance(DIGEST);
            _password = new SecretKeySpec(digest.digest(passphrase.getBytes()), ALGORITHM);
            _cipher = Cipher.getInstance(TRANSFORMATION);
            _IVParamSpec = new IvParameterSpec(IV);
        } catch(NoSuchAlgorithmException e) {
            Log.e(TAG, "No such algorithm " + ALGORITHM, e);
        } catch(NoSuchPaddingException e) {
            Log.e(TAG, "No such padding PKCS7", e);
        }
    }

    public String encrypt(String plainText) {
        byte[] encrypted;
        try {
            _cipher.init(Cipher.ENCRYPT_MODE, _password, _IVParamSpec);
            // Padding always adds 1 to 16 bytes. A 5-byte text becomes 16 bytes, which Base64 with
            // DEFAULT turns into 24 characters plus a line break. A 16-byte text becomes 32 bytes.
            encrypted = _cipher.doFinal(plainText.getBytes());
        } catch(InvalidKeyException e) {
            Log.e(TAG, "Invalid key  (invalid encoding, wrong length, uninitialized, etc).", e);
            return null;
        } catch(InvalidAlgorithmParameterException e) {
            Log.e(TAG, "Invalid or inappropriate algorithm parameters for " + ALGORITHM, e);
            return null;
        } catch(IllegalBlockSizeException e) {
            Log.e(TAG, "The length of data provided to a block cipher is incorrect", e);
            return null;
        } catch(BadPaddingException e) {
            Log.e(TAG, "The input data but the data is not padded properly.", e);
            return null;
        }

        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public String decrypt(String encoded) {
        try {

            _cipher.init(Cipher.DECRYPT_MODE, _password, _IVParamSpec);

            // The decoded length must be a multiple of 16 or doFinal throws
            // IllegalBlockSizeException; a wrong passphrase usually shows up as
            // BadPaddingException.
            byte[] raw = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
            byte[] decrypted = _cipher.doFinal(raw);

            // Uses the platform default charset, matching getBytes in encrypt.
            return new String(decrypted);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "Invalid key  (invalid encoding, wrong length, uninitialized, etc).", e);
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            Log.e(TAG, "Invalid or inappropriate algorithm parameters for " + ALGORITHM, e);
            return null;
        } catch (IllegalBlockSizeException e) {
            Log.e(TAG, "The length of data provided to a block cipher is incorrect", e);
            return null;
        } catch (BadPaddingException e) {
            Log.e(TAG, "The input data but the data is not padded properly.", e);
            return null;
        }
    }
}
