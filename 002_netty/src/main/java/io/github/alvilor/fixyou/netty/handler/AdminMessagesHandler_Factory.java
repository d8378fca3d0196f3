/*
 * Dagger factory that builds an AdminMessagesHandler from the set of AdministrativeMessageHandler
 * instances produced by its provider.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.github.alvilor.fixyou.netty.handler.admin.AdministrativeMessageHandler;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class AdminMessagesHandler_Factory implements Factory<AdminMessagesHandler> {
  private final Provider<Set<AdministrativeMessageHandler>> administrativeMessageHandlersProvider;

  public AdminMessagesHandler_Factory(
      Provider<Set<AdministrativeMessageHandler>> administrativeMessageHandlersProvider) {
    this.administrativeMessageHandlersProvider = administrativeMessageHandlersProvider;
  }

  @Override
  public AdminMessagesHandler get() {
    // Reads the set from the provider and builds a new handler on every call.
    // DaggerFixYouNettyComponent wraps this factory in DoubleCheck, so there only the first call
    // builds one.
    return newInstance(administrativeMessageHandlersProvider.get());
  }

  public static AdminMessagesHandler_Factory create(
      Provider<Set<AdministrativeMessageHandler>> administrativeMessageHandlersProvider) {
    return new AdminMessagesHandler_Factory(administrativeMessageHandlersProvider);
  }

  /**
   * Static path for callers that already hold the handler set and do not need the provider.
   */
  public static AdminMessagesHandler newInstance(
      Set<AdministrativeMessageHandler> administrativeMessageHandlers) {
    return new AdminMessagesHandler(administrativeMessageHandlers);
  }
}
