/*
 * Dagger factory that builds MacSystemKeychainAccess from an optional MacFunctions binding. The
 * Optional is passed through unchanged, so an empty binding still produces an instance.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

import org.ixrato.jni.MacFunctions;

public final class MacSystemKeychainAccess_Factory implements Factory<MacSystemKeychainAccess> {
  private final Provider<Optional<MacFunctions>> macFunctionsProvider;

  public MacSystemKeychainAccess_Factory(Provider<Optional<MacFunctions>> macFunctionsProvider) {
    this.macFunctionsProvider = macFunctionsProvider;
  }

  @Override
  public MacSystemKeychainAccess get() {
    // The provider is read again on each call, and every call returns a new object.
    return new MacSystemKeychainAccess(macFunctionsProvider.get());
  }

  public static MacSystemKeychainAccess_Factory create(
      Provider<Optional<MacFunctions>> macFunctionsProvider) {
    return new MacSystemKeychainAccess_Factory(macFunctionsProvider);
  }

  /**
   * Direct construction for callers that hold the Optional already, with no provider involved.
   */
  public static MacSystemKeychainAccess newInstance(Optional<MacFunctions> macFunctions) {
    return new MacSystemKeychainAccess(macFunctions);
  }
}
