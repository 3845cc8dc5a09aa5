/*
 * Passes each call to SecretServiceGnomeKeyringAccess and wraps any RuntimeException it throws in
 * a KeychainAccessException. That covers the UncheckedIOException from opening the collection and
 * the IllegalStateException from deleting.
 */
package org.ixrato.keychain;

/**
 * Keeps passphrases in the GNOME keyring through the Secret Service on the session bus. Making one
 * does not touch D-Bus.
 */
public class LinuxSecretServiceAccess implements KeychainAccessStrategy {

	private final GnomeKeyringAccess gnomeKeyring = new SecretServiceGnomeKeyringAccess();

	@Override
	public void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		try {
			gnomeKeyring.storePassword(key, passphrase);
		} catch (RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public char[] loadPassphrase(String key) throws KeychainAccessException {
		try {
			return gnomeKeyring.loadPassword(key);
		} catch (RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public void deletePassphrase(String key) throws KeychainAccessException {
		try {
			gnomeKeyring.deletePassword(key);
		} catch (RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		// Storing updates the item already found under the key, so a second store replaces the
		// passphrase instead of adding an item.
		storePassphrase(key, passphrase);
	}

	@Override
	public boolean isSupported() {
		// Checked anew on each call, so the answer follows the current session bus and not the
		// moment of construction.
		return SecretServiceGnomeKeyringAccess.isAvailable();
	}

}
