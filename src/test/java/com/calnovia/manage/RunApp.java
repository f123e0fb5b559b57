/*
 * Runs the app by hand. It starts StubServer on port 8090 over stubs/data, runs AppLauncher
 * through JUnitCore and stops the server. It then prints any failure traces and exits with 0 on
 * success or 1 otherwise.
 */
package com.calnovia.manage;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

import stubs.server.StubServer;

/**
 * Starts the app outside the tests: the backend stand-in on the port that R.string.app_server_host
 * names, then the app in Robolectric from its launcher. mvn test-compile exec:exec@run-app
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        // Set before JUnitCore runs, so Robolectric sees it when it starts up.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(8090, new File("stubs/data"));
        Result r = JUnitCore.runClasses(AppLauncher.class);
        server.stop();
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("[RunApp] ok=" + r.wasSuccessful());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
