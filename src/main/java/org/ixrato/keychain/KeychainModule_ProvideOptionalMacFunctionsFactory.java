/*
 * Supplies the optional Mac native functions for injection by delegating each get() to the
 * module's provideOptionalMacFunctions.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import org.ixrato.jni.MacFunctions;

public final class KeychainModule_ProvideOptionalMacFunctionsFactory implements Factory<Optional<MacFunctions>> {
  private final KeychainModule module;

  public KeychainModule_ProvideOptionalMacFunctionsFactory(KeychainModule module) {
    this.module = module;
  }

  @Override
  public Optional<MacFunctions> get() {
    // No caching here: every call reaches the module again.
    return provideOptionalMacFunctions(module);
  }

  public static KeychainModule_ProvideOptionalMacFunctionsFactory create(KeychainModule module) {
    return new KeychainModule_ProvideOptionalMacFunctionsFactory(module);
  }

  public static Optional<MacFunctions> provideOptionalMacFunctions(KeychainModule instance) {
    // Absence must be shown as an empty Optional, since a null from the module makes checkNotNull
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOptionalMacFunctions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
