/*
 * Dagger factory for TestRequestHandler: create returns one shared factory instance from a holder
 * class, and get and newInstance each build a new handler through the no-argument constructor.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestRequestHandler_Factory implements Factory<TestRequestHandler> {
  @Override
  public TestRequestHandler get() {
    return newInstance();
  }

  public static TestRequestHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestRequestHandler newInstance() {
    return new TestRequestHandler();
  }

  // Loaded only on the first call to create, so the shared factory is built once, by class
  // initialisation.
  private static final class InstanceHolder {
    private static final TestRequestHandler_Factory INSTANCE = new TestRequestHandler_Factory();
  }
}
