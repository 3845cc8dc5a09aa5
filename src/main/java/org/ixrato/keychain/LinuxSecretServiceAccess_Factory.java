/*
 * Supplies LinuxSecretServiceAccess objects through its no-argument constructor; the factory
 * itself is one shared stateless instance.
 */
package org.ixrato.keychain;

import dagger.internal.Factory;

public final class LinuxSecretServiceAccess_Factory implements Factory<LinuxSecretServiceAccess> {
  private static final LinuxSecretServiceAccess_Factory INSTANCE = new LinuxSecretServiceAccess_Factory();

  @Override
  public LinuxSecretServiceAccess get() {
    // Every call builds a new object rather than reusing one.
    return newInstance();
  }

  public static LinuxSecretServiceAccess_Factory create() {
    return INSTANCE;
  }

  public static LinuxSecretServiceAccess newInstance() {
    return new LinuxSecretServiceAccess();
  }
}
