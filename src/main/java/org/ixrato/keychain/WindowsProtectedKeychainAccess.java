/*
 * Protects each passphrase with the Windows functions and keeps the result Base64-encoded in a
 * properties file, one entry per key. The file is read once, on the first call that needs it, into
 * keychainEntries. Every later call works on that cached copy, and store and delete then rewrite
 * the whole file from it. The public methods that touch the cache are synchronized, so the cache
 * and the file change one call at a time.
 */
package org.ixrato.keychain;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Optional;
import java.util.Properties;

import org.ixrato.common.Environment;
import org.ixrato.jni.WinFunctions;

/**
 * Keeps passphrases protected by the Windows data protection functions, Base64-encoded in a
 * keychain file (key to protected passphrase) whose path the Environment gives.
 */
class WindowsProtectedKeychainAccess implements KeychainAccessStrategy {

	private final Optional<WinFunctions> winFunctions;
	private final Optional<Path> keychainPath;
	/**
	 * Null until keychainEntries() first loads it; once it is set, writes that another instance
	 * makes to the file are not seen here.
	 */
	private Properties keychainEntries;

	WindowsProtectedKeychainAccess(Optional<WinFunctions> winFunctions, Environment environment) {
		this.winFunctions = winFunctions;
		this.keychainPath = environment.getKeychainPath();
	}

	@Override
	public synchronized void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		ByteBuffer encoded = UTF_8.encode(CharBuffer.wrap(passphrase));
		// The encoder's backing array can be longer than the bytes it wrote, so only the bytes up
		// to limit are copied. Both arrays are zeroed in finally, even when protecting fails.
		byte[] cleartext = Arrays.copyOf(encoded.array(), encoded.limit());
		try {
			byte[] protectedPassphrase = winFunctions.orElseThrow().protect(cleartext);
			keychainEntries().setProperty(key, Base64.getEncoder().encodeToString(protectedPassphrase));
			saveKeychainEntries();
		} catch (IOException | GeneralSecurityException e) {
			throw new KeychainAccessException(e);
		} finally {
			Arrays.fill(encoded.array(), (byte) 0);
			Arrays.fill(cleartext, (byte) 0);
		}
	}

	@Override
	public synchronized char[] loadPassphrase(String key) throws KeychainAccessException {
		try {
			String protectedPassphrase = keychainEntries().getProperty(key);
			if (protectedPassphrase == null) {
				return null;
			}
			// This reverses store: Base64 decode, unprotect, then UTF-8 decode. The intermediate
			// byte and char arrays are zeroed before returning, so only the returned copy holds
			// the passphrase.
			byte[] cleartext = winFunctions.orElseThrow().unprotect(Base64.getDecoder().decode(protectedPassphrase));
			CharBuffer decoded = UTF_8.decode(ByteBuffer.wrap(cleartext));
			char[] passphrase = Arrays.copyOf(decoded.array(), decoded.limit());
			Arrays.fill(cleartext, (byte) 0);
			Arrays.fill(decoded.array(), '\0');
			return passphrase;
		} catch (IOException | GeneralSecurityException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public synchronized void deletePassphrase(String key) throws KeychainAccessException {
		try {
			keychainEntries().remove(key);
			saveKeychainEntries();
		} catch (IOException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		storePassphrase(key, passphrase);
	}

	@Override
	public boolean isSupported() {
		// Both are needed, since without a path there is no file to hold the entries.
		return winFunctions.isPresent() && keychainPath.isPresent();
	}

	private Properties keychainEntries() throws IOException {
		if (keychainEntries == null) {
			Properties entries = new Properties();
			// A missing file means no entries yet; the first save creates it.
			if (Files.exists(keychainPath.orElseThrow())) {
				try (InputStream in = Files.newInputStream(keychainPath.get())) {
					entries.load(in);
				}
			}
			keychainEntries = entries;
		}
		return keychainEntries;
	}

	/**
	 * Rewrites the whole file from the cache. Callers must call keychainEntries() first, because
	 * this reads the field directly.
	 */
	private void saveKeychainEntries() throws IOException {
		try (OutputStream out = Files.newOutputStream(keychainPath.orElseThrow())) {
			keychainEntries.store(out, null);
		}
	}

}
