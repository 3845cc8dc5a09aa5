package org.ixrato.common;

import java.nio.file.Path;
import java.util.Optional;

/**
 * Settings of the program's environment, read from system properties.
 */
public class Environment {

	/**
	 * The keychain file's path, from the system property ixrato.keychainPath; empty when it is unset.
	 */
	public Optional<Path> getKeychainPath() {
		return Optional.ofNullable(System.getProperty("ixrato.keychainPath")).map(Path::of);
	}

}
