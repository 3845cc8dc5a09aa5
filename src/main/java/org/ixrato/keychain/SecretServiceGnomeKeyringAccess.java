package org.ixrato.keychain;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import org.freedesktop.dbus.ObjectPath;
import org.freedesktop.dbus.connections.impl.DBusConnection;
import org.freedesktop.dbus.connections.impl.DBusConnectionBuilder;
import org.freedesktop.dbus.exceptions.DBusException;
import org.freedesktop.secret.Item;
import org.freedesktop.secret.Service;
import org.freedesktop.secret.simple.SimpleCollection;

/**
 * The GNOME keyring's default collection through the Secret Service: one item a key, found by an
 * attribute that holds the key. The D-Bus connection is opened on first use, not on construction.
 */
class SecretServiceGnomeKeyringAccess implements GnomeKeyringAccess {

	private static final String KEY_ATTRIBUTE = "ixrato-keychain-key";

	/**
	 * Whether the Secret Service answers on the session bus; without a session bus address,
	 * SimpleCollection is not touched, since loading it connects to that bus.
	 */
	static boolean isAvailable() {
		return System.getenv("DBUS_SESSION_BUS_ADDRESS") != null && SimpleCollection.isAvailable();
	}

	@Override
	public void storePassword(String key, CharSequence passphrase) {
		try (SimpleCollection keyring = openDefaultCollection()) {
			List<String> items = items(keyring, key);
			if (items.isEmpty()) {
				keyring.createItem(key, passphrase, Map.of(KEY_ATTRIBUTE, key));
			} else {
				keyring.updateItem(items.get(0), key, passphrase, Map.of(KEY_ATTRIBUTE, key));
			}
		}
	}

	@Override
	public char[] loadPassword(String key) {
		try (SimpleCollection keyring = openDefaultCollection()) {
			List<String> items = items(keyring, key);
			return items.isEmpty() ? null : keyring.getSecret(items.get(0));
		}
	}

	@Override
	public void deletePassword(String key) {
		try (SimpleCollection keyring = openDefaultCollection()) {
			List<String> items = items(keyring, key);
			if (!items.isEmpty()) {
				deleteItems(items);
			}
		}
	}

	/**
	 * Deletes through the Secret Service itself: SimpleCollection.deleteItems locks the default
	 * collection and asks the user to unlock it again, which fails where no prompter can be shown.
	 */
	private static void deleteItems(List<String> items) {
		try (DBusConnection connection = DBusConnectionBuilder.forSessionBus().build()) {
			Service service = new Service(connection);
			for (String item : items) {
				new Item(new ObjectPath("", item), service).delete();
			}
		} catch (DBusException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<String> items(SimpleCollection keyring, String key) {
		List<String> items = keyring.getItems(Map.of(KEY_ATTRIBUTE, key));
		return items == null ? List.of() : items;
	}

	private static SimpleCollection openDefaultCollection() {
		try {
			return new SimpleCollection();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
