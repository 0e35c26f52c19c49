/*
 * Checks the server-backed NG-word calls: fetching the list, and validating a map of named texts.
 * An empty or null map must be reported as invalid without a request reaching the server.
 */
package jp.obtarel.sakasho.core.shimeharitsuru;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;

import jp.obtarel.sakasho.ServerCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SakashoNgWordsServerTest {
    private final ServerCalls calls = new ServerCalls();

    @Test
    public void ngWordsAndTargetValidationReachTheServer() throws Exception {
        SakashoNgWords.getNgWords(calls.callback());
        assertEquals("GET /v1/ng_words", calls.next());
        SakashoNgWords.validateTargets(Collections.singletonMap("nickname", "Taro"), calls.callback());
        // The map is sent as a JSON object under the targets key, one entry per field name.
        assertEquals("POST /v1/ng_word_validation {\"targets\":{\"nickname\":\"Taro\"}}", calls.next());
    }

    @Test
    public void anEmptyOrNullMapIsAnInvalidParameterAndSendsNothing() throws Exception {
        // Snapshot of the server log, so that the last assert proves neither invalid call sent a
        // request.
        int received = ServerCalls.server.received.size();
        // An empty map is refused just as null is, so at least one target is required.
        SakashoNgWords.validateTargets(new HashMap<String, String>(), calls.callback());
        assertEquals(ServerCalls.INVALID, calls.next());
        SakashoNgWords.validateTargets(null, calls.callback());
        assertEquals(ServerCalls.INVALID, calls.next());
        assertEquals(received, ServerCalls.server.received.size());
    }
}
