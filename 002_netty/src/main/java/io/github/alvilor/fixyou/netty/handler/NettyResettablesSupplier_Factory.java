/*
 * Dagger factory that builds a NettyResettablesSupplier from the FIX message object pool and the
 * Region pool. get resolves both providers on each call and returns a new supplier; newInstance
 * does the same from values already in hand.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NettyResettablesSupplier_Factory implements Factory<NettyResettablesSupplier> {
  // The wildcard accepts a pool of any AbstractPoolableFixMessage subtype, the same pool type the
  // validator handler factories take.
  private final Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider;

  private final Provider<ObjectPool<Region>> regionPoolProvider;

  public NettyResettablesSupplier_Factory(
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider,
      Provider<ObjectPool<Region>> regionPoolProvider) {
    this.fixMessageObjectPoolProvider = fixMessageObjectPoolProvider;
    this.regionPoolProvider = regionPoolProvider;
  }

  @Override
  public NettyResettablesSupplier get() {
    // The message pool is fetched before the region pool, so if the first provider throws, the
    // second is never asked.
    return newInstance(fixMessageObjectPoolProvider.get(), regionPoolProvider.get());
  }

  public static NettyResettablesSupplier_Factory create(
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider,
      Provider<ObjectPool<Region>> regionPoolProvider) {
    return new NettyResettablesSupplier_Factory(fixMessageObjectPoolProvider, regionPoolProvider);
  }

  public static NettyResettablesSupplier newInstance(
      ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool,
      ObjectPool<Region> regionPool) {
    return new NettyResettablesSupplier(fixMessageObjectPool, regionPool);
  }
}
