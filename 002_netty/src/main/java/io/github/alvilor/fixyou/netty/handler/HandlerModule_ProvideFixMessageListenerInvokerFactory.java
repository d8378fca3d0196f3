package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.fix.commons.FixMessageListener;
import io.netty.channel.ChannelHandler;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandlerModule_ProvideFixMessageListenerInvokerFactory implements Factory<ChannelHandler> {
  // get fetches listener, configuration and region pool left to right, so if the listener provider
  // throws, the other two are never asked.
  private final Provider<FixMessageListener> fixMessageListenerProvider;

  private final Provider<FIXYouConfiguration> configurationProvider;

  private final Provider<ObjectPool<Region>> regionPoolProvider;

  public HandlerModule_ProvideFixMessageListenerInvokerFactory(
      Provider<FixMessageListener> fixMessageListenerProvider,
      Provider<FIXYouConfiguration> configurationProvider,
      Provider<ObjectPool<Region>> regionPoolProvider) {
    this.fixMessageListenerProvider = fixMessageListenerProvider;
    this.configurationProvider = configurationProvider;
    this.regionPoolProvider = regionPoolProvider;
  }

  @Override
  public ChannelHandler get() {
    return provideFixMessageListenerInvoker(fixMessageListenerProvider.get(), configurationProvider.get(), regionPoolProvider.get());
  }

  public static HandlerModule_ProvideFixMessageListenerInvokerFactory create(
      Provider<FixMessageListener> fixMessageListenerProvider,
      Provider<FIXYouConfiguration> configurationProvider,
      Provider<ObjectPool<Region>> regionPoolProvider) {
    return new HandlerModule_ProvideFixMessageListenerInvokerFactory(fixMessageListenerProvider, configurationProvider, regionPoolProvider);
  }

  // Builds the handler from values already at hand, without going through providers.
  public static ChannelHandler provideFixMessageListenerInvoker(
      FixMessageListener fixMessageListener, FIXYouConfiguration configuration,
      ObjectPool<Region> regionPool) {
    // A null from HandlerModule raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HandlerModule.provideFixMessageListenerInvoker(fixMessageListener, configuration, regionPool));
  }
}
