// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

/**
 * One endpoint of the back-end stand-in. Returns the reply's {@code content} (any object or
 * JsonElement, null allowed; a {@link Reply} sets code and message too) or throws a {@link Fail}.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Req req) throws Exception;
}
