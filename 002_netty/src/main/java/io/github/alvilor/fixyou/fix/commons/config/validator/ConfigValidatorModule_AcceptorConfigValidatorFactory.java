/*
 * Dagger factory that supplies the validator named "acceptor". Only one factory instance exists,
 * created on first use through the holder class. Each get calls the module method, which builds a
 * new validator lambda, and throws if the result is null.
 */
package io.github.alvilor.fixyou.fix.commons.config.validator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigValidatorModule_AcceptorConfigValidatorFactory implements Factory<ConfigValidator> {
  @Override
  public ConfigValidator get() {
    return acceptorConfigValidator();
  }

  public static ConfigValidatorModule_AcceptorConfigValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigValidator acceptorConfigValidator() {
    return Preconditions.checkNotNullFromProvides(ConfigValidatorModule.acceptorConfigValidator());
  }

  private static final class InstanceHolder {
    private static final ConfigValidatorModule_AcceptorConfigValidatorFactory INSTANCE = new ConfigValidatorModule_AcceptorConfigValidatorFactory();
  }
}
