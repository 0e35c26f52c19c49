/*
 * Tests the on-device NG-word check. initialize takes a dictionary directory, an optional user
 * dictionary and a JSON object with ng_words and ng_tokens arrays. validateText then answers 200
 * with an empty body, or reports an error, until handleFinish ends the session. Answers arrive
 * through one recording callback, and each assert reads the latest.
 */
package jp.obtarel.sakasho.core.shimeharitsuru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorType;
import unnamed.ResponseCallback;

/** NG words on the device, through the native validator's stand-in and MeCab's IPA dictionary. */
@RunWith(RobolectricTestRunner.class)
public class SakashoNgWordsTest {
    /**
     * The tests need this dictionary directory on the machine that runs them.
     */
    private static final String DICTIONARY = "/var/lib/mecab/dic/ipadic-utf8";
    private final List<String> answers = new ArrayList<>();
    /**
     * Records each answer as status and body. An error arrives with the ErrorType's code as status
     * and its message, plus any detail, as body.
     */
    private final ResponseCallback callback = (status, headers, body) -> answers.add(status + " " + body);

    private String last() {
        return answers.get(answers.size() - 1);
    }

    private static String error(ErrorType type) {
        return type.code + " " + type.message;
    }

    @Test
    public void validatesTextUntilFinished() {
        // An empty user-dictionary path is accepted here, and the other test passes null;
        // ng_tokens lists a single character.
        SakashoNgWords.initialize(DICTIONARY, "", "{\"ng_words\":[\"ばか\"],\"ng_tokens\":[\"馬\"]}", callback);
        assertEquals("200 ", last());
        SakashoNgWords.checkInitialized(callback);
        assertEquals("200 {\"is_initialized\":true}", last());
        // The text contains 馬 only inside a longer word and passes. A text where 馬 stands alone
        // fails, as does one containing ばか, as the two asserts below show.
        SakashoNgWords.validateText("競馬場へ行く", callback);
        assertEquals("200 ", last());
        SakashoNgWords.validateText("あいつはばかだ", callback);
        assertEquals(error(ErrorType.NG_WORD_FOUND), last());
        SakashoNgWords.validateText("馬が走る", callback);
        assertEquals(error(ErrorType.NG_WORD_FOUND), last());

        // After finishing, checkInitialized reports false, and validation fails with
        // NG_WORD_VALIDATION_FAILED rather than checking the text.
        SakashoNgWords.handleFinish(callback);
        assertEquals("200 ", last());
        SakashoNgWords.checkInitialized(callback);
        assertEquals("200 {\"is_initialized\":false}", last());
        SakashoNgWords.validateText("馬が走る", callback);
        assertEquals(error(ErrorType.NG_WORD_VALIDATION_FAILED), last());
    }

    @Test
    public void initializeRejectsBadDictionariesAndLists() throws Exception {
        String lists = "{\"ng_words\":[],\"ng_tokens\":[]}";
        String invalid = error(ErrorType.INVALID_PARAMETER);
        // Dictionary problems come back as INVALID_PARAMETER with the reason after ": ". A missing
        // directory, a plain file and a missing user dictionary each give their own text.
        SakashoNgWords.initialize("/no/such/dic", null, lists, callback);
        assertEquals(invalid + ": systemDic: Directory not found", last());
        File notFolder = File.createTempFile("dic", ".txt");
        SakashoNgWords.initialize(notFolder.getPath(), null, lists, callback);
        assertEquals(invalid + ": systemDic MUST be directory", last());
        SakashoNgWords.initialize(DICTIONARY, "/no/such/user.dic", lists, callback);
        assertEquals(invalid + ": userDic: File not found", last());
        // A list that is not an array, or a missing ng_tokens key, gives the bare
        // INVALID_PARAMETER message with no reason.
        SakashoNgWords.initialize(DICTIONARY, null, "{\"ng_words\":\"ばか\",\"ng_tokens\":[]}", callback);
        assertEquals(invalid, last());
        SakashoNgWords.initialize(DICTIONARY, null, "{\"ng_words\":[]}", callback);
        assertEquals(invalid, last());

        // An empty directory passes the path checks but cannot be loaded, so the error is
        // NATIVE_ERROR with its detail after ": ".
        SakashoNgWords.initialize(Files.createTempDirectory("dic").toString(), null, lists, callback);
        assertTrue(last(), last().startsWith(error(ErrorType.NATIVE_ERROR) + ": "));
    }
}
