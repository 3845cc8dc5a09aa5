/*
 * Dagger factory that turns the optional keychain access strategy into an optional KeychainManager
 * by delegating to KeychainModule.provideKeychainManager. Each get() call reads the provider and
 * calls the module method again, and nothing is cached here.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class KeychainModule_ProvideKeychainManagerFactory implements Factory<Optional<KeychainManager>> {
  private final Provider<Optional<KeychainAccessStrategy>> keychainAccessProvider;

  public KeychainModule_ProvideKeychainManagerFactory(
      Provider<Optional<KeychainAccessStrategy>> keychainAccessProvider) {
    this.keychainAccessProvider = keychainAccessProvider;
  }

  @Override
  public Optional<KeychainManager> get() {
    // The strategy is fetched lazily, at the moment a manager is requested.
    return provideKeychainManager(keychainAccessProvider.get());
  }

  public static KeychainModule_ProvideKeychainManagerFactory create(
      Provider<Optional<KeychainAccessStrategy>> keychainAccessProvider) {
    return new KeychainModule_ProvideKeychainManagerFactory(keychainAccessProvider);
  }

  public static Optional<KeychainManager> provideKeychainManager(
      Optional<KeychainAccessStrategy> keychainAccess) {
    // A null result throws NullPointerException with this message, while an empty Optional passes
    // through.
    return Preconditions.checkNotNull(
        KeychainModule.provideKeychainManager(keychainAccess),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
