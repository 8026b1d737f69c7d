package com.solreto;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.solreto.ui.MainActivity;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragments.HomeFragment;
import app.fragments.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void showsTheHomePageAndSwitchesToTheNews() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeFragment);
        WebView webView = home.getView().findViewById(R.id.web_view);
        assertEquals(activity.getString(R.string.homepage_url), shadowOf(webView).getLastLoadedUrl());

        shadowOf(activity).clickMenuItem(R.id.news);
        Server.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
    }
}
