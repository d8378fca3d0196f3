/*
 * Dagger factory that supplies the session registry. Only one factory instance exists, created on
 * first use through the holder class. Each get calls SessionModule, which builds a new
 * SessionRegistry, and throws if the result is null.
 */
package io.github.alvilor.fixyou.fix.commons.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.alvilor.fixyou.session.SessionRegistry;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_ProvideSessionRegistryFactory implements Factory<SessionRegistry> {
  @Override
  public SessionRegistry get() {
    return provideSessionRegistry();
  }

  public static SessionModule_ProvideSessionRegistryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionRegistry provideSessionRegistry() {
    return Preconditions.checkNotNullFromProvides(SessionModule.provideSessionRegistry());
  }

  private static final class InstanceHolder {
    private static final SessionModule_ProvideSessionRegistryFactory INSTANCE = new SessionModule_ProvideSessionRegistryFactory();
  }
}
