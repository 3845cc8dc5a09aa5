/*
 * Stand-in for the native macOS keychain functions, which load only on macOS and can't be had
 * here. Passwords are kept in memory for the life of the process in place of the system keychain.
 */
package org.ixrato.jni;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class MacFunctions {

	private static final Map<String, char[]> KEYCHAIN = new ConcurrentHashMap<>();

	private MacFunctions() {
	}

	/**
	 * The functions where os.name says macOS, else empty.
	 */
	public static Optional<MacFunctions> loadMacFunctions() {
		return System.getProperty("os.name").startsWith("Mac") ? Optional.of(new MacFunctions()) : Optional.empty();
	}

	public void storePassword(String account, CharSequence password) {
		KEYCHAIN.put(account, password.toString().toCharArray());
	}

	/**
	 * A copy of the password stored under the account, or null where none is.
	 */
	public char[] loadPassword(String account) {
		char[] password = KEYCHAIN.get(account);
		return password == null ? null : password.clone();
	}

	public void deletePassword(String account) {
		KEYCHAIN.remove(account);
	}

}
