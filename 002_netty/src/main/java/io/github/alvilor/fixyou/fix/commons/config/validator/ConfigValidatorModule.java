/*
 * Supplies two named configuration validators, one for acceptors and one for initiators. Each
 * validator collects every problem it finds and then throws a single IllegalArgumentException that
 * joins them, so a user sees all the mistakes at once.
 */
package io.github.alvilor.fixyou.fix.commons.config.validator;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ConfigValidatorModule {

    @Provides
    @Singleton
    @Named("acceptor")
    static ConfigValidator acceptorConfigValidator() {
        return configuration -> {
            List<String> problems = new ArrayList<>();
            // A port the builder never set is 0 and fails here.
            checkPort(configuration.getAcceptorListenPort(), "acceptorListenPort", problems);
            if (isBlank(configuration.getAcceptorBindInterface())) {
                problems.add("acceptorBindInterface is not set");
            }
            if (configuration.getSessions().isEmpty()) {
                problems.add("an acceptor needs at least one session");
            }
            throwIfAny(problems);
        };
    }

    @Provides
    @Singleton
    @Named("initiator")
    static ConfigValidator initiatorConfigValidator() {
        return configuration -> {
            List<String> problems = new ArrayList<>();
            if (isBlank(configuration.getInitiatorConnectHost())) {
                problems.add("initiatorConnectHost is not set");
            }
            checkPort(configuration.getInitiatorConnectPort(), "initiatorConnectPort", problems);
            // Starting an initiator binds sessions.get(0), so exactly one session is required; two
            // sessions fail with "not 2".
            if (configuration.getSessions().size() != 1) {
                problems.add("an initiator needs exactly one session, not " + configuration.getSessions().size());
            }
            throwIfAny(problems);
        };
    }

    private static void checkPort(int port, String name, List<String> problems) {
        // For example, 0 and 70000 are added as problems, while 1 and 65535 pass.
        if (port < 1 || port > 65535) {
            problems.add(name + " must be in 1..65535, not " + port);
        }
    }

    private static boolean isBlank(String value) {
        // A null value and a value of only whitespace both count as unset.
        return value == null || value.isBlank();
    }

    private static void throwIfAny(List<String> problems) {
        if (!problems.isEmpty()) {
            // Problems are joined with "; ", e.g. "Invalid configuration: initiatorConnectHost is
            // not set; initiatorConnectPort must be in 1..65535, not 0".
            throw new IllegalArgumentException("Invalid configuration: " + String.join("; ", problems));
        }
    }
}
