/*
 * Dagger factory that supplies the region pool. It holds a provider of the configuration and
 * passes the configuration it provides to CoreModule's pool method. The result is checked so that
 * a null pool throws instead of being returned.
 */
package io.github.alvilor.fixyou.fix.commons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideRegionPoolFactory implements Factory<ObjectPool<Region>> {
  private final Provider<FIXYouConfiguration> configurationProvider;

  public CoreModule_ProvideRegionPoolFactory(Provider<FIXYouConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ObjectPool<Region> get() {
    // Each call to get builds a separate pool from the configuration, so anything that needs one
    // shared pool must keep the first result.
    return provideRegionPool(configurationProvider.get());
  }

  public static CoreModule_ProvideRegionPoolFactory create(
      Provider<FIXYouConfiguration> configurationProvider) {
    return new CoreModule_ProvideRegionPoolFactory(configurationProvider);
  }

  public static ObjectPool<Region> provideRegionPool(FIXYouConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideRegionPool(configuration));
  }
}
