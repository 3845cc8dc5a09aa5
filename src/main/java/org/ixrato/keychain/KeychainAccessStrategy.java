/*
 * Contract for a keychain backend: store, load, delete and change a passphrase under a string key,
 * and report whether the backend is supported.
 */
package org.ixrato.keychain;

interface KeychainAccessStrategy {

	void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException;

	char[] loadPassphrase(String key) throws KeychainAccessException;

	void deletePassphrase(String key) throws KeychainAccessException;

	void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException;

	boolean isSupported();

}
