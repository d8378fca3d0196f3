/*
 * Fills the injectable fields of a FIXYouChannelInitializer from six providers handed to the
 * constructor or to create. injectMembers calls get at once on the generic handler, admin handler,
 * decoder and listener-invoking handler providers. It passes the two encoders on as Lazy wrappers,
 * so those are built only when the initializer first asks for them. Each static inject method
 * writes one field directly, so those fields must stay visible within this package.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import io.netty.channel.ChannelHandler;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FIXYouChannelInitializer_MembersInjector
    implements MembersInjector<FIXYouChannelInitializer> {
  // Each provider is kept rather than its value, so every injectMembers call asks it anew.
  private final Provider<GenericHandler> genericHandlerProvider;

  private final Provider<AdminMessagesHandler> adminMessagesHandlerProvider;

  private final Provider<SimplifiedMessageDecoder> simplifiedMessageDecoderProvider;

  private final Provider<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoderProvider;

  private final Provider<UnorderedMessageEncoder> unorderedMessageEncoderProvider;

  // Typed as plain ChannelHandler, so it is told apart from other ChannelHandler bindings only by
  // the NamedHandler qualifier on its inject method.
  private final Provider<ChannelHandler> fixMessageListenerInvokingHandlerProvider;

  public FIXYouChannelInitializer_MembersInjector(
      Provider<GenericHandler> genericHandlerProvider,
      Provider<AdminMessagesHandler> adminMessagesHandlerProvider,
      Provider<SimplifiedMessageDecoder> simplifiedMessageDecoderProvider,
      Provider<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoderProvider,
      Provider<UnorderedMessageEncoder> unorderedMessageEncoderProvider,
      Provider<ChannelHandler> fixMessageListenerInvokingHandlerProvider) {
    this.genericHandlerProvider = genericHandlerProvider;
    this.adminMessagesHandlerProvider = adminMessagesHandlerProvider;
    this.simplifiedMessageDecoderProvider = simplifiedMessageDecoderProvider;
    this.fixSpecOrderedMessageEncoderProvider = fixSpecOrderedMessageEncoderProvider;
    this.unorderedMessageEncoderProvider = unorderedMessageEncoderProvider;
    this.fixMessageListenerInvokingHandlerProvider = fixMessageListenerInvokingHandlerProvider;
  }

  // Does the same as the constructor; no provider is called until injectMembers runs.
  public static MembersInjector<FIXYouChannelInitializer> create(
      Provider<GenericHandler> genericHandlerProvider,
      Provider<AdminMessagesHandler> adminMessagesHandlerProvider,
      Provider<SimplifiedMessageDecoder> simplifiedMessageDecoderProvider,
      Provider<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoderProvider,
      Provider<UnorderedMessageEncoder> unorderedMessageEncoderProvider,
      Provider<ChannelHandler> fixMessageListenerInvokingHandlerProvider) {
    return new FIXYouChannelInitializer_MembersInjector(genericHandlerProvider, adminMessagesHandlerProvider, simplifiedMessageDecoderProvider, fixSpecOrderedMessageEncoderProvider, unorderedMessageEncoderProvider, fixMessageListenerInvokingHandlerProvider);
  }

  // Fields are filled in the order below, so if, say, the admin handler provider throws,
  // genericHandler is already set and every later field is left untouched.
  @Override
  public void injectMembers(FIXYouChannelInitializer instance) {
    injectGenericHandler(instance, genericHandlerProvider.get());
    injectAdminMessagesHandler(instance, adminMessagesHandlerProvider.get());
    injectSimplifiedMessageDecoder(instance, simplifiedMessageDecoderProvider.get());
    // DoubleCheck.lazy creates the encoder on the first get of the Lazy and returns that same
    // instance on later gets; each injectMembers call makes a new Lazy.
    injectFixSpecOrderedMessageEncoder(instance, DoubleCheck.lazy(fixSpecOrderedMessageEncoderProvider));
    injectUnorderedMessageEncoder(instance, DoubleCheck.lazy(unorderedMessageEncoderProvider));
    injectFixMessageListenerInvokingHandler(instance, fixMessageListenerInvokingHandlerProvider.get());
  }

  // Takes Object and casts, so passing anything other than a GenericHandler fails here with
  // ClassCastException rather than at compile time; the next two methods work the same way.
  @InjectedFieldSignature("io.github.alvilor.fixyou.netty.handler.FIXYouChannelInitializer.genericHandler")
  public static void injectGenericHandler(FIXYouChannelInitializer instance, Object genericHandler) {
    instance.genericHandler = (GenericHandler) genericHandler;
  }

  @InjectedFieldSignature("io.github.alvilor.fixyou.netty.handler.FIXYouChannelInitializer.adminMessagesHandler")
  public static void injectAdminMessagesHandler(FIXYouChannelInitializer instance, Object adminMessagesHandler) {
    instance.adminMessagesHandler = (AdminMessagesHandler) adminMessagesHandler;
  }

  @InjectedFieldSignature("io.github.alvilor.fixyou.netty.handler.FIXYouChannelInitializer.simplifiedMessageDecoder")
  public static void injectSimplifiedMessageDecoder(FIXYouChannelInitializer instance,
      Object simplifiedMessageDecoder) {
    instance.simplifiedMessageDecoder = (SimplifiedMessageDecoder) simplifiedMessageDecoder;
  }

  // Stores the Lazy itself, not an encoder, so nothing is built until the initializer calls get on
  // it.
  @InjectedFieldSignature("io.github.alvilor.fixyou.netty.handler.FIXYouChannelInitializer.fixSpecOrderedMessageEncoder")
  public static void injectFixSpecOrderedMessageEncoder(FIXYouChannelInitializer instance,
      Lazy<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoder) {
    instance.fixSpecOrderedMessageEncoder = fixSpecOrderedMessageEncoder;
  }

  @InjectedFieldSignature("io.github.alvilor.fixyou.netty.handler.FIXYouChannelInitializer.unorderedMessageEncoder")
  public static void injectUnorderedMessageEncoder(FIXYouChannelInitializer instance,
      Lazy<UnorderedMessageEncoder> unorderedMessageEncoder) {
    instance.unorderedMessageEncoder = unorderedMessageEncoder;
  }

  // The qualifier ties this field to the ChannelHandler bound for Handlers.LISTENER_INVOKER;
  // without it the field would be matched against an unqualified ChannelHandler binding instead.
  @InjectedFieldSignature("io.github.alvilor.fixyou.netty.handler.FIXYouChannelInitializer.fixMessageListenerInvokingHandler")
  @NamedHandler(Handlers.LISTENER_INVOKER)
  public static void injectFixMessageListenerInvokingHandler(FIXYouChannelInitializer instance,
      ChannelHandler fixMessageListenerInvokingHandler) {
    instance.fixMessageListenerInvokingHandler = fixMessageListenerInvokingHandler;
  }
}
