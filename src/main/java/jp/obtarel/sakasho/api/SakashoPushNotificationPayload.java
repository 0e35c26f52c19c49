/*
 * Immutable holder of one push's values, set once by the constructor and read back through
 * getters. PushNotifications.payload builds one from a received push's Bundle: it reads the two
 * numbers from text and gives 0 when they are absent. When the game sends a push, the same fields
 * travel to the server as snake_case keys such as "time_to_live" and "android_collapse_key".
 */
package jp.obtarel.sakasho.api;

/**
 * The values a push carries. The game builds one to send; the library rebuilds one from a push it
 * receives and from the tap intent of the notification that showed it.
 */
public class SakashoPushNotificationPayload {
    private final String message;
    /**
     * A received push carries this as text, which is parsed to an int; a missing value becomes 0,
     * the same as for the badge number.
     */
    private final int timeToLive;
    private final String iOSCategory;
    private final int iOSBadgeNumber;
    private final String iOSSoundPath;
    private final String androidMessageTitle;
    /**
     * In a received push shown in the background, this value becomes the notification's tag, so
     * later pushes with the same key take the earlier one's place.
     */
    private final String androidCollapseKey;
    private final String androidLargeIconName;
    private final String androidLargeIconUrl;
    private final String androidSmallIconName;
    /**
     * This is sent to the server as one string value, not as a nested JSON object, and is read
     * back unchanged from a received push's "extras" value.
     */
    private final String extras;

    /**
     * @param extras ゲームが付ける追加データ（JSON文字列）
     */
    public SakashoPushNotificationPayload(final String message, final int timeToLive, final String iOSCategory,
            final int iOSBadgeNumber, final String iOSSoundPath, final String androidMessageTitle,
            final String androidCollapseKey, final String androidLargeIconName, final String androidLargeIconUrl,
            final String androidSmallIconName, final String extras) {
        this.message = message;
        this.timeToLive = timeToLive;
        this.iOSCategory = iOSCategory;
        this.iOSBadgeNumber = iOSBadgeNumber;
        this.iOSSoundPath = iOSSoundPath;
        this.androidMessageTitle = androidMessageTitle;
        this.androidCollapseKey = androidCollapseKey;
        this.androidLargeIconName = androidLargeIconName;
        this.androidLargeIconUrl = androidLargeIconUrl;
        this.androidSmallIconName = androidSmallIconName;
        this.extras = extras;
    }

    public String getMessage() {
        return message;
    }

    public int getTimeToLive() {
        return timeToLive;
    }

    public String getIOSCategory() {
        return iOSCategory;
    }

    public int getIOSBadgeNumber() {
        return iOSBadgeNumber;
    }

    public String getIOSSoundPath() {
        return iOSSoundPath;
    }

    public String getAndroidMessageTitle() {
        return androidMessageTitle;
    }

    public String getAndroidCollapseKey() {
        return androidCollapseKey;
    }

    public String getAndroidLargeIconName() {
        return androidLargeIconName;
    }

    public String getAndroidLargeIconUrl() {
        return androidLargeIconUrl;
    }

    public String getAndroidSmallIconName() {
        return androidSmallIconName;
    }

    public String getExtras() {
        return extras;
    }
}
