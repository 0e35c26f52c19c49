package jp.obtarel.sakasho;

import static org.junit.Assert.assertNotNull;

import gameserver.GameServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.obtarel.sakasho.api.SakashoSystem;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiCallback;
import unnamed.ErrorType;

/**
 * Starts the game server's stand-in once, makes the library's start call with its address, and
 * takes the answers of the calls a test makes.
 */
public class ServerCalls implements SakashoSystem.OnSuccess, SakashoSystem.OnError {
    public static final GameServer server = start();
    /** What OnError gets for a caller's mistake that the library checks. */
    public static final String INVALID = "error {\"code\":" + ErrorType.INVALID_PARAMETER.code + ",\"message\":\""
            + ErrorType.INVALID_PARAMETER.message + "\"}";

    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    private static GameServer start() {
        try {
            return new GameServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public ServerCalls() {
        server.status = 200;
        SakashoSystem.initialize(RuntimeEnvironment.getApplication(), server.url());
    }

    /** A callback for the calls that take a ResponseCallback. */
    public ApiCallback callback() {
        return new ApiCallback(this, this, 0);
    }

    @Override
    public void onSuccess(String result) {
        answers.add(result);
    }

    @Override
    public void onError(String error) {
        answers.add("error " + error);
    }

    /** The next answer: what the server received as "METHOD path?query body", or "error {...}". */
    public String next() throws Exception {
        String answer = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", answer);
        if (answer.startsWith("error ")) {
            return answer;
        }
        JSONObject echo = new JSONObject(answer);
        return echo.getString("method") + " " + echo.getString("path")
                + (echo.isNull("query") ? "" : "?" + echo.getString("query"))
                + (echo.getString("body").isEmpty() ? "" : " " + echo.getString("body"));
    }
}
