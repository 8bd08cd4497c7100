// Server stand-in: the reference data that the app downloads after login (the real server can't be had here).
package com.valtarex.server;

/** The reference-data endpoints that adapters/Defaults calls, answered from the seed data. */
public class DefaultsHandler implements StubServer.Handler {

    @Override
    public void register(StubServer server) {
    }
}
