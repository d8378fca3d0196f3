/*
 * Dagger factory for FixSpecOrderedMessageEncoder, which needs no dependencies: create returns one
 * shared factory, while get and newInstance build a fresh encoder on every call.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FixSpecOrderedMessageEncoder_Factory implements Factory<FixSpecOrderedMessageEncoder> {
  @Override
  public FixSpecOrderedMessageEncoder get() {
    return newInstance();
  }

  public static FixSpecOrderedMessageEncoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FixSpecOrderedMessageEncoder newInstance() {
    return new FixSpecOrderedMessageEncoder();
  }

  // The JVM runs this holder's initialization once, on the first call to create.
  private static final class InstanceHolder {
    private static final FixSpecOrderedMessageEncoder_Factory INSTANCE = new FixSpecOrderedMessageEncoder_Factory();
  }
}
