/*
 * Dagger factory that supplies the validator named "initiator". Only one factory instance exists,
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
public final class ConfigValidatorModule_InitiatorConfigValidatorFactory implements Factory<ConfigValidator> {
  @Override
  public ConfigValidator get() {
    return initiatorConfigValidator();
  }

  public static ConfigValidatorModule_InitiatorConfigValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigValidator initiatorConfigValidator() {
    return Preconditions.checkNotNullFromProvides(ConfigValidatorModule.initiatorConfigValidator());
  }

  private static final class InstanceHolder {
    private static final ConfigValidatorModule_InitiatorConfigValidatorFactory INSTANCE = new ConfigValidatorModule_InitiatorConfigValidatorFactory();
  }
}
