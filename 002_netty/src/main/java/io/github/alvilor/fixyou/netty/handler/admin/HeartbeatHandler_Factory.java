/*
 * Dagger factory for the dependency-free HeartbeatHandler: create returns one shared factory, and
 * each get call constructs a new handler.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartbeatHandler_Factory implements Factory<HeartbeatHandler> {
  @Override
  public HeartbeatHandler get() {
    return newInstance();
  }

  public static HeartbeatHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeartbeatHandler newInstance() {
    return new HeartbeatHandler();
  }

  // Initialization-on-demand holder, so the shared factory exists only after create is first
  // called.
  private static final class InstanceHolder {
    private static final HeartbeatHandler_Factory INSTANCE = new HeartbeatHandler_Factory();
  }
}
