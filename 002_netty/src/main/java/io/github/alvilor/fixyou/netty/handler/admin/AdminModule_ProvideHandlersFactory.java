/*
 * Builds the set of administrative message handlers by taking one instance from each of seven
 * handler providers and passing them to AdminModule.provideHandlers. The providers are stored at
 * construction and resolved only when get runs, so each handler comes from whatever scope its own
 * binding uses. The static provideHandlers receives Object parameters, casts each back to its
 * handler type before delegating, and rejects a null result from the module.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminModule_ProvideHandlersFactory implements Factory<Set<AdministrativeMessageHandler>> {
  // One provider per handler type; the field order matches the argument order that provideHandlers
  // expects.
  private final Provider<LogonHandler> logonHandlerProvider;

  private final Provider<ResendRequestHandler> resendRequestHandlerProvider;

  private final Provider<SequenceResetGapFillModeHandler> sequenceResetGapFillModeHandlerProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<HeartbeatHandler> heartbeatHandlerProvider;

  private final Provider<TestRequestHandler> testRequestHandlerProvider;

  private final Provider<RejectHandler> rejectHandlerProvider;

  public AdminModule_ProvideHandlersFactory(Provider<LogonHandler> logonHandlerProvider,
      Provider<ResendRequestHandler> resendRequestHandlerProvider,
      Provider<SequenceResetGapFillModeHandler> sequenceResetGapFillModeHandlerProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<HeartbeatHandler> heartbeatHandlerProvider,
      Provider<TestRequestHandler> testRequestHandlerProvider,
      Provider<RejectHandler> rejectHandlerProvider) {
    this.logonHandlerProvider = logonHandlerProvider;
    this.resendRequestHandlerProvider = resendRequestHandlerProvider;
    this.sequenceResetGapFillModeHandlerProvider = sequenceResetGapFillModeHandlerProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.heartbeatHandlerProvider = heartbeatHandlerProvider;
    this.testRequestHandlerProvider = testRequestHandlerProvider;
    this.rejectHandlerProvider = rejectHandlerProvider;
  }

  @Override
  public Set<AdministrativeMessageHandler> get() {
    // Resolves all seven providers in a fixed order (logon, resend request, sequence reset gap
    // fill, logout, heartbeat, test request, reject) and invokes the module method again on every
    // call.
    return provideHandlers(logonHandlerProvider.get(), resendRequestHandlerProvider.get(), sequenceResetGapFillModeHandlerProvider.get(), logoutHandlerProvider.get(), heartbeatHandlerProvider.get(), testRequestHandlerProvider.get(), rejectHandlerProvider.get());
  }

  public static AdminModule_ProvideHandlersFactory create(
      Provider<LogonHandler> logonHandlerProvider,
      Provider<ResendRequestHandler> resendRequestHandlerProvider,
      Provider<SequenceResetGapFillModeHandler> sequenceResetGapFillModeHandlerProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<HeartbeatHandler> heartbeatHandlerProvider,
      Provider<TestRequestHandler> testRequestHandlerProvider,
      Provider<RejectHandler> rejectHandlerProvider) {
    // Arguments are passed through positionally, so their order must match the constructor's
    // parameter list.
    return new AdminModule_ProvideHandlersFactory(logonHandlerProvider, resendRequestHandlerProvider, sequenceResetGapFillModeHandlerProvider, logoutHandlerProvider, heartbeatHandlerProvider, testRequestHandlerProvider, rejectHandlerProvider);
  }

  // Parameters are declared as Object and cast back to each handler type below, so an argument of
  // the wrong type fails with ClassCastException; the argument order must match the module
  // method's parameters.
  public static Set<AdministrativeMessageHandler> provideHandlers(Object logonHandler,
      Object resendRequestHandler, Object sequenceResetGapFillModeHandler, Object logoutHandler,
      Object heartbeatHandler, Object testRequestHandler, Object rejectHandler) {
    // checkNotNullFromProvides throws if the module returns null, so injected code always receives
    // a non-null set.
    return Preconditions.checkNotNullFromProvides(AdminModule.provideHandlers((LogonHandler) logonHandler, (ResendRequestHandler) resendRequestHandler, (SequenceResetGapFillModeHandler) sequenceResetGapFillModeHandler, (LogoutHandler) logoutHandler, (HeartbeatHandler) heartbeatHandler, (TestRequestHandler) testRequestHandler, (RejectHandler) rejectHandler));
  }
}
