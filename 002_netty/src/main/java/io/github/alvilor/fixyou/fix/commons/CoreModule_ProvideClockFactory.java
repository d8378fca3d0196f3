/*
 * Dagger factory that supplies CoreModule's UTC clock. Only one factory instance exists, created
 * on first use through the holder class. Each get calls the module method and throws if that
 * method returns null.
 */
package io.github.alvilor.fixyou.fix.commons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static CoreModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideClock());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideClockFactory INSTANCE = new CoreModule_ProvideClockFactory();
  }
}
