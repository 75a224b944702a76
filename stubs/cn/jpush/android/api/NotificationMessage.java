// Stand-in for JPush's NotificationMessage (the SDK is not served by Maven): the fields of a tapped notification, filled by Gson.
package cn.jpush.android.api;

/**
 * Fewer fields than JPush's.
 */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
