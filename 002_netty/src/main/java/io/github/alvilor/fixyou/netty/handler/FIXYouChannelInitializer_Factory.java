/*
 * Dagger factory for FIXYouChannelInitializer. It builds the initializer with the configuration
 * through the constructor, then fills in the remaining six collaborators by member injection. The
 * handlers and decoder come from their providers on each get. The two encoders are wrapped in
 * lazies, so the initializer creates them only when it first asks for them.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.netty.channel.ChannelHandler;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FIXYouChannelInitializer_Factory implements Factory<FIXYouChannelInitializer> {
  private final Provider<FIXYouConfiguration> fixYouConfigurationProvider;

  private final Provider<GenericHandler> genericHandlerProvider;

  private final Provider<AdminMessagesHandler> adminMessagesHandlerProvider;

  private final Provider<SimplifiedMessageDecoder> simplifiedMessageDecoderProvider;

  private final Provider<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoderProvider;

  private final Provider<UnorderedMessageEncoder> unorderedMessageEncoderProvider;

  // Typed only as ChannelHandler. In DaggerFixYouNettyComponent this is the provider of the
  // listener-invoking handler.
  private final Provider<ChannelHandler> fixMessageListenerInvokingHandlerProvider;

  public FIXYouChannelInitializer_Factory(Provider<FIXYouConfiguration> fixYouConfigurationProvider,
      Provider<GenericHandler> genericHandlerProvider,
      Provider<AdminMessagesHandler> adminMessagesHandlerProvider,
      Provider<SimplifiedMessageDecoder> simplifiedMessageDecoderProvider,
      Provider<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoderProvider,
      Provider<UnorderedMessageEncoder> unorderedMessageEncoderProvider,
      Provider<ChannelHandler> fixMessageListenerInvokingHandlerProvider) {
    this.fixYouConfigurationProvider = fixYouConfigurationProvider;
    this.genericHandlerProvider = genericHandlerProvider;
    this.adminMessagesHandlerProvider = adminMessagesHandlerProvider;
    this.simplifiedMessageDecoderProvider = simplifiedMessageDecoderProvider;
    this.fixSpecOrderedMessageEncoderProvider = fixSpecOrderedMessageEncoderProvider;
    this.unorderedMessageEncoderProvider = unorderedMessageEncoderProvider;
    this.fixMessageListenerInvokingHandlerProvider = fixMessageListenerInvokingHandlerProvider;
  }

  // Constructor first, then injection, so the initializer's constructor can use only the
  // configuration. The injected fields are still unset while it runs.
  @Override
  public FIXYouChannelInitializer get() {
    // Each get calls the providers again. Without the DoubleCheck wrapper the component adds,
    // every call would yield a new initializer, although it would still share any collaborators
    // those providers cache.
    FIXYouChannelInitializer instance = newInstance(fixYouConfigurationProvider.get());
    FIXYouChannelInitializer_MembersInjector.injectGenericHandler(instance, genericHandlerProvider.get());
    FIXYouChannelInitializer_MembersInjector.injectAdminMessagesHandler(instance, adminMessagesHandlerProvider.get());
    FIXYouChannelInitializer_MembersInjector.injectSimplifiedMessageDecoder(instance, simplifiedMessageDecoderProvider.get());
    // DoubleCheck.lazy keeps the first value it gets and returns it on every later call. Here that
    // means the encoder is built when first requested and not while the initializer is being
    // constructed.
    FIXYouChannelInitializer_MembersInjector.injectFixSpecOrderedMessageEncoder(instance, DoubleCheck.lazy((Provider) fixSpecOrderedMessageEncoderProvider));
    FIXYouChannelInitializer_MembersInjector.injectUnorderedMessageEncoder(instance, DoubleCheck.lazy((Provider) unorderedMessageEncoderProvider));
    // Injected last, but the order of these injections carries no dependency. Each one sets a
    // separate field.
    FIXYouChannelInitializer_MembersInjector.injectFixMessageListenerInvokingHandler(instance, fixMessageListenerInvokingHandlerProvider.get());
    return instance;
  }

  // Stores the providers without calling any of them. No objects are built until get.
  public static FIXYouChannelInitializer_Factory create(
      Provider<FIXYouConfiguration> fixYouConfigurationProvider,
      Provider<GenericHandler> genericHandlerProvider,
      Provider<AdminMessagesHandler> adminMessagesHandlerProvider,
      Provider<SimplifiedMessageDecoder> simplifiedMessageDecoderProvider,
      Provider<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoderProvider,
      Provider<UnorderedMessageEncoder> unorderedMessageEncoderProvider,
      Provider<ChannelHandler> fixMessageListenerInvokingHandlerProvider) {
    return new FIXYouChannelInitializer_Factory(fixYouConfigurationProvider, genericHandlerProvider, adminMessagesHandlerProvider, simplifiedMessageDecoderProvider, fixSpecOrderedMessageEncoderProvider, unorderedMessageEncoderProvider, fixMessageListenerInvokingHandlerProvider);
  }

  // Runs only the constructor. An instance made here has no handlers, decoder or encoders until
  // the member injector methods are applied, as get does.
  public static FIXYouChannelInitializer newInstance(FIXYouConfiguration fixYouConfiguration) {
    return new FIXYouChannelInitializer(fixYouConfiguration);
  }
}
