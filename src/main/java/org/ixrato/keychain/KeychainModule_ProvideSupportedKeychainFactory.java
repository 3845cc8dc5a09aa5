/*
 * Dagger factory that reduces the set of bound keychain access strategies to at most one strategy,
 * wrapped in an Optional, by delegating to KeychainModule.provideSupportedKeychain. The set comes
 * from its provider on every get(), and the module method is called again each time.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;

public final class KeychainModule_ProvideSupportedKeychainFactory implements Factory<Optional<KeychainAccessStrategy>> {
  private final Provider<Set<KeychainAccessStrategy>> keychainAccessStrategiesProvider;

  public KeychainModule_ProvideSupportedKeychainFactory(
      Provider<Set<KeychainAccessStrategy>> keychainAccessStrategiesProvider) {
    this.keychainAccessStrategiesProvider = keychainAccessStrategiesProvider;
  }

  @Override
  public Optional<KeychainAccessStrategy> get() {
    // The whole set is handed to the module method, which picks the result.
    return provideSupportedKeychain(keychainAccessStrategiesProvider.get());
  }

  public static KeychainModule_ProvideSupportedKeychainFactory create(
      Provider<Set<KeychainAccessStrategy>> keychainAccessStrategiesProvider) {
    return new KeychainModule_ProvideSupportedKeychainFactory(keychainAccessStrategiesProvider);
  }

  /**
   * Static route for callers that already hold the set and need no provider.
   */
  public static Optional<KeychainAccessStrategy> provideSupportedKeychain(
      Set<KeychainAccessStrategy> keychainAccessStrategies) {
    // Rejects a null result with NullPointerException, while an empty Optional is a valid answer.
    return Preconditions.checkNotNull(
        KeychainModule.provideSupportedKeychain(keychainAccessStrategies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
