package io.github.alvilor.fixyou.fix.commons.config.validator;

import io.github.alvilor.fixyou.FIXYouConfiguration;

public interface ConfigValidator {

    /**
     * @throws IllegalArgumentException naming every problem of the configuration
     */
    void validate(FIXYouConfiguration configuration);
}
