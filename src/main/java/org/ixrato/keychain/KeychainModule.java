/*
 * Wires the keychain strategies for dependency injection. The Mac and Windows functions are loaded
 * as optionals, the three strategies are gathered in a fixed order, and the first one that reports
 * itself supported is wrapped in a KeychainManager. Where none is supported, both the chosen
 * strategy and the manager are empty.
 */
package org.ixrato.keychain;

import dagger.Module;
import dagger.Provides;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.ixrato.jni.MacFunctions;
import org.ixrato.jni.WinFunctions;

@Module
public class KeychainModule {

	@Provides
	Optional<MacFunctions> provideOptionalMacFunctions() {
		return MacFunctions.loadMacFunctions();
	}

	@Provides
	Optional<WinFunctions> provideOptionalWinFunctions() {
		return WinFunctions.loadWinFunctions();
	}

	@Provides
	Set<KeychainAccessStrategy> provideKeychainAccessStrategies(MacSystemKeychainAccess macKeychain, WindowsProtectedKeychainAccess winKeychain, LinuxSecretServiceAccess linKeychain) {
		// LinkedHashSet keeps this order, so findFirst prefers Mac over Windows and Windows over
		// Linux when several report support.
		return new LinkedHashSet<>(List.of(macKeychain, winKeychain, linKeychain));
	}

	@Provides
	static Optional<KeychainAccessStrategy> provideSupportedKeychain(Set<KeychainAccessStrategy> keychainAccessStrategies) {
		return keychainAccessStrategies.stream().filter(KeychainAccessStrategy::isSupported).findFirst();
	}

	@Provides
	static Optional<KeychainManager> provideKeychainManager(Optional<KeychainAccessStrategy> keychainAccess) {
		return keychainAccess.map(KeychainManager::new);
	}

}
