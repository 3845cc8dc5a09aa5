/*
 * Checks the module's choice of strategy. The keychain chosen for this machine must round-trip a
 * passphrase, and a set of only unsupported strategies must give no manager.
 */
package org.ixrato.keychain;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Optional;
import java.util.Set;

import org.ixrato.common.Environment;
import org.junit.jupiter.api.Test;

class KeychainModuleTest {

	@Test
	void picksTheKeychainThisMachineSupports() throws KeychainAccessException {
		// orElseThrow fails the test when this machine supports no strategy.
		KeychainManager keychain = KeychainExample.keychainManager(new KeychainModule(), new Environment()).get().orElseThrow();
		keychain.storePassphrase("module-test", "secret");
		assertArrayEquals("secret".toCharArray(), keychain.loadPassphrase("module-test"));
		keychain.deletePassphrase("module-test");
		assertNull(keychain.loadPassphrase("module-test"));
	}

	@Test
	void givesNoKeychainWhereNoStrategyIsSupported() {
		// Both strategies are unsupported because their functions are empty. The Linux strategy is
		// left out, since its support depends on the session bus.
		Set<KeychainAccessStrategy> unsupported = Set.of(new MacSystemKeychainAccess(Optional.empty()), new WindowsProtectedKeychainAccess(Optional.empty(), new Environment()));
		assertEquals(Optional.empty(), KeychainModule_ProvideKeychainManagerFactory.provideKeychainManager(KeychainModule_ProvideSupportedKeychainFactory.provideSupportedKeychain(unsupported)));
	}

}
