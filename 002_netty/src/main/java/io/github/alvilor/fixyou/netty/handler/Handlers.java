package io.github.alvilor.fixyou.netty.handler;

/**
 * The names of the handlers in a channel's pipeline, from head to tail once a session is bound.
 */
public enum Handlers {
    FLUSH_CONSOLIDATION,
    FRAMING,
    MESSAGE_ENCODER,
    MESSAGE_STORE,
    GENERIC,
    MESSAGE_DECODER,
    BEFORE_SESSION_MESSAGE_VALIDATOR,
    SESSION,
    AFTER_SESSION_MESSAGE_VALIDATOR,
    ADMIN_MESSAGES,
    LISTENER_INVOKER
}
