/*
 * A static facade for NG word filtering. getNgWords and validateTargets send HTTP requests through
 * SakashoRequest. initialize, validateText, checkInitialized and finish work with a native
 * validator loaded from the sakasho library. Every native call runs while it holds the class lock,
 * so initialization, validation, status checks and shutdown never overlap. Results and errors all
 * go to the ResponseCallback, either with a 200 response or through ErrorCallbacks.
 */
package jp.obtarel.sakasho.core.shimeharitsuru;

import java.io.File;
import java.util.Map;

import jp.obtarel.sakasho.core.SakashoSystem;
import jp.obtarel.sakasho.core.delegate.CookedResponseDelegate;
import jp.obtarel.sakasho.core.http.CookedRequestBody;
import jp.obtarel.sakasho.core.network.SakashoRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ArgumentChecker;
import unnamed.ErrorCallbacks;
import unnamed.ErrorType;
import unnamed.ResponseBody;
import unnamed.ResponseCallback;
import unnamed.ResponseHeader;

/** フィルタリング関連 */
public class SakashoNgWords {
	/** ロガー用TAG */
	private static final String TAG = "SakashoNgWords";

	static {
		try {
			// The library is loaded once, when the class is first used. A load failure is reported
			// to SakashoSystem instead of being thrown.
			System.loadLibrary("sakasho");
		} catch (UnsatisfiedLinkError e) {
			SakashoSystem.onLibraryLoadFailed();
		}
	}

	/** このクラスから派生させない */
	private SakashoNgWords() {
	}

	/** NGワード一覧を取得します. */
	public static void getNgWords(final ResponseCallback callback) {
		// create request
		final SakashoRequest sakashoRequest = new SakashoRequest();

		// set values
		sakashoRequest.path = "/v1/ng_words";

		// set delegate
		sakashoRequest.send(new CookedResponseDelegate(callback));
	}

	/** ターゲットをフィルタリングします. */
	public static void validateTargets(final Map<String, String> aValidateLists, final ResponseCallback callback) {

		// Validate params
		if (aValidateLists == null || aValidateLists.size() == 0) {
			// A null or empty map is rejected before any request is built.
			ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
			return;
		}
		// create request
		final JSONObject onJson = new JSONObject();
		// The request body has the shape {"targets":{key:text,...}}, with one entry for each map
		// entry.
		final JSONObject body = new JSONObject(aValidateLists);
		try {
			onJson.put("targets", body);
		} catch (final JSONException e) {
			ErrorCallbacks.notifyErrorMessage(callback, "System error");
			return;
		}
		final SakashoRequest sakashoRequest = new SakashoRequest();
		// set values
		sakashoRequest.path = "/v1/ng_word_validation";
		sakashoRequest.method = 1;
		sakashoRequest.body = new CookedRequestBody(onJson.toString());

		// set delegate
		sakashoRequest.send(new CookedResponseDelegate(callback));
	}

