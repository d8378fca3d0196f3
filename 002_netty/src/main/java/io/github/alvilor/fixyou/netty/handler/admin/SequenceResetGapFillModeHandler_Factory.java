/*
 * Dagger factory for SequenceResetGapFillModeHandler: create hands out one shared factory instance
 * held in a holder class, while get and newInstance each call the no-argument constructor and so
 * build a new handler on every call.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SequenceResetGapFillModeHandler_Factory implements Factory<SequenceResetGapFillModeHandler> {
  @Override
  public SequenceResetGapFillModeHandler get() {
    return newInstance();
  }

  public static SequenceResetGapFillModeHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SequenceResetGapFillModeHandler newInstance() {
    return new SequenceResetGapFillModeHandler();
  }

  // The holder class is loaded only when create first runs, so the shared factory is built once,
  // on first use, by class initialisation.
  private static final class InstanceHolder {
    private static final SequenceResetGapFillModeHandler_Factory INSTANCE = new SequenceResetGapFillModeHandler_Factory();
  }
}
