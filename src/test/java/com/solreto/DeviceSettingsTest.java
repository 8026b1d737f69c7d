/*
 * Drives the device settings screen under Robolectric against a stub server that is started once
 * for the class. It checks how the downloads, notifications and coupons variants list
 * publications, store toggled switches and report the choices to the server. Each test opens the
 * screen through open, which waits until the flipper leaves its first child. closeAndRegister then
 * finishes the activity and polls the server's record for this messaging token until the expected
 * publication id appears. The server's seed is static and shared by every test, so the error test
 * puts the publications back in a finally block before it asserts anything.
 */
package com.solreto;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solreto.ui.DeviceSettingsActivity;
import com.solreto.ui.DeviceSettingsActivity.SettingsType;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import z1.NotificationSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /**
     * Kept so that tests can read the devices the server registered and edit its seed data; it is
     * set once in startServer.
     */
    private static StubServer server;
    /**
     * The Robolectric application context, used to build intents and to read the settings the
     * screen stores.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start();
    }

    /**
     * Builds and sets up the activity for the given variant, then waits until the view flipper
     * shows a child other than index 0. Assertions therefore run against the loaded content or the
     * error notice, not the first child.
     */
    private static DeviceSettingsActivity open(Context context, SettingsType type) throws InterruptedException {
        DeviceSettingsActivity activity = Robolectric.buildActivity(DeviceSettingsActivity.class,
                DeviceSettingsActivity.createIntent(context, type)).setup().get();
        Server.await(() -> ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild() != 0);
        return activity;
    }

    /**
     * The publication switches are the children of the publications layout, in seed order, so
     * index 1 is the second publication.
     */
    private static SwitchCompat publicationSwitch(DeviceSettingsActivity activity, int index) {
        return (SwitchCompat) ((LinearLayout) activity.findViewById(R.id.device_settings_publications)).getChildAt(index);
    }

    /**
     * Closes the screen and waits until the server holds the device under this device's token.
     */
    private JsonElement closeAndRegister(DeviceSettingsActivity activity, String list, int id) throws InterruptedException {
        // Read before finishing, so that the poll below looks up the same token the screen
        // registers under.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Closing the screen is the step that triggers the save and the registration checked
        // below.
        activity.finish();
        // Both checks are needed. The device must exist, and its named array must already hold the
        // id, for example 2 in downloadPublicationIds, before the record is returned.
        Server.await(() -> server.device(token) != null
                && server.device(token).getAsJsonObject().getAsJsonArray(list).contains(new JsonPrimitive(id)));
        return server.device(token);
    }

    @Test
    public void downloadsAreSavedAndRegisteredWhenTheScreenCloses() throws Exception {
        DeviceSettingsActivity activity = open(context, SettingsType.DOWNLOADS);
        // The seed yields two publications, so the layout holds two switches.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.device_settings_publications)).getChildCount());
        assertEquals("Fiemme Sport", publicationSwitch(activity, 1).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_connection_switch_compat).getVisibility());
        // Turns on the second publication, id 2 as closeAndRegister checks, together with the
        // data-connection switch.
        publicationSwitch(activity, 1).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.data_connection_switch_compat)).setChecked(true);

        JsonElement device = closeAndRegister(activity, "downloadPublicationIds", 2);
        // Download choices must not appear in the notification list publicationIds.
        assertEquals(0, device.getAsJsonObject().getAsJsonArray("publicationIds").size());
        // The checked data-connection switch is stored locally as mode 1.
        assertEquals(1, NotificationSettings.getDataConnectionMode(context));
        // A fresh screen restores the saved choice, which shows that it persisted after the first
        // screen finished.
        assertTrue(publicationSwitch(open(context, SettingsType.DOWNLOADS), 1).isChecked());
    }

    @Test
    public void notificationsEditTheOtherListAndCouponsKeepTheirSwitch() throws Exception {
        DeviceSettingsActivity activity = open(context, SettingsType.NOTIFICATIONS);
        // The recommendations block is hidden in this variant and is expected to be visible only
        // in the coupons variant, as checked below.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_recommendations).getVisibility());
        // The first switch maps to id 1 in publicationIds; the download list must stay empty.
        publicationSwitch(activity, 0).setChecked(true);
        JsonElement device = closeAndRegister(activity, "publicationIds", 1);
        assertEquals(0, device.getAsJsonObject().getAsJsonArray("downloadPublicationIds").size());

        DeviceSettingsActivity coupons = open(context, SettingsType.NOTIFICATIONS_COUPONS);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.layout_recommendations).getVisibility());
        // The coupons variant shares the notification choices, so the first switch is already on.
        assertTrue(publicationSwitch(coupons, 0).isChecked());
        SwitchCompat couponSwitch = coupons.findViewById(R.id.switch_coupon_notifications);
        assertFalse(couponSwitch.isChecked());
        // Toggling the coupon switch writes the setting at once, without closing the screen.
        couponSwitch.setChecked(true);
        assertTrue(NotificationSettings.isCouponNotificationsEnabled(context));
    }

    @Test
    public void aServerErrorShowsTheRetry() throws Exception {
        // The original publications are kept so they can be restored, because the seed is shared
        // with the other tests.
        JsonElement publications = server.seed().get("publications");
        DeviceSettingsActivity activity;
        try {
            // Replacing the array with a string makes the server's answer unusable, which sends
            // the screen to its error notice.
            server.seed().add("publications", new JsonPrimitive("broken"));
            activity = open(context, SettingsType.NOTIFICATIONS);
        } finally {
            // Restored before the asserts, so that the retry below and the later tests see the
            // real list.
            server.seed().add("publications", publications);
        }
        assertEquals(activity.getString(R.string.notification_server_error_title),
                ((TextView) activity.findViewById(R.id.text_view_notification_title)).getText().toString());
        // The retry reloads the data: two publications appear and the flipper shows child 1, the
        // list.
        activity.findViewById(R.id.button_notification_action).performClick();
        Server.await(() -> ((LinearLayout) activity.findViewById(R.id.device_settings_publications)).getChildCount() == 2);
        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild());
    }
}
