/*
 * Starts helper server programs as child JVM processes, one per port, unless something already
 * accepts connections there. It also lets tests wait for results that arrive on other threads.
 * start is synchronized, and each port is probed before launching, so repeated calls from several
 * tests start each server only once.
 */
package com.selsaria.lyzwz;

import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in servers of stubs/server (API on 8765, Baidu OCR on 443) once per test run. */
public final class Stubs {
    private Stubs() {
    }

    public static synchronized void start() throws Exception {
        up(8765, "ApiServer.java", "8765");
        // The certificate directory is passed on from the stubs.certDir system property.
        up(443, "OcrServer.java", "443", System.getProperty("stubs.certDir"));
    }

    /** Runs the main looper until the condition holds, for work that comes back from other threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1200 rounds of 50 ms (about a minute), idling the main looper so that posted
        // callbacks run.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle, so that work posted while the condition turned true also runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast is added to the failure message to show what the app last reported.
        assertTrue("timed out, last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    private static void up(int port, String server, String... args) throws Exception {
        if (listening(port)) {
            return;
        }
        // Uses the same Java runtime as the tests; a .java path as the first argument runs the
        // file as a single-file source program.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String[] command = new String[args.length + 2];
        command[0] = java;
        command[1] = "stubs/server/" + server;
        System.arraycopy(args, 0, command, 2, args.length);
        // inheritIO lets the server's output appear in the test log.
        Process process = new ProcessBuilder(command).inheritIO().start();
        // The shutdown hook stops the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Waits up to 300 x 100 ms = 30 s for the port to accept connections.
        for (int i = 0; i < 300 && !listening(port); i++) {
            Thread.sleep(100);
        }
        if (!listening(port)) {
            throw new IllegalStateException(server + " did not start on port " + port);
        }
    }

    private static boolean listening(int port) {
        // A successful connect means something is listening; any exception, refused or otherwise,
        // counts as not listening.
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
