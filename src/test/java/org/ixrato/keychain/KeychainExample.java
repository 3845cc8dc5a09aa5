/*
 * Runs the keychain from the command line with three arguments: key, passphrase and new
 * passphrase. It also holds the hand wiring of KeychainModule that the tests reuse. It exits with
 * 2 on wrong usage and with 1 where no strategy is supported; otherwise it prints each step's
 * result.
 */
package org.ixrato.keychain;

import dagger.internal.InstanceFactory;

import java.util.Optional;

import javax.inject.Provider;

import org.ixrato.common.Environment;

/**
 * Does the host program's part: joins KeychainModule as a generated component would, then stores,
 * loads, changes and deletes a passphrase through the KeychainManager it gets.
 */
public class KeychainExample {

	public static void main(String[] args) throws KeychainAccessException {
		if (args.length != 3) {
			System.err.println("usage: KeychainExample KEY PASSPHRASE NEW_PASSPHRASE");
			System.exit(2);
		}
		// A single get runs the whole chain: each strategy is built and asked isSupported, and the
		// first supported one is wrapped.
		Optional<KeychainManager> keychainManager = keychainManager(new KeychainModule(), new Environment()).get();
		if (keychainManager.isEmpty()) {
			System.err.println("No supported keychain on this machine.");
			System.exit(1);
		}
		KeychainManager keychain = keychainManager.get();
		keychain.storePassphrase(args[0], args[1]);
		System.out.println("stored: " + new String(keychain.loadPassphrase(args[0])));
		keychain.changePassphrase(args[0], args[2]);
		System.out.println("changed: " + new String(keychain.loadPassphrase(args[0])));
		keychain.deletePassphrase(args[0]);
		// After the delete, a load answers null, which prints "nothing stored".
		System.out.println("deleted: " + (keychain.loadPassphrase(args[0]) == null ? "nothing stored" : "still stored"));
		System.exit(0); // the D-Bus connection of the Linux keychain keeps threads alive
	}

	/**
	 * Each factory takes providers of its dependencies in the order of the module's parameters:
	 * Mac, Windows, Linux. The Environment goes in as a fixed instance, and the Linux strategy
	 * needs no dependency.
	 */
	static Provider<Optional<KeychainManager>> keychainManager(KeychainModule module, Environment environment) {
		return KeychainModule_ProvideKeychainManagerFactory.create(
				KeychainModule_ProvideSupportedKeychainFactory.create(
						KeychainModule_ProvideKeychainAccessStrategiesFactory.create(module,
								MacSystemKeychainAccess_Factory.create(KeychainModule_ProvideOptionalMacFunctionsFactory.create(module)),
								WindowsProtectedKeychainAccess_Factory.create(KeychainModule_ProvideOptionalWinFunctionsFactory.create(module), InstanceFactory.create(environment)),
								LinuxSecretServiceAccess_Factory.create())));
	}

}
