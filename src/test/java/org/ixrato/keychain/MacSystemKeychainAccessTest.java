/*
 * Exercises the Mac strategy end to end with functions obtained through KeychainModule, checking a
 * change and a delete, and a load that finds nothing.
 */
package org.ixrato.keychain;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class MacSystemKeychainAccessTest {

	@Test
	void storesLoadsChangesAndDeletesInTheMacKeychain() {
		String osName = System.getProperty("os.name");
		// loadMacFunctions reads os.name, so the property is faked only while the functions load
		// and is restored right after. The strategy keeps the loaded functions afterwards.
		System.setProperty("os.name", "Mac OS X");
		MacSystemKeychainAccess keychain;
		try {
			keychain = new MacSystemKeychainAccess(new KeychainModule().provideOptionalMacFunctions());
		} finally {
			System.setProperty("os.name", osName);
		}
		keychain.storePassphrase("mac-test", "first");
		assertArrayEquals("first".toCharArray(), keychain.loadPassphrase("mac-test"));
		keychain.changePassphrase("mac-test", "changed");
		assertArrayEquals("changed".toCharArray(), keychain.loadPassphrase("mac-test"));
		keychain.deletePassphrase("mac-test");
		assertNull(keychain.loadPassphrase("mac-test"));
		assertNull(keychain.loadPassphrase("never-stored"));
	}

}
