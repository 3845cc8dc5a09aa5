/*
 * Exercises the Secret Service strategy end to end: store, overwrite, change, delete, and a load
 * of a key that was never stored.
 */
package org.ixrato.keychain;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Runs against the GNOME keyring of the session that keyring-session.sh starts.
 */
class LinuxSecretServiceAccessTest {

	@Test
	void storesLoadsChangesAndDeletesInTheGnomeKeyring() throws KeychainAccessException {
		LinuxSecretServiceAccess keychain = new LinuxSecretServiceAccess();
		assertTrue(keychain.isSupported());
		keychain.storePassphrase("linux-test", "first");
		// The second store finds the item the first one created and updates it, so the load that
		// follows gives "second".
		keychain.storePassphrase("linux-test", "second");
		assertArrayEquals("second".toCharArray(), keychain.loadPassphrase("linux-test"));
		keychain.changePassphrase("linux-test", "changed");
		assertArrayEquals("changed".toCharArray(), keychain.loadPassphrase("linux-test"));
		keychain.deletePassphrase("linux-test");
		assertNull(keychain.loadPassphrase("linux-test"));
		// A key with no item loads as null, not as an exception.
		assertNull(keychain.loadPassphrase("never-stored"));
	}

}
