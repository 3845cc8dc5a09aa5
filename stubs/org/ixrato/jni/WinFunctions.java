/*
 * Stand-in for the native Windows functions, which load only on Windows and can't be had here.
 * In place of the Windows data protection, protect encrypts with AES-GCM under a key derived from
 * the user's name and home folder, so that the same user can unprotect it in a later run.
 */
package org.ixrato.jni;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WinFunctions {

	private static final int IV_LENGTH = 12;

	private WinFunctions() {
	}

	/**
	 * The functions where os.name says Windows, else empty.
	 */
	public static Optional<WinFunctions> loadWinFunctions() {
		return System.getProperty("os.name").startsWith("Windows") ? Optional.of(new WinFunctions()) : Optional.empty();
	}

	public byte[] protect(byte[] data) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		byte[] ciphertext = userCipher(Cipher.ENCRYPT_MODE, iv).doFinal(data);
		byte[] protectedData = Arrays.copyOf(iv, IV_LENGTH + ciphertext.length);
		System.arraycopy(ciphertext, 0, protectedData, IV_LENGTH, ciphertext.length);
		return protectedData;
	}

	public byte[] unprotect(byte[] protectedData) throws GeneralSecurityException {
		byte[] iv = Arrays.copyOf(protectedData, IV_LENGTH);
		return userCipher(Cipher.DECRYPT_MODE, iv).doFinal(protectedData, IV_LENGTH, protectedData.length - IV_LENGTH);
	}

	private static Cipher userCipher(int mode, byte[] iv) throws GeneralSecurityException {
		byte[] user = (System.getProperty("user.name") + '\0' + System.getProperty("user.home")).getBytes(UTF_8);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(user), "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}

}
