/*
 * Exposes AdminModule.provideFixMessageSubscriberPool to Dagger as a raw ObjectPool factory that
 * needs no inputs.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.alvilor.fixyou.commons.pool.ObjectPool;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminModule_ProvideFixMessageSubscriberPoolFactory implements Factory<ObjectPool> {
  @Override
  public ObjectPool get() {
    return provideFixMessageSubscriberPool();
  }

  public static AdminModule_ProvideFixMessageSubscriberPoolFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObjectPool provideFixMessageSubscriberPool() {
    // Each call delegates to the module's static method; a null result throws here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(AdminModule.provideFixMessageSubscriberPool());
  }

  // The factory holds no state, so one lazily created instance is returned by every create call.
  private static final class InstanceHolder {
    private static final AdminModule_ProvideFixMessageSubscriberPoolFactory INSTANCE = new AdminModule_ProvideFixMessageSubscriberPoolFactory();
  }
}
