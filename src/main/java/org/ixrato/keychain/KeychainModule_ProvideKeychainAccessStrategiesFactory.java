/*
 * Builds the set of keychain access strategies for injection: get() pulls one Mac, one Windows and
 * one Linux keychain access object from their providers and hands all three to the module's
 * provideKeychainAccessStrategies, rejecting a null result.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class KeychainModule_ProvideKeychainAccessStrategiesFactory implements Factory<Set<KeychainAccessStrategy>> {
  private final KeychainModule module;

  private final Provider<MacSystemKeychainAccess> macKeychainProvider;

  private final Provider<WindowsProtectedKeychainAccess> winKeychainProvider;

  private final Provider<LinuxSecretServiceAccess> linKeychainProvider;

  public KeychainModule_ProvideKeychainAccessStrategiesFactory(KeychainModule module,
      Provider<MacSystemKeychainAccess> macKeychainProvider,
      Provider<WindowsProtectedKeychainAccess> winKeychainProvider,
      Provider<LinuxSecretServiceAccess> linKeychainProvider) {
    this.module = module;
    this.macKeychainProvider = macKeychainProvider;
    this.winKeychainProvider = winKeychainProvider;
    this.linKeychainProvider = linKeychainProvider;
  }

  @Override
  public Set<KeychainAccessStrategy> get() {
    // Each call asks all three providers again before delegating; nothing is cached here.
    return provideKeychainAccessStrategies(module, macKeychainProvider.get(), winKeychainProvider.get(), linKeychainProvider.get());
  }

  public static KeychainModule_ProvideKeychainAccessStrategiesFactory create(KeychainModule module,
      Provider<MacSystemKeychainAccess> macKeychainProvider,
      Provider<WindowsProtectedKeychainAccess> winKeychainProvider,
      Provider<LinuxSecretServiceAccess> linKeychainProvider) {
    return new KeychainModule_ProvideKeychainAccessStrategiesFactory(module, macKeychainProvider, winKeychainProvider, linKeychainProvider);
  }

  /**
   * The Mac and Windows arguments arrive as Object and are cast back, so passing any other type
   * fails with ClassCastException before the module is called.
   */
  public static Set<KeychainAccessStrategy> provideKeychainAccessStrategies(KeychainModule instance, Object macKeychain, Object winKeychain, LinuxSecretServiceAccess linKeychain) {
    // A null set from the module becomes a NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideKeychainAccessStrategies((MacSystemKeychainAccess) macKeychain, (WindowsProtectedKeychainAccess) winKeychain, linKeychain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
