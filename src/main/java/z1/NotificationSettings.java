/*
 * Reads and writes two notification settings in the private notification_settings preferences:
 * whether coupon notifications are on (false until set) and the data-connection mode. Writes use
 * apply, so a new value can be read at once while the disk write happens later.
 */
package z1;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationSettings {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("notification_settings", Context.MODE_PRIVATE);
    }

    public static boolean isCouponNotificationsEnabled(Context context) {
        return preferences(context).getBoolean("coupon_notifications", false);
    }

    public static void setCouponNotificationsEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean("coupon_notifications", enabled).apply();
    }

    /**
     * 1 or 2, as the data-connection switch writes it; 2 until it is first set.
     */
    public static int getDataConnectionMode(Context context) {
        return preferences(context).getInt("data_connection_mode", 2);
    }

    public static void setDataConnectionMode(Context context, int mode) {
        preferences(context).edit().putInt("data_connection_mode", mode).apply();
    }
}
