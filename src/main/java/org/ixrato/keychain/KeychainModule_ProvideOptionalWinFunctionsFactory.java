/*
 * Supplies the optional Windows native functions for injection by delegating each get() to the
 * module's provideOptionalWinFunctions.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import org.ixrato.jni.WinFunctions;

public final class KeychainModule_ProvideOptionalWinFunctionsFactory implements Factory<Optional<WinFunctions>> {
  private final KeychainModule module;

  public KeychainModule_ProvideOptionalWinFunctionsFactory(KeychainModule module) {
    this.module = module;
  }

  @Override
  public Optional<WinFunctions> get() {
    // No caching here: every call reaches the module again.
    return provideOptionalWinFunctions(module);
  }

  public static KeychainModule_ProvideOptionalWinFunctionsFactory create(KeychainModule module) {
    return new KeychainModule_ProvideOptionalWinFunctionsFactory(module);
  }

  public static Optional<WinFunctions> provideOptionalWinFunctions(KeychainModule instance) {
    // Absence must be shown as an empty Optional, since a null from the module makes checkNotNull
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOptionalWinFunctions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
