package org.ixrato.keychain;

/**
 * Interface for storing passwords in the GNOME keyring.
 */
public interface GnomeKeyringAccess {

	void storePassword(String key, CharSequence passphrase);

	/**
	 * A char array lets the caller overwrite the password after use, which a String does not
	 * allow.
	 */
	char[] loadPassword(String key);

	void deletePassword(String key);

}
