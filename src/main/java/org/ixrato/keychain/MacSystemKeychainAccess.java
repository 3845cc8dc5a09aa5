/*
 * Hands each call to the Mac functions when they loaded. When they did not, isSupported is false
 * and every other call throws NoSuchElementException from orElseThrow, so callers must check
 * isSupported first.
 */
package org.ixrato.keychain;

import java.util.Optional;

import org.ixrato.jni.MacFunctions;

/**
 * Keeps passphrases in the macOS keychain.
 */
class MacSystemKeychainAccess implements KeychainAccessStrategy {

	private final Optional<MacFunctions> macFunctions;

	MacSystemKeychainAccess(Optional<MacFunctions> macFunctions) {
		this.macFunctions = macFunctions;
	}

	@Override
	public void storePassphrase(String key, CharSequence passphrase) {
		macFunctions.orElseThrow().storePassword(key, passphrase);
	}

	@Override
	public char[] loadPassphrase(String key) {
		return macFunctions.orElseThrow().loadPassword(key);
	}

	@Override
	public void deletePassphrase(String key) {
		macFunctions.orElseThrow().deletePassword(key);
	}

	@Override
	public void changePassphrase(String key, CharSequence passphrase) {
		// The Mac store puts the passphrase under the key over any earlier one, so a change is
		// simply a store.
		storePassphrase(key, passphrase);
	}

	@Override
	public boolean isSupported() {
		return macFunctions.isPresent();
	}

}
