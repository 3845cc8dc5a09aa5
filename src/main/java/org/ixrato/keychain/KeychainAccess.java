/*
 * Contract to store, load and delete passphrases, each under a string key.
 */
package org.ixrato.keychain;

public interface KeychainAccess {

	void storePassphrase(String key, CharSequence passphrase);

	char[] loadPassphrase(String key);

	void deletePassphrase(String key);

}
