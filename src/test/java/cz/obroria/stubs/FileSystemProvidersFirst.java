package cz.obroria.stubs;

import java.nio.file.spi.FileSystemProvider;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Loads the installed file system providers (sshd-sftp registers one) before any Robolectric
 * sandbox exists. Loaded later, from inside a sandbox, the provider would be built from the
 * sandbox's class loader while sshd's security registrars come from the test class path, and
 * every later file system lookup of the JVM (Robolectric's asset and font loading among them)
 * would fail.
 */
public class FileSystemProvidersFirst extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        FileSystemProvider.installedProviders();
    }
}
