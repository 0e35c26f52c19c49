/*
 * Stand-in for the library's native "sakasho" library: the NG-word validator behind the native
 * methods of SakashoNgWords, written for these machines. It hands tokenising on to MeCab, whose
 * system dictionary directory and user dictionary file are the ones initialize checks.
 */
#include <jni.h>
#include <mecab.h>
#include <stdlib.h>
#include <string.h>

/* ErrorType.NG_WORD_VALIDATION_FAILED's message, which SakashoNgWords matches. */
#define NOT_INITIALIZED "NG word validation failed"

static mecab_t *tagger;
static char **ng_words;
static int ng_word_count;
static char **ng_tokens;
static int ng_token_count;

static void throw_exception(JNIEnv *env, const char *message)
{
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/Exception"), message);
}

static char *copy_string(JNIEnv *env, jstring string)
{
    const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, string, chars);
    return copy;
}

static char **copy_array(JNIEnv *env, jobjectArray array, int *count)
{
    *count = (*env)->GetArrayLength(env, array);
    char **copy = calloc(*count, sizeof(char *));
    for (int i = 0; i < *count; i++) {
        copy[i] = copy_string(env, (jstring) (*env)->GetObjectArrayElement(env, array, i));
    }
    return copy;
}

static void free_array(char **array, int count)
{
    for (int i = 0; i < count; i++) {
        free(array[i]);
    }
    free(array);
}

static void finish(void)
{
    if (tagger != NULL) {
        mecab_destroy(tagger);
        free_array(ng_words, ng_word_count);
        free_array(ng_tokens, ng_token_count);
        tagger = NULL;
    }
}

JNIEXPORT void JNICALL Java_jp_obtarel_sakasho_core_shimeharitsuru_SakashoNgWords_initializeValidator(
    JNIEnv *env, jclass clazz, jstring dictionary, jstring user_dic, jobjectArray words, jobjectArray tokens)
{
    char *dictionary_path = copy_string(env, dictionary);
    char *user_dic_path = user_dic != NULL ? copy_string(env, user_dic) : NULL;
    /* -r /dev/null: the dictionaries come from the arguments alone, not from a mecabrc. */
    char *argv[] = { "mecab", "-r", "/dev/null", "-d", dictionary_path, "-u", user_dic_path };
    mecab_t *opened = mecab_new(user_dic_path != NULL ? 7 : 5, argv);
    free(dictionary_path);
    free(user_dic_path);
    if (opened == NULL) {
        throw_exception(env, mecab_strerror(NULL));
        return;
    }
    finish();
    tagger = opened;
    ng_words = copy_array(env, words, &ng_word_count);
    ng_tokens = copy_array(env, tokens, &ng_token_count);
}

JNIEXPORT jboolean JNICALL Java_jp_obtarel_sakasho_core_shimeharitsuru_SakashoNgWords_isInitialized(
    JNIEnv *env, jclass clazz)
{
    return tagger != NULL;
}

JNIEXPORT void JNICALL Java_jp_obtarel_sakasho_core_shimeharitsuru_SakashoNgWords_finishValidator(
    JNIEnv *env, jclass clazz)
{
    finish();
}

/* False when the text contains an NG word, or one of its tokens equals an NG token. */
JNIEXPORT jboolean JNICALL Java_jp_obtarel_sakasho_core_shimeharitsuru_SakashoNgWords_validateWithValidator(
    JNIEnv *env, jclass clazz, jstring input)
{
    if (tagger == NULL) {
        throw_exception(env, NOT_INITIALIZED);
        return JNI_FALSE;
    }
    char *text = copy_string(env, input);
    jboolean valid = JNI_TRUE;
    for (int i = 0; valid && i < ng_word_count; i++) {
        valid = strstr(text, ng_words[i]) == NULL;
    }
    for (const mecab_node_t *node = mecab_sparse_tonode(tagger, text); valid && node != NULL; node = node->next) {
        for (int i = 0; valid && i < ng_token_count; i++) {
            valid = node->length != strlen(ng_tokens[i]) || strncmp(node->surface, ng_tokens[i], node->length) != 0;
        }
    }
    free(text);
    return valid;
}
