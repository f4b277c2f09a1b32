/*
 * Stores string preferences encrypted with AES/CBC under a key derived from a passphrase, and can
 * also hash the preference names. put encrypts with a random IV and saves the IV followed by the
 * ciphertext as Base64. getString decodes that layout again and throws when the entry is missing
 * or cannot be decrypted. Both methods go through storedKey, so a name maps to the same entry as
 * long as encryptKeys is the same.
 */
package com.melneno.wgg.appspot;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Private preferences of the given name whose values are kept AES-encrypted with a key made from
 * secureKey; with encryptKeys the keys are stored as hashes. getString of a key that holds no value
 * throws, so a run of reads stops at the first missing one.
 */
public class SecurePreferences {
	private final SharedPreferences preferences;
	private final SecretKeySpec key;
	private final boolean encryptKeys;

	public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
		preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// SHA-256 yields 32 bytes, so the same secureKey always gives the same 256-bit AES key.
		key = new SecretKeySpec(sha256(secureKey), "AES");
		this.encryptKeys = encryptKeys;
	}

	public void put(String key, String value) {
		try {
			// A new random IV on each put makes two stores of the same value differ; getString
			// reads it back from the first 16 bytes.
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, this.key, new IvParameterSpec(iv));
			byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
			byte[] stored = new byte[iv.length + data.length];
			System.arraycopy(iv, 0, stored, 0, iv.length);
			System.arraycopy(data, 0, stored, iv.length, data.length);
			// commit writes the change before put returns.
			preferences.edit().putString(storedKey(key), Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
		} catch (Exception e) {
			throw new IllegalStateException("cannot store " + key, e);
		}
	}

	public String getString(String key) {
		String stored = preferences.getString(storedKey(key), null);
		if (stored == null) {
			throw new IllegalArgumentException("no value for " + key);
		}
		try {
			byte[] data = Base64.decode(stored, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// The IV is the first 16 bytes of the decoded data, and the rest is the ciphertext.
			cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(data, 0, 16));
			return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + key, e);
		}
	}

	private String storedKey(String key) {
		// With hashing on, the stored name is the Base64 form of the SHA-256 of the key, so a
		// caller must use the same flag when reading and when writing.
		return encryptKeys ? Base64.encodeToString(sha256(key), Base64.NO_WRAP) : key;
	}

	private static byte[] sha256(String text) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
