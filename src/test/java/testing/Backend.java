/*
 * JUnit rule that starts StandInServer before a test and stops it after. For the test's duration
 * it points the api.host system property at the server's base URL, then restores whatever value
 * was there before.
 */
package testing;

import backend.StandInServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend on loopback for a test and points the app's host setting at it.
 */
public final class Backend extends ExternalResource {
    public StandInServer server;
    /** The host outside a Backend test: a closed loopback port (surefire's argLine), so nothing leaves the machine. */
    private String previousHost;

    @Override
    protected void before() {
        previousHost = System.getProperty("api.host");
        // Port 0 lets the system pick a free port, so repeated or parallel runs do not clash.
        server = StandInServer.start(0);
        System.setProperty("api.host", server.baseUrl());
    }

    @Override
    protected void after() {
        // An absent property is cleared rather than set back, because System.setProperty rejects a
        // null value.
        if (previousHost == null) {
            System.clearProperty("api.host");
        } else {
            System.setProperty("api.host", previousHost);
        }
        server.stop();
    }
}
