/*
 * Saves a Device as Gson JSON under one key of the private device preferences and reads it back;
 * when nothing is saved, load returns a new Device.
 */
package z1;

import android.content.Context;

import com.google.gson.Gson;
import com.solreto.models.Device;

/**
 * Keeps the device's choices on the device.
 */
public class DeviceStore {

    public static void save(Context context, Device device) {
        context.getSharedPreferences("device", Context.MODE_PRIVATE).edit()
                .putString("device", new Gson().toJson(device)).apply();
    }

    public static Device load(Context context) {
        String json = context.getSharedPreferences("device", Context.MODE_PRIVATE).getString("device", null);
        return json == null ? new Device() : new Gson().fromJson(json, Device.class);
    }
}
