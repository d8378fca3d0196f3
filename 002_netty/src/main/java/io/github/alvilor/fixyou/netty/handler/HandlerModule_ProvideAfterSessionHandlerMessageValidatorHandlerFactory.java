/*
 * Supplies the after-session message validator as a Netty ChannelHandler by passing a Clock and
 * the FIX message object pool to HandlerModule.provideAfterSessionHandlerMessageValidatorHandler.
 * get fetches both values from their providers on each call and delegates to the static method,
 * which rejects a null result.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.netty.channel.ChannelHandler;

import java.time.Clock;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandlerModule_ProvideAfterSessionHandlerMessageValidatorHandlerFactory implements Factory<ChannelHandler> {
  // Held as providers, so the clock and the pool are resolved at each get rather than when the
  // factory is created.
  private final Provider<Clock> clockProvider;

  private final Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider;

  public HandlerModule_ProvideAfterSessionHandlerMessageValidatorHandlerFactory(
      Provider<Clock> clockProvider,
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider) {
    this.clockProvider = clockProvider;
    this.fixMessageObjectPoolProvider = fixMessageObjectPoolProvider;
  }

  @Override
  public ChannelHandler get() {
    return provideAfterSessionHandlerMessageValidatorHandler(clockProvider.get(), fixMessageObjectPoolProvider.get());
  }

  public static HandlerModule_ProvideAfterSessionHandlerMessageValidatorHandlerFactory create(
      Provider<Clock> clockProvider,
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider) {
    return new HandlerModule_ProvideAfterSessionHandlerMessageValidatorHandlerFactory(clockProvider, fixMessageObjectPoolProvider);
  }

  public static ChannelHandler provideAfterSessionHandlerMessageValidatorHandler(Clock clock,
      ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null handler never reaches the caller.
    return Preconditions.checkNotNullFromProvides(HandlerModule.provideAfterSessionHandlerMessageValidatorHandler(clock, fixMessageObjectPool));
  }
}
