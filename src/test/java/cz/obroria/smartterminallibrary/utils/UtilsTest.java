/*
 * Checks that NativeRuntime runs work on another thread without losing an early response, and
 * checks Utils.toBinaryString padding and truncation.
 */
package cz.obroria.smartterminallibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void commandRunsInTheBackgroundAndAnEarlyResponseIsNotLost() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        NativeRuntime.inBackground(ran::countDown);
        // The five-second bound turns a runnable that never runs into a failed assertion instead
        // of a hang.
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        // the response comes before anyone waits for it; waiting without a timeout still ends
        NativeRuntime.continueThread();
        ExecutorService waiter = Executors.newSingleThreadExecutor();
        try {
            // The wait runs on its own thread and get has a five-second limit. If the early
            // response were lost, the test would fail with a TimeoutException instead of blocking
            // forever.
            waiter.submit(() -> NativeRuntime.waitForResponse(0)).get(5, TimeUnit.SECONDS);
        } finally {
            // shutdownNow interrupts a waiter that is still blocked, so a failed run leaves no
            // thread behind.
            waiter.shutdownNow();
        }
    }

    @Test
    public void binaryStringIsPaddedToItsLength() {
        assertEquals("00000101", Utils.toBinaryString(5, 8));
        // 13 is 1101 in binary, and a length of 3 keeps only the low three digits, "101".
        assertEquals("101", Utils.toBinaryString(13, 3));
    }
}
