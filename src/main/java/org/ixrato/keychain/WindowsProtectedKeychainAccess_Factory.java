/*
 * Dagger factory that builds WindowsProtectedKeychainAccess from two dependencies: an optional
 * WinFunctions binding and the Environment. Each get() reads both providers, in that order, and
 * passes their values straight to the constructor. An empty WinFunctions Optional is forwarded
 * rather than rejected. The create() and newInstance() methods offer the provider-based route and
 * the direct route.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

import org.ixrato.common.Environment;
import org.ixrato.jni.WinFunctions;

public final class WindowsProtectedKeychainAccess_Factory implements Factory<WindowsProtectedKeychainAccess> {
  private final Provider<Optional<WinFunctions>> winFunctionsProvider;

  /**
   * Environment is a required dependency and is not wrapped in an Optional.
   */
  private final Provider<Environment> environmentProvider;

  public WindowsProtectedKeychainAccess_Factory(
      Provider<Optional<WinFunctions>> winFunctionsProvider,
      Provider<Environment> environmentProvider) {
    this.winFunctionsProvider = winFunctionsProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public WindowsProtectedKeychainAccess get() {
    // The argument order must match the constructor, with the functions first and the environment
    // second.
    return new WindowsProtectedKeychainAccess(winFunctionsProvider.get(), environmentProvider.get());
  }

  public static WindowsProtectedKeychainAccess_Factory create(
      Provider<Optional<WinFunctions>> winFunctionsProvider,
      Provider<Environment> environmentProvider) {
    return new WindowsProtectedKeychainAccess_Factory(winFunctionsProvider, environmentProvider);
  }

  /**
   * Builds the instance from ready values, skipping both providers.
   */
  public static WindowsProtectedKeychainAccess newInstance(Optional<WinFunctions> winFunctions,
      Environment environment) {
    return new WindowsProtectedKeychainAccess(winFunctions, environment);
  }
}
