package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.fix.commons.Authenticator;
import io.github.alvilor.fixyou.fix.commons.CoreModule_AuthenticatorFactory;
import io.github.alvilor.fixyou.fix.commons.CoreModule_ProvideClockFactory;
import io.github.alvilor.fixyou.fix.commons.CoreModule_ProvideRegionPoolFactory;
import io.github.alvilor.fixyou.fix.commons.FixMessageListener;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidator;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidatorModule_AcceptorConfigValidatorFactory;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidatorModule_InitiatorConfigValidatorFactory;
import io.github.alvilor.fixyou.fix.commons.session.SessionModule_ProvideFixMessageObjectPoolFactory;
import io.github.alvilor.fixyou.fix.commons.session.SessionModule_ProvideSessionRegistryFactory;
import io.github.alvilor.fixyou.netty.handler.admin.AdminModule_ProvideFixMessageSubscriberPoolFactory;
import io.github.alvilor.fixyou.netty.handler.admin.AdminModule_ProvideHandlersFactory;
import io.github.alvilor.fixyou.netty.handler.admin.AdministrativeMessageHandler;
import io.github.alvilor.fixyou.netty.handler.admin.HeartbeatHandler_Factory;
import io.github.alvilor.fixyou.netty.handler.admin.LogonHandler_Factory;
import io.github.alvilor.fixyou.netty.handler.admin.LogoutHandler_Factory;
import io.github.alvilor.fixyou.netty.handler.admin.RejectHandler_Factory;
import io.github.alvilor.fixyou.netty.handler.admin.ResendRequestHandler_Factory;
import io.github.alvilor.fixyou.netty.handler.admin.SequenceResetGapFillModeHandler_Factory;
import io.github.alvilor.fixyou.netty.handler.admin.TestRequestHandler_Factory;
import io.github.alvilor.fixyou.session.SessionRegistry;
import io.netty.channel.ChannelHandler;

import java.time.Clock;
import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "javax.annotation.processing.Generated"
})
public final class DaggerFixYouNettyComponent implements FixYouNettyComponent {
  private final DaggerFixYouNettyComponent fixYouNettyComponent = this;

  private Provider<FIXYouConfiguration> fixYouConfigurationProvider;

  private Provider<Clock> provideClockProvider;

  private Provider<GenericHandler> genericHandlerProvider;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<SessionRegistry> provideSessionRegistryProvider;

  private Provider<ObjectPool<Region>> provideRegionPoolProvider;

  private Provider<ObjectPool<? extends AbstractPoolableFixMessage>> provideFixMessageObjectPoolProvider;

  private Provider<ChannelHandler> provideBeforeSessionHandlerMessageValidatorHandlerProvider;

  private Provider<ChannelHandler> provideAfterSessionHandlerMessageValidatorHandlerProvider;

  // Raw provider types: these admin handler providers are only passed on through casts, so their
  // element type is never used here.
  private Provider logonHandlerProvider;

  // Raw ObjectPool provider, returned as is by retransmissionSubscriberPool and given to the
  // resend handler.
  private Provider<ObjectPool> provideFixMessageSubscriberPoolProvider;

  private Provider resendRequestHandlerProvider;

  private Provider sequenceResetGapFillModeHandlerProvider;

  private Provider logoutHandlerProvider;

  private Provider heartbeatHandlerProvider;

  private Provider testRequestHandlerProvider;

  private Provider rejectHandlerProvider;

  private Provider<Set<AdministrativeMessageHandler>> provideHandlersProvider;

  // The set that AdminMessagesHandler actually receives, assembled from the collection that
  // provideHandlersProvider yields.
  private Provider<Set<AdministrativeMessageHandler>> setOfAdministrativeMessageHandlerProvider;

  private Provider<AdminMessagesHandler> adminMessagesHandlerProvider;

  private Provider<SimplifiedMessageDecoder> simplifiedMessageDecoderProvider;

  private Provider<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoderProvider;

  private Provider<UnorderedMessageEncoder> unorderedMessageEncoderProvider;

  private Provider<FixMessageListener> fixMessageListenerProvider;

  private Provider<ChannelHandler> provideFixMessageListenerInvokerProvider;

  private Provider<FIXYouChannelInitializer> fIXYouChannelInitializerProvider;

  private Provider<NettyResettablesSupplier> nettyResettablesSupplierProvider;

  private Provider<ConfigValidator> acceptorConfigValidatorProvider;

  private Provider<ConfigValidator> initiatorConfigValidatorProvider;

  // Private so that instances come only from Builder.build, after both inputs have been checked.
  private DaggerFixYouNettyComponent(FixMessageListener fixMessageListenerParam,
      FIXYouConfiguration fixYouConfigurationParam) {

    initialize(fixMessageListenerParam, fixYouConfigurationParam);

  }

  // Entry point: set both inputs on the returned builder, then call build.
  public static FixYouNettyComponent.Builder builder() {
    return new Builder();
  }

