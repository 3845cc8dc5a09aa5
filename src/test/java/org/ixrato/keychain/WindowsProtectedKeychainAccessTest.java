/*
 * Exercises the Windows strategy against a keychain file in a temporary folder. It checks that a
 * second instance reads what the first wrote and that an unreadable path surfaces as
 * KeychainAccessException.
 */
package org.ixrato.keychain;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.Optional;

import org.ixrato.common.Environment;
import org.ixrato.jni.WinFunctions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WindowsProtectedKeychainAccessTest {

	@Test
	void storesLoadsChangesAndDeletesInTheKeychainFile(@TempDir Path folder) throws KeychainAccessException {
		String osName = System.getProperty("os.name");
		System.setProperty("os.name", "Windows 10");
		// Both properties must be set before construction: loadWinFunctions reads os.name when
		// called, and the strategy reads the path in its constructor.
		System.setProperty("ixrato.keychainPath", folder.resolve("keychain.properties").toString());
		try {
			Optional<WinFunctions> winFunctions = new KeychainModule().provideOptionalWinFunctions();
			WindowsProtectedKeychainAccess keychain = new WindowsProtectedKeychainAccess(winFunctions, new Environment());
			keychain.storePassphrase("win-test", "first");
			// A fresh instance starts with an empty cache, so this load reads the file the first
			// instance wrote.
			assertArrayEquals("first".toCharArray(), new WindowsProtectedKeychainAccess(winFunctions, new Environment()).loadPassphrase("win-test"));
			keychain.changePassphrase("win-test", "changed");
			assertArrayEquals("changed".toCharArray(), keychain.loadPassphrase("win-test"));
			keychain.deletePassphrase("win-test");
			assertNull(keychain.loadPassphrase("win-test"));
			assertNull(keychain.loadPassphrase("never-stored"));
			// With the path pointing at the folder itself, reading the file fails with an
			// IOException, which the new instance wraps. The old instance keeps its own path and
			// cache.
			System.setProperty("ixrato.keychainPath", folder.toString());
			assertThrows(KeychainAccessException.class, () -> new WindowsProtectedKeychainAccess(winFunctions, new Environment()).loadPassphrase("win-test"));
		} finally {
			System.setProperty("os.name", osName);
			System.clearProperty("ixrato.keychainPath");
		}
	}

}
