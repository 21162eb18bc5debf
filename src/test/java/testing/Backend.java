package testing;

import backend.StandInServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend on loopback for a test and points the app's host setting at it.
 */
public final class Backend extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start(0);
        System.setProperty("api.host", server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("api.host");
        server.stop();
    }
}
