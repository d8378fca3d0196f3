/*
 * Dagger factory that supplies the message pool. It holds providers for the configuration and the
 * region pool. On each get it reads both and passes them to SessionModule, so the messages it
 * creates share the region pool supplied at that moment. A null result throws instead of being
 * returned.
 */
package io.github.alvilor.fixyou.fix.commons.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_ProvideFixMessageObjectPoolFactory implements Factory<ObjectPool<? extends AbstractPoolableFixMessage>> {
  private final Provider<FIXYouConfiguration> configurationProvider;

  private final Provider<ObjectPool<Region>> regionPoolProvider;

  public SessionModule_ProvideFixMessageObjectPoolFactory(
      Provider<FIXYouConfiguration> configurationProvider,
      Provider<ObjectPool<Region>> regionPoolProvider) {
    this.configurationProvider = configurationProvider;
    this.regionPoolProvider = regionPoolProvider;
  }

  @Override
  public ObjectPool<? extends AbstractPoolableFixMessage> get() {
    // Every call builds a new message pool, so any caching is left to the caller of this factory.
    return provideFixMessageObjectPool(configurationProvider.get(), regionPoolProvider.get());
  }

  public static SessionModule_ProvideFixMessageObjectPoolFactory create(
      Provider<FIXYouConfiguration> configurationProvider,
      Provider<ObjectPool<Region>> regionPoolProvider) {
    // Only stores the providers; nothing is read until get is called.
    return new SessionModule_ProvideFixMessageObjectPoolFactory(configurationProvider, regionPoolProvider);
  }

  public static ObjectPool<? extends AbstractPoolableFixMessage> provideFixMessageObjectPool(
      FIXYouConfiguration configuration, ObjectPool<Region> regionPool) {
    return Preconditions.checkNotNullFromProvides(SessionModule.provideFixMessageObjectPool(configuration, regionPool));
  }
}