  // Statement order matters, because each factory captures the provider fields as they are now.
  // Moving a line above the line that assigns one of its dependencies would hand that factory a
  // null provider, which fails later on get.
  private void initialize(final FixMessageListener fixMessageListenerParam,
      final FIXYouConfiguration fixYouConfigurationParam) {
    // The configuration object is wrapped as it was given, so every consumer sees that same
    // instance. It needs no DoubleCheck because nothing is created.
    this.fixYouConfigurationProvider = InstanceFactory.create(fixYouConfigurationParam);
    // One Clock shared by GenericHandler, the after-session validator and LogonHandler, so they
    // all read the same time source.
    this.provideClockProvider = DoubleCheck.provider(CoreModule_ProvideClockFactory.create());
    this.genericHandlerProvider = DoubleCheck.provider(GenericHandler_Factory.create((Provider) provideClockProvider));
    this.authenticatorProvider = DoubleCheck.provider(CoreModule_AuthenticatorFactory.create());
    this.provideSessionRegistryProvider = DoubleCheck.provider(SessionModule_ProvideSessionRegistryFactory.create());
    // The Region pool is built from the configuration and shared by the message pool, the listener
    // invoker and the resettables supplier.
    this.provideRegionPoolProvider = DoubleCheck.provider(CoreModule_ProvideRegionPoolFactory.create((Provider) fixYouConfigurationProvider));
    // A single message object pool backed by the Region pool. It feeds the validators,
    // LogonHandler, ResendRequestHandler, the decoder and the resettables supplier, so all of them
    // draw from one pool.
    this.provideFixMessageObjectPoolProvider = DoubleCheck.provider(SessionModule_ProvideFixMessageObjectPoolFactory.create((Provider) fixYouConfigurationProvider, 
        (Provider) provideRegionPoolProvider));
    // Singleton ChannelHandler, returned by beforeSessionMessageValidatorHandler and also given to
    // LogonHandler, so both hold the same instance. Netty only lets one handler instance sit in
    // several pipelines if it is marked sharable.
    this.provideBeforeSessionHandlerMessageValidatorHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideBeforeSessionHandlerMessageValidatorHandlerFactory.create((Provider) provideFixMessageObjectPoolProvider));
    // Same as above for the after-session validator, which also needs the Clock.
    this.provideAfterSessionHandlerMessageValidatorHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideAfterSessionHandlerMessageValidatorHandlerFactory.create((Provider) provideClockProvider, 
        (Provider) provideFixMessageObjectPoolProvider));
    // LogonHandler takes six dependencies: authenticator, session registry, both validator
    // handlers, the message pool and the clock. It gets the same cached instances that the
    // accessors return.
    this.logonHandlerProvider = DoubleCheck.provider(LogonHandler_Factory.create((Provider) authenticatorProvider, (Provider) provideSessionRegistryProvider, (Provider) provideBeforeSessionHandlerMessageValidatorHandlerProvider, (Provider) provideAfterSessionHandlerMessageValidatorHandlerProvider, (Provider) provideFixMessageObjectPoolProvider, (Provider) provideClockProvider));
    // The subscriber pool takes no inputs. It is shared by ResendRequestHandler and the
    // retransmissionSubscriberPool accessor.
    this.provideFixMessageSubscriberPoolProvider = DoubleCheck.provider(AdminModule_ProvideFixMessageSubscriberPoolFactory.create());
    this.resendRequestHandlerProvider = DoubleCheck.provider(ResendRequestHandler_Factory.create((Provider) provideFixMessageSubscriberPoolProvider, (Provider) provideFixMessageObjectPoolProvider));
    this.sequenceResetGapFillModeHandlerProvider = DoubleCheck.provider(SequenceResetGapFillModeHandler_Factory.create());
    this.logoutHandlerProvider = DoubleCheck.provider(LogoutHandler_Factory.create());
    this.heartbeatHandlerProvider = DoubleCheck.provider(HeartbeatHandler_Factory.create());
    this.testRequestHandlerProvider = DoubleCheck.provider(TestRequestHandler_Factory.create());
    this.rejectHandlerProvider = DoubleCheck.provider(RejectHandler_Factory.create());
    // AdminModule collects the seven admin handlers into one collection, cached so that the
    // handlers are built once.
    this.provideHandlersProvider = DoubleCheck.provider(AdminModule_ProvideHandlersFactory.create((Provider) logonHandlerProvider, (Provider) resendRequestHandlerProvider, (Provider) sequenceResetGapFillModeHandlerProvider, (Provider) logoutHandlerProvider, (Provider) heartbeatHandlerProvider, (Provider) testRequestHandlerProvider, (Provider) rejectHandlerProvider));
    // builder(0, 1) declares no single-element contributions and one collection contribution. This
    // set is not cached, but its only consumer here is the cached AdminMessagesHandler, so it is
    // read once.
    this.setOfAdministrativeMessageHandlerProvider = SetFactory.<AdministrativeMessageHandler>builder(0, 1).addCollectionProvider(provideHandlersProvider).build();
    this.adminMessagesHandlerProvider = DoubleCheck.provider(AdminMessagesHandler_Factory.create(setOfAdministrativeMessageHandlerProvider));
    this.simplifiedMessageDecoderProvider = DoubleCheck.provider(SimplifiedMessageDecoder_Factory.create((Provider) provideFixMessageObjectPoolProvider));
    // Both encoders are singletons, but the channel initializer receives them through lazies, so
    // they are created only when it first uses them.
    this.fixSpecOrderedMessageEncoderProvider = DoubleCheck.provider(FixSpecOrderedMessageEncoder_Factory.create());
    this.unorderedMessageEncoderProvider = DoubleCheck.provider(UnorderedMessageEncoder_Factory.create());
    // The listener is passed through as given, so the invoker calls the caller's own object.
    this.fixMessageListenerProvider = InstanceFactory.create(fixMessageListenerParam);
    this.provideFixMessageListenerInvokerProvider = DoubleCheck.provider(HandlerModule_ProvideFixMessageListenerInvokerFactory.create((Provider) fixMessageListenerProvider, (Provider) fixYouConfigurationProvider, (Provider) provideRegionPoolProvider));
    // The channel initializer gathers the pipeline pieces built above. As a singleton it is the
    // one instance that the acceptor installs for every accepted connection.
    this.fIXYouChannelInitializerProvider = DoubleCheck.provider(FIXYouChannelInitializer_Factory.create((Provider) fixYouConfigurationProvider, (Provider) genericHandlerProvider, (Provider) adminMessagesHandlerProvider, (Provider) simplifiedMessageDecoderProvider, (Provider) fixSpecOrderedMessageEncoderProvider, (Provider) unorderedMessageEncoderProvider, (Provider) provideFixMessageListenerInvokerProvider));
    // Holds the same two pools that the pipeline uses, so anything that resets through it acts on
    // the live pools.
    this.nettyResettablesSupplierProvider = DoubleCheck.provider(NettyResettablesSupplier_Factory.create((Provider) provideFixMessageObjectPoolProvider, (Provider) provideRegionPoolProvider));
    this.acceptorConfigValidatorProvider = DoubleCheck.provider(ConfigValidatorModule_AcceptorConfigValidatorFactory.create());
    this.initiatorConfigValidatorProvider = DoubleCheck.provider(ConfigValidatorModule_InitiatorConfigValidatorFactory.create());
  }

  // Returns the cached initializer and builds the whole handler graph on the first call.
  @Override
  public FIXYouChannelInitializer channelInitializer() {
    return fIXYouChannelInitializerProvider.get();
  }

  @Override
  public SessionRegistry sessionRegistry() {
    return provideSessionRegistryProvider.get();
  }

  @Override
  public NettyResettablesSupplier resettableSupplier() {
    return nettyResettablesSupplierProvider.get();
  }

  @Override
  public ChannelHandler beforeSessionMessageValidatorHandler() {
    return provideBeforeSessionHandlerMessageValidatorHandlerProvider.get();
  }

  @Override
  public ChannelHandler afterSessionMessageValidatorHandler() {
    return provideAfterSessionHandlerMessageValidatorHandlerProvider.get();
  }

  @Override
  public ChannelHandler fixMessageListenerInvoker() {
    return provideFixMessageListenerInvokerProvider.get();
  }

  @Override
  public ConfigValidator acceptorConfigValidator() {
    return acceptorConfigValidatorProvider.get();
  }

  @Override
  public ConfigValidator initiatorConfigValidator() {
    return initiatorConfigValidatorProvider.get();
  }

  // Raw type, matching the raw provider field.
  @Override
  public ObjectPool retransmissionSubscriberPool() {
    return provideFixMessageSubscriberPoolProvider.get();
  }

  @Override
  public ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool() {
    return provideFixMessageObjectPoolProvider.get();
  }

  // Collects the two required inputs. Both setters reject null at once, and build rejects any that
  // was never set.
  private static final class Builder implements FixYouNettyComponent.Builder {
    private FixMessageListener fixMessageListener;

    private FIXYouConfiguration fixYouConfiguration;

    @Override
    public Builder fixMessageListener(FixMessageListener fixMessageListener) {
      // Fails immediately on null, so a bad argument surfaces at the call site and not inside a
      // handler.
      this.fixMessageListener = Preconditions.checkNotNull(fixMessageListener);
      return this;
    }

    @Override
    public Builder fixYouConfiguration(FIXYouConfiguration fixYouConfiguration) {
      this.fixYouConfiguration = Preconditions.checkNotNull(fixYouConfiguration);
      return this;
    }

    @Override
    public FixYouNettyComponent build() {
      // Throws IllegalStateException naming the missing type if the setter was never called. Both
      // inputs are required because initialize wraps them directly.
      Preconditions.checkBuilderRequirement(fixMessageListener, FixMessageListener.class);
      Preconditions.checkBuilderRequirement(fixYouConfiguration, FIXYouConfiguration.class);
      return new DaggerFixYouNettyComponent(fixMessageListener, fixYouConfiguration);
    }
  }
}