	/**
	 * @param aDictionary
	 *            システム辞書パス
	 * @param aNgWords
	 *            （Json形式）
	 */
	public static void initialize(final String aDictionary, String aUserDic, final String aNgWords,
			final ResponseCallback callback) {
		// Validate params
		try {
			// An IllegalArgumentException from either check is reported as INVALID_PARAMETER.
			ArgumentChecker.check(aDictionary);
			ArgumentChecker.check(aNgWords);
		} catch (final IllegalArgumentException e) {
			ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
			return;

		}
		// The system dictionary must be an existing, readable directory. Each failed check returns
		// its own message.
		final File dicFile = new File(aDictionary);
		// The checks run in this order: exists, then readable, then is a directory.
		if (!dicFile.exists()) {
			ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, "systemDic: Directory not found");
			return;
		} else if (!dicFile.canRead()) {
			ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, "systemDic: Cannot read");
			return;
		} else if (!dicFile.isDirectory()) {
			ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, "systemDic MUST be directory");
			return;
		}
		// The user dictionary is optional and, when given, must be a readable regular file.
		if (aUserDic != null && aUserDic.length() > 0) {
			final File dicUserFile = new File(aUserDic);
			if (!dicUserFile.exists()) {
				ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, "userDic: File not found");
				return;
			} else if (!dicUserFile.canRead()) {
				ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, "userDic: Cannot read");
				return;
			} else if (!dicUserFile.isFile()) {
				ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, "userDic MUST be file");
				return;
			}
		} else {
			// 空文字を後に渡さないように。
			aUserDic = null;
		}

		String[] targetArray = null;
		String[] tokenArray = null;
		try {
			final JSONObject json = new JSONObject(aNgWords);
			// A missing or null ng_words gives an empty list. A value that is not an array, such
			// as {"ng_words":"x"}, is rejected.
			if (json.isNull("ng_words") == false) {
				final Object jvalue = json.opt("ng_words");
				if (jvalue instanceof JSONArray) {
					final JSONArray target = json.getJSONArray("ng_words");
					targetArray = new String[target.length()];
					for (int i = 0; i < targetArray.length; i++) {
						targetArray[i] = target.getString(i);
					}
				} else {
					// ng_wordsを指定する場合は配列をセットしてください。
					ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
					return;
				}
			} else {
				targetArray = new String[0];
			}

			// ng_tokens is required: getJSONArray throws JSONException when it is missing or not
			// an array, and that is reported as INVALID_PARAMETER.
			final JSONArray token = json.getJSONArray("ng_tokens");
			tokenArray = new String[token.length()];
			for (int i = 0; i < tokenArray.length; i++) {
				tokenArray[i] = token.getString(i);
			}
			// Initialize
			synchronized (SakashoNgWords.class) {
				initializeValidator(aDictionary, aUserDic, targetArray, tokenArray);
			}
		} catch (final JSONException e) {
			ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
			return;
		} catch (final Exception e) {
			// Any other exception, such as one thrown by the native initializer, is reported as
			// NATIVE_ERROR with its message.
			ErrorCallbacks.notifyError(callback, ErrorType.NATIVE_ERROR, e.getMessage());
			return;
		}
		callback.onResponse(200, new ResponseHeader[0], ResponseBody.EMPTY);
	}

	/** テキストをフィルタリングします. */
	public static void validateText(final String aTarget, final ResponseCallback callback) {
		// Validate params
		if (aTarget == null) {
			ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
			return;
		}
		boolean validated = false;
		try {
			synchronized (SakashoNgWords.class) {
				// A false result means an NG word was found in the text.
				validated = validateWithValidator(aTarget);
			}
			if (validated == false) {
				// ng data detect
				ErrorCallbacks.notifyError(callback, ErrorType.NG_WORD_FOUND, null);
				return;
			}
			callback.onResponse(200, new ResponseHeader[0], ResponseBody.EMPTY);
		} catch (final Exception e) {
			ErrorType errorType = ErrorType.NG_WORD_VALIDATION_FAILED;
			String addMessage = null;
			// An exception whose message equals the text of NG_WORD_VALIDATION_FAILED is reported
			// as that type. Any other message, null included, becomes NATIVE_ERROR carrying that
			// message.
			if (errorType.message.equals(e.getMessage()) == false) {
				errorType = ErrorType.NATIVE_ERROR;
				addMessage = e.getMessage();
			}
			ErrorCallbacks.notifyError(callback, errorType, addMessage);
		}
	}

	public static void checkInitialized(final ResponseCallback callback) {
		synchronized (SakashoNgWords.class) {
			// The response body is {"is_initialized":true} or {"is_initialized":false}, and the
			// callback runs while the lock is still held.
			final boolean isInitialized = isInitialized();
			final JSONObject response = new JSONObject();
			try {
				response.put("is_initialized", isInitialized);
				callback.onResponse(200, new ResponseHeader[0], ResponseBody.fromString(response.toString()));
			} catch (final JSONException e) {
				ErrorCallbacks.notifyError(callback, ErrorType.JSON_ERROR, null);
				return;
			}
		}
	}

	public static void handleFinish(final ResponseCallback callback) {
		// Success is reported after finish returns.
		finish();
		callback.onResponse(200, new ResponseHeader[0], ResponseBody.EMPTY);
	}

	/** ネイティブライブラリを終了します. */
	public static void finish() {
		synchronized (SakashoNgWords.class) {
			finishValidator();
		}
	}

	// ネイティブライブラリ
	private static native void initializeValidator(String aDictionary, String aUserDic, String[] aNgWords,
			String[] aTokList) throws Exception;

	/**
	 * Declared as native and implemented in the sakasho library; callers in this class hold the
	 * class lock.
	 */
	private static native boolean isInitialized();

	private static native void finishValidator();

	private static native boolean validateWithValidator(String aInput) throws Exception;
}
