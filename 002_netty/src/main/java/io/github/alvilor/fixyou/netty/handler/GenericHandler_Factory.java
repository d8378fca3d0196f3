/*
 * Dagger factory that builds a GenericHandler around a Clock; get asks the clock provider each
 * time and returns a new handler on every call.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenericHandler_Factory implements Factory<GenericHandler> {
  private final Provider<Clock> clockProvider;

  public GenericHandler_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public GenericHandler get() {
    return newInstance(clockProvider.get());
  }

  public static GenericHandler_Factory create(Provider<Clock> clockProvider) {
    return new GenericHandler_Factory(clockProvider);
  }

  // Builds the handler straight from a Clock, with no provider, for instance with Clock.fixed.
  public static GenericHandler newInstance(Clock clock) {
    return new GenericHandler(clock);
  }
}
