/*
 * Shared test plumbing. startServer runs one StubServer per JVM on a temp directory and resets
 * that directory from the stubs/data sample tree. write overwrites single files in the directory.
 * await polls a condition while idling the main looper.
 */
package com.yy.only;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import stub.server.StubServer;

/**
 * Runs the stand-in server on a fresh copy of the sample data, which a test may change.
 */
public final class TestSupport {
    /**
     * Null until the first startServer call; after that it is the directory the server serves.
     * write resolves paths against it, so write needs startServer to have run first.
     */
    private static Path data;

    public static Path startServer() throws IOException {
        // The server is started only once. Later calls only recopy the sample files, which undoes
        // another test's writes; files that exist only in the copy are left in place.
        if (data == null) {
            data = Files.createTempDirectory("stubdata");
            StubServer.start(data.toFile(), StubServer.PORT);
        }
        Path sample = new File("stubs/data").toPath();
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(sample.relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    // REPLACE_EXISTING lets a repeat call overwrite files changed by write.
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return data;
    }

    public static void write(String path, String text) throws IOException {
        Files.write(data.resolve(path), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Idles the main looper until the condition holds, while background requests run. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 10 ms sleep give the roughly 5 second limit named in the error. The
        // condition is checked after each idle, so work posted to the main thread runs before the
        // check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in 5 s");
    }
}
