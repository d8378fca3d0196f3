package io.github.alvilor.fixyou.session;

import lombok.Value;

/**
 * A session as seen from this engine: this engine is the sender.
 */
@Value
public class SessionID {

    String beginString;
    String senderCompID;
    String targetCompID;
}
