/*
 * Dagger factory for RejectHandler. A single factory lives in a lazily loaded holder returned by
 * create(), and get() or newInstance() constructs a new dependency-free RejectHandler on every
 * call.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RejectHandler_Factory implements Factory<RejectHandler> {
  @Override
  public RejectHandler get() {
    return newInstance();
  }

  public static RejectHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RejectHandler newInstance() {
    return new RejectHandler();
  }

  private static final class InstanceHolder {
    private static final RejectHandler_Factory INSTANCE = new RejectHandler_Factory();
  }
}
