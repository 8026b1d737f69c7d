package com.solreto.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fiemmeinsieme.R;

import app.fragments.GamesFragment;
import app.fragments.HomeFragment;
import app.fragments.NewsFragment;

/**
 * The launcher: the home page first, then the screen that a menu_main item asks for.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            show(HomeFragment.newInstance(this));
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.homepage:
                show(HomeFragment.newInstance(this));
                return true;
            case R.id.news:
                show(new NewsFragment());
                return true;
            case R.id.games:
                show(GamesFragment.newInstance(null));
                return true;
            case R.id.login:
                startActivity(LoginActivity.createIntent(this));
                return true;
            case R.id.edit_profile:
                startActivity(EditProfileActivity.createIntent(this));
                return true;
            case R.id.coupons:
                startActivity(CouponSearchActivity.createIntent(this));
                return true;
            case R.id.settings_notifications:
                startActivity(DeviceSettingsActivity.createIntent(this, DeviceSettingsActivity.SettingsType.NOTIFICATIONS));
                return true;
            case R.id.settings_downloads:
                startActivity(DeviceSettingsActivity.createIntent(this, DeviceSettingsActivity.SettingsType.DOWNLOADS));
                return true;
            case R.id.settings_coupons:
                startActivity(DeviceSettingsActivity.createIntent(this, DeviceSettingsActivity.SettingsType.NOTIFICATIONS_COUPONS));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
