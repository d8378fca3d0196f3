/*
 * Dagger factory for ResendRequestHandler. It holds providers for the raw ResendSubscriber pool
 * and for the message pool, and builds a new handler from them on each get().
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResendRequestHandler_Factory implements Factory<ResendRequestHandler> {
  // Raw provider type, matching the raw ObjectPool binding in AdminModule.
  private final Provider<ObjectPool> fixMessageSubscriberPoolProvider;

  private final Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider;

  public ResendRequestHandler_Factory(Provider<ObjectPool> fixMessageSubscriberPoolProvider,
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider) {
    this.fixMessageSubscriberPoolProvider = fixMessageSubscriberPoolProvider;
    this.fixMessageObjectPoolProvider = fixMessageObjectPoolProvider;
  }

  @Override
  public ResendRequestHandler get() {
    // Both providers are asked again on every call. The subscriber pool is @Singleton in
    // AdminModule, so that one comes back the same each time.
    return newInstance(fixMessageSubscriberPoolProvider.get(), fixMessageObjectPoolProvider.get());
  }

  public static ResendRequestHandler_Factory create(
      Provider<ObjectPool> fixMessageSubscriberPoolProvider,
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider) {
    return new ResendRequestHandler_Factory(fixMessageSubscriberPoolProvider, fixMessageObjectPoolProvider);
  }

  // Builds the handler from the given pools; the raw pool goes unchecked into the constructor,
  // which assigns it to its typed field.
  public static ResendRequestHandler newInstance(ObjectPool fixMessageSubscriberPool,
      ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool) {
    return new ResendRequestHandler(fixMessageSubscriberPool, fixMessageObjectPool);
  }
}
