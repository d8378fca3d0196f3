/*
 * Builds LogonHandler instances for Dagger from six providers: an authenticator, the session
 * registry, two Netty channel handlers, a FIX message pool and a clock. The providers are kept
 * from construction and resolved together on each get, which then calls newInstance, so every
 * lookup yields a new handler built from the providers' current results. newInstance can also be
 * called directly when all six dependencies are already resolved.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.fix.commons.Authenticator;
import io.github.alvilor.fixyou.session.SessionRegistry;
import io.netty.channel.ChannelHandler;

import java.time.Clock;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogonHandler_Factory implements Factory<LogonHandler> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<SessionRegistry> sessionRegistryProvider;

  // Two providers share the ChannelHandler type and are told apart only by position, so swapping
  // them in the constructor or create call would exchange the before-session and after-session
  // validators without any type error.
  private final Provider<ChannelHandler> beforeSessionMessageValidatorHandlerProvider;

  private final Provider<ChannelHandler> afterSessionMessageValidatorHandlerProvider;

  // The wildcard type accepts an ObjectPool of any AbstractPoolableFixMessage subtype and passes
  // it through unchanged.
  private final Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider;

  private final Provider<Clock> clockProvider;

  public LogonHandler_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<SessionRegistry> sessionRegistryProvider,
      Provider<ChannelHandler> beforeSessionMessageValidatorHandlerProvider,
      Provider<ChannelHandler> afterSessionMessageValidatorHandlerProvider,
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider,
      Provider<Clock> clockProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.beforeSessionMessageValidatorHandlerProvider = beforeSessionMessageValidatorHandlerProvider;
    this.afterSessionMessageValidatorHandlerProvider = afterSessionMessageValidatorHandlerProvider;
    this.fixMessageObjectPoolProvider = fixMessageObjectPoolProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LogonHandler get() {
    // All six providers are queried on every call in the constructor's argument order; if any
    // provider throws, no handler is built.
    return newInstance(authenticatorProvider.get(), sessionRegistryProvider.get(), beforeSessionMessageValidatorHandlerProvider.get(), afterSessionMessageValidatorHandlerProvider.get(), fixMessageObjectPoolProvider.get(), clockProvider.get());
  }

  public static LogonHandler_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<SessionRegistry> sessionRegistryProvider,
      Provider<ChannelHandler> beforeSessionMessageValidatorHandlerProvider,
      Provider<ChannelHandler> afterSessionMessageValidatorHandlerProvider,
      Provider<ObjectPool<? extends AbstractPoolableFixMessage>> fixMessageObjectPoolProvider,
      Provider<Clock> clockProvider) {
    return new LogonHandler_Factory(authenticatorProvider, sessionRegistryProvider, beforeSessionMessageValidatorHandlerProvider, afterSessionMessageValidatorHandlerProvider, fixMessageObjectPoolProvider, clockProvider);
  }

  // Argument order must match the LogonHandler constructor exactly, above all for the two
  // ChannelHandler values, which the type checker cannot tell apart.
  public static LogonHandler newInstance(Authenticator authenticator,
      SessionRegistry sessionRegistry, ChannelHandler beforeSessionMessageValidatorHandler,
      ChannelHandler afterSessionMessageValidatorHandler,
      ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool, Clock clock) {
    return new LogonHandler(authenticator, sessionRegistry, beforeSessionMessageValidatorHandler, afterSessionMessageValidatorHandler, fixMessageObjectPool, clock);
  }
}
