package org.ixrato.keychain;

import dagger.internal.Factory;

public final class LinuxSecretServiceKeychainAccess_Factory implements Factory<LinuxSecretServiceKeychainAccess> {
  /**
   * With no dependencies and no state, one shared factory serves every caller.
   */
  private static final LinuxSecretServiceKeychainAccess_Factory INSTANCE = new LinuxSecretServiceKeychainAccess_Factory();

  @Override
  public LinuxSecretServiceKeychainAccess get() {
    // Each get builds a new access object.
    return new LinuxSecretServiceKeychainAccess();
  }

  public static LinuxSecretServiceKeychainAccess_Factory create() {
    return INSTANCE;
  }

  public static LinuxSecretServiceKeychainAccess newInstance() {
    return new LinuxSecretServiceKeychainAccess();
  }
}
