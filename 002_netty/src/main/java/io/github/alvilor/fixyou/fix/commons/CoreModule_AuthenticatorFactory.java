/*
 * Dagger factory that supplies CoreModule's authenticator. Only one factory instance exists,
 * created on first use through the holder class. Each get calls the module method and throws if
 * that method returns null.
 */
package io.github.alvilor.fixyou.fix.commons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_AuthenticatorFactory implements Factory<Authenticator> {
  @Override
  public Authenticator get() {
    return authenticator();
  }

  public static CoreModule_AuthenticatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Authenticator authenticator() {
    return Preconditions.checkNotNullFromProvides(CoreModule.authenticator());
  }

  private static final class InstanceHolder {
    private static final CoreModule_AuthenticatorFactory INSTANCE = new CoreModule_AuthenticatorFactory();
  }
}
