/*
 * Supplies the before-session message validator as a ChannelHandler, built by HandlerModule from
 * the FIX message object pool alone; unlike the after-session variant it takes no Clock.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.netty.channel.ChannelHandler;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandlerModule_ProvideBeforeSessionHandlerMessageValidatorHandlerFactory implements Factory<ChannelHandler> {
  // The wildcard lets any pool whose elements extend AbstractPoolableFixMessage be bound here.
  private final Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider;

  public HandlerModule_ProvideBeforeSessionHandlerMessageValidatorHandlerFactory(
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider) {
    this.fixMessageObjectPoolProvider = fixMessageObjectPoolProvider;
  }

  // Resolves the pool on every call, so each get returns whatever HandlerModule builds for the
  // pool the provider currently yields.
  @Override
  public ChannelHandler get() {
    return provideBeforeSessionHandlerMessageValidatorHandler(fixMessageObjectPoolProvider.get());
  }

  public static HandlerModule_ProvideBeforeSessionHandlerMessageValidatorHandlerFactory create(
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider) {
    return new HandlerModule_ProvideBeforeSessionHandlerMessageValidatorHandlerFactory(fixMessageObjectPoolProvider);
  }

  public static ChannelHandler provideBeforeSessionHandlerMessageValidatorHandler(
      ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool) {
    // A null from HandlerModule becomes a NullPointerException here rather than a missing handler
    // further on.
    return Preconditions.checkNotNullFromProvides(HandlerModule.provideBeforeSessionHandlerMessageValidatorHandler(fixMessageObjectPool));
  }
}
