/*
 * Dagger factory for LogoutHandler. create() returns one shared factory held in a lazily loaded
 * holder class, and each get() or newInstance() call constructs a new LogoutHandler, which has no
 * dependencies.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutHandler_Factory implements Factory<LogoutHandler> {
  @Override
  public LogoutHandler get() {
    return newInstance();
  }

  public static LogoutHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogoutHandler newInstance() {
    return new LogoutHandler();
  }

  private static final class InstanceHolder {
    private static final LogoutHandler_Factory INSTANCE = new LogoutHandler_Factory();
  }
}
