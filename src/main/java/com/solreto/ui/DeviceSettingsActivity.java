/*
 * Lets the user choose, per publication, which ones the device follows for notifications or for
 * downloads, plus a few global toggles, and sends the choices when the screen closes. The intent's
 * type sets the title, which extra switches are shown and which id list of the locally stored
 * device each publication switch edits. Publications come from one cancellable request, whose
 * callback builds one switch per publication. Switch changes only alter the in-memory device.
 * finish fetches the messaging token, then registerDevice stores the device locally and, when
 * there is a token, posts it to the server, whose reply is stored again.
 */
package com.solreto.ui;

import a2.ApiClient;
import a2.DeviceService;
import a2.PublicationService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.solreto.models.ApiWrapper;
import com.solreto.models.Device;
import com.solreto.models.Publication;
import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import z1.DeviceStore;
import z1.NotificationSettings;

// Questa activity mostra la finestra delle impostazioni dell'app

public class DeviceSettingsActivity extends AppCompatActivity
        implements Callback<ArrayList<Publication>>, NotificationView.NotificationListener {
    
    /**
     * DOWNLOADS edits download ids and shows the data connection switch; NOTIFICATIONS_COUPONS
     * also binds the coupon switch and shows the recommendations layout; any other type gets
     * publication switches that edit notification ids.
     */
    public enum SettingsType {
        NOTIFICATIONS, DOWNLOADS, NOTIFICATIONS_COUPONS;
    }

    private enum FlipperState {
        LOADING, MAIN, NOTIFICATION;
    }
    
    private ViewFlipper flipper;
    private NotificationView notificationView;
    private LinearLayout publicationContainer;
    private Call<ArrayList<Publication>> publicationsCall;
    /**
     * Loaded from DeviceStore in onCreate before any switch reads its id lists; edited in place by
     * the switches and sent from finish.
     */
    private Device device;
    private SwitchCompat dataConnectionSwitch;
    private SwitchCompat couponSwitch;
    private SettingsType type;

    private void loadPublications() {
        // Cancelling the previous call keeps two responses from both adding a set of switches.
        if (publicationsCall != null) {
            publicationsCall.cancel();
        }
        flipper.setDisplayedChild(FlipperState.LOADING.ordinal());
        PublicationService publicationService = ApiClient.createService(PublicationService.class);
        publicationsCall = publicationService.getPublications();
        publicationsCall.enqueue(this);
    }

    private void bindCouponSwitch() {
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write back.
        couponSwitch.setChecked(NotificationSettings.isCouponNotificationsEnabled(getApplicationContext()));
        couponSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NotificationSettings.setCouponNotificationsEnabled(getApplicationContext(), isChecked);
            }
        });
    }

    private void bindDataConnectionSwitch() {
        // Only mode 1 shows as checked, and turning the switch off stores 2, so any other stored
        // value also shows unchecked until toggled. It is bound for every type, though only the
        // DOWNLOADS branch makes it visible.
        dataConnectionSwitch.setChecked(NotificationSettings.getDataConnectionMode(getApplicationContext()) == 1);
        dataConnectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NotificationSettings.setDataConnectionMode(getApplicationContext(), isChecked ? 1 : 2);
            }
        });
    }

    private void uploadDevice(final Device device) {
        // The token arrives asynchronously and only a success listener is attached, so if fetching
        // it fails the edited device is neither stored nor sent.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(
                token -> registerDevice(DeviceSettingsActivity.this, device, token));
    }
    
    private void addDownloadSwitch(final Publication publication) {
        SwitchCompat switchCompat = (SwitchCompat) LayoutInflater
                .from(this)
                .inflate(R.layout.item_publication_switch, publicationContainer, false);
        switchCompat.setText(publication.getName());
        // The initial state comes from the device's download ids and is set before the listener,
        // so it does not fire.
        switchCompat.setChecked(device.getDownloadPublicationIds().contains(publication.getId()));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ArrayList<Integer> ids = device.getDownloadPublicationIds();
                if (isChecked) {
                    ids.add(publication.getId());
                } else {
                    // Boxing the id makes this remove(Object), which removes the value: with ids
                    // [3, 5] and id 5 the list becomes [3], while remove(int) would treat 5 as an
                    // index.
                    ids.remove(new Integer(publication.getId()));
                }
            }
        });
        publicationContainer.addView(switchCompat);
    }
    
    private void addPublicationSwitch(final Publication publication) {
        SwitchCompat switchCompat = (SwitchCompat) LayoutInflater
                .from(this)
                .inflate(R.layout.item_publication_switch, publicationContainer, false);
        switchCompat.setText(publication.getName());
        
        // Same pattern as addDownloadSwitch, but on the notification publication ids.
        switchCompat.setChecked(device.getPublicationIds().contains(publication.getId()));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ArrayList<Integer> ids = device.getPublicationIds();
                if (isChecked) {
                    ids.add(publication.getId());
                } else {
                    ids.remove(new Integer(publication.getId()));
                }
            }
        });

        publicationContainer.addView(switchCompat);
    }

    private void registerDevice(Context context, Device device, String newToken) {
        // The device is saved locally first, so the choices persist even when there is no token
        // and nothing is sent.
        DeviceStore.save(context, device);
        
        if (newToken != null) {
            DeviceService deviceService = ApiClient.createService(DeviceService.class);
            // Registration runs after the activity has finished, and DeviceCallback handles its
            // reply.
            deviceService.register(newToken, new ApiWrapper(device)).enqueue(new DeviceCallback());
        }
    }
    
    // Overridden di Callback<ArrayList<Publication>>
    @Override
    public void onResponse(Call<ArrayList<Publication>> call, Response<ArrayList<Publication>> response) {
        if (response.isSuccessful()) {
            for (Publication publication : response.body()) {
                // A null type builds notification switches, the same as NOTIFICATIONS and
                // NOTIFICATIONS_COUPONS.
                if (type != null && type.equals(SettingsType.DOWNLOADS)) {
                    addDownloadSwitch(publication);
                } else {
                    addPublicationSwitch(publication);// aggiunge il tasto switch di ogni pubblicazione nella finestra delle impostazioni
                }
            }
            // One switch per publication in response order; an empty list still shows the main
            // page, with no publication switches.
            flipper.setDisplayedChild(FlipperState.MAIN.ordinal());
        } else {
            notificationView.setTitle(R.string.notification_server_error_title);
            notificationView.setDescription(R.string.notification_server_error_description);
            // The action button goes through onRetry back to loadPublications.
            notificationView.setAction(R.string.notification_server_error_action, this);
            notificationView.setIcon(R.drawable.ic_notification_server_error);
            flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Publication>> call, Throwable t) {
        // A cancel from loadPublications or onDestroy is not shown as an error.
        if (call.isCanceled()) {
            return;
        }
        t.printStackTrace();
        notificationView.setTitle(R.string.notification_no_connection_title);
        notificationView.setDescription(R.string.notification_no_connection_description);
        notificationView.setAction(R.string.notification_no_connection_action, this);
        notificationView.setIcon(R.drawable.ic_notification_offline);
        flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
    }

    // Overridden di NotificationView.NotificationListener
    @Override
    public void onRetry() {
        loadPublications();
    }
    
    // Classi private
    private class DeviceCallback implements Callback<Device> {
        @Override
        public void onResponse(Call<Device> call, Response<Device> response) {
            if (response.isSuccessful()) {
                // The server's copy of the device replaces the one registerDevice saved; a failed
                // status leaves the local copy as it is.
                DeviceStore.save(getApplicationContext(), response.body());
            }
        }

        @Override
        public void onFailure(Call<Device> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            // Failures are only logged, and the local copy saved before the request remains.
            t.printStackTrace();
        }
    }

    // Protected
    @Override
    public void finish() {
        // Every path through finish, including the up button, uploads; the upload starts after
        // super.finish and continues through its own callbacks.
        super.finish();
        uploadDevice(device);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        
        flipper = findViewById(R.id.view_flipper);
        notificationView = findViewById(R.id.notification_view);
        publicationContainer = findViewById(R.id.device_settings_publications);
        final View layoutRecommendations = findViewById(R.id.layout_recommendations);
        dataConnectionSwitch  = findViewById(R.id.data_connection_switch_compat);
        couponSwitch = findViewById(R.id.switch_coupon_notifications);
        // Loaded before loadPublications, so the switches built from the response can read its id
        // lists.
        device = DeviceStore.load(this);
    
        // The type comes from the TYPE extra that createIntent writes, so an intent built there
        // always carries extras.
        type = (SettingsType) getIntent().getExtras().get("TYPE");
        
        // The title and which optional rows appear depend only on the type.
        if (type != null && type.equals(SettingsType.DOWNLOADS)) {
            setTitle(getString(R.string.device_settings_downloads_title));
            dataConnectionSwitch.setVisibility(View.VISIBLE);
        } else {
            if (type.equals(SettingsType.NOTIFICATIONS_COUPONS)) {
                bindCouponSwitch();
                layoutRecommendations.setVisibility(View.VISIBLE);
            }
            setTitle(getString(R.string.device_settings_push_title));
        }

        bindDataConnectionSwitch();
        loadPublications();//Funzione di che permette all'app di connettersi alla API dei dati e servizi
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the callback from adding switches to a destroyed screen.
        if (publicationsCall != null) {
            publicationsCall.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish is overridden above, so closing here also triggers the upload.
                finish();
                return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    // Public static
    public static Intent createIntent(Context context, SettingsType type) {
        Intent intent = new Intent(context, DeviceSettingsActivity.class);
        // The enum is stored as a Serializable extra under the key onCreate reads.
        intent.putExtra("TYPE", type);
        return intent;
    }
}
