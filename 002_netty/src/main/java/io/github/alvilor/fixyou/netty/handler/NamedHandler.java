/*
 * Qualifier that picks a handler binding by its Handlers value.
 */
package io.github.alvilor.fixyou.netty.handler;

import javax.inject.Qualifier;

@Qualifier
public @interface NamedHandler {

    Handlers value();
}
