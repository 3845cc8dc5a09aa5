/*
 * Checked exception that wraps the underlying cause of a failed keychain operation.
 */
package org.ixrato.keychain;

public class KeychainAccessException extends Exception {

	KeychainAccessException(Throwable cause) {
		super(cause);
	}
}
