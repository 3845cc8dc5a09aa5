/*
 * Forwards every keychain call unchanged to the one strategy it was built with, so the rest of the
 * program never has to know which platform store is in use. KeychainModule builds it only from a
 * strategy whose isSupported answered true. Exceptions from that strategy pass through as they
 * are.
 */
package org.ixrato.keychain;

/**
 * The program's way to its keychain: hands every call on to the strategy that this machine supports.
 */
public class KeychainManager implements KeychainAccessStrategy {

	private final KeychainAccessStrategy keychain;

	KeychainManager(KeychainAccessStrategy keychain) {
		this.keychain = keychain;
	}

	@Override
	public void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		keychain.storePassphrase(key, passphrase);
	}

	@Override
	public char[] loadPassphrase(String key) throws KeychainAccessException {
		return keychain.loadPassphrase(key);
	}

	@Override
	public void deletePassphrase(String key) throws KeychainAccessException {
		keychain.deletePassphrase(key);
	}

	@Override
	public void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		keychain.changePassphrase(key, passphrase);
	}

	@Override
	public boolean isSupported() {
		return keychain.isSupported();
	}

}
