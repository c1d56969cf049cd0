package com.selrerio.android;

import com.selrerio.backend.BackendServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * The program's start (README): the backend replacement on this machine, on the port of the app's
 * api_base_url setting, then the app under Robolectric, its host here (reachable through its JUnit
 * runner): StartScreen starts App and MainActivity, with the link of -Dlink when one is given.
 */
public class StartMain {
    public static void main(String[] args) {
        BackendServer backend = new BackendServer().start(8080);
        Result result = new JUnitCore().run(Request.method(StartScreen.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        backend.stop();
        // Robolectric leaves non-daemon threads behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
