package com.valvivio.video;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.standin.StandInServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Tests against the stand-in server: the host setting points at it before any request. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;

    @Before
    public void pointAtStandIn() throws IOException {
        ApiConstant.HOST = StandInServer.start();
        server = StandInServer.get();
    }

    /** Runs the main looper until done holds, for 10 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
