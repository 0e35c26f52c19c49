/*
 * Checks that a serial code is posted as the serial_code field of the request body.
 */
package jp.obtarel.sakasho.api;

import static org.junit.Assert.assertEquals;

import jp.obtarel.sakasho.ServerCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SakashoSerialCodeTest {
    private final ServerCalls calls = new ServerCalls();

    @Test
    public void useSerialCodeReachesTheServerAndComesBack() throws Exception {
        SakashoSerialCode.useSerialCode("XMAS-2026", calls, calls);
        assertEquals("POST /v1/use_serial_code {\"serial_code\":\"XMAS-2026\"}", calls.next());
    }
}
