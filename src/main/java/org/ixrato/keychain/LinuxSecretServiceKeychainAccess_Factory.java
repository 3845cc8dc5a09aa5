/*
 * Dagger factory for LinuxSecretServiceAccess, which takes no constructor arguments.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;

public final class LinuxSecretServiceKeychainAccess_Factory implements Factory<LinuxSecretServiceAccess> {
  /**
   * Shared by every create() call, since the factory holds no state.
   */
  private static final LinuxSecretServiceKeychainAccess_Factory INSTANCE = new LinuxSecretServiceKeychainAccess_Factory();

  @Override
  public LinuxSecretServiceAccess get() {
    // Builds a new instance on every call.
    return new LinuxSecretServiceAccess();
  }

  public static LinuxSecretServiceKeychainAccess_Factory create() {
    return INSTANCE;
  }

  public static LinuxSecretServiceAccess newInstance() {
    return new LinuxSecretServiceAccess();
  }
}
