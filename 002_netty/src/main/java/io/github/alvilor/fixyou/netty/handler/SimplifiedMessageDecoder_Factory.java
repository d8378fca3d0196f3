/*
 * Supplies SimplifiedMessageDecoder instances to Dagger, keeping a Provider for the message pool
 * and resolving it only when a decoder is requested.
 */
package io.github.alvilor.fixyou.netty.handler;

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
public final class SimplifiedMessageDecoder_Factory implements Factory<SimplifiedMessageDecoder> {
  private final Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessagePoolProvider;

  public SimplifiedMessageDecoder_Factory(
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessagePoolProvider) {
    this.fixMessagePoolProvider = fixMessagePoolProvider;
  }

  @Override
  public SimplifiedMessageDecoder get() {
    // Each call asks the provider for a pool and builds a new decoder, so decoders are not cached
    // here; whether the pool is shared depends on the provider's own binding.
    return newInstance(fixMessagePoolProvider.get());
  }

  public static SimplifiedMessageDecoder_Factory create(
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessagePoolProvider) {
    return new SimplifiedMessageDecoder_Factory(fixMessagePoolProvider);
  }

  // Static path that skips the provider and takes an already resolved pool directly.
  public static SimplifiedMessageDecoder newInstance(
      ObjectPool<? extends AbstractPoolableFixMessage> fixMessagePool) {
    return new SimplifiedMessageDecoder(fixMessagePool);
  }
}
