/*
 * Dagger factory for UnorderedMessageEncoder, which takes no dependencies, so one shared factory
 * serves every create call while each get builds a new encoder.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnorderedMessageEncoder_Factory implements Factory<UnorderedMessageEncoder> {
  @Override
  public UnorderedMessageEncoder get() {
    return newInstance();
  }

  public static UnorderedMessageEncoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnorderedMessageEncoder newInstance() {
    return new UnorderedMessageEncoder();
  }

  // The holder defers creating the shared factory until create first touches it, and JVM class
  // initialization runs that setup once.
  private static final class InstanceHolder {
    private static final UnorderedMessageEncoder_Factory INSTANCE = new UnorderedMessageEncoder_Factory();
  }
}
