/*
 * Checks the gallery grid and its full-screen slider under Robolectric, feeding the grid with
 * gallery items fetched from the stub server. galleryItems asks the server for the buttons of
 * issue 11 and takes the items of the first button. The first test opens the grid with those items
 * and taps an image. It then builds the slider from the started intent and checks each page's
 * description and the image-loader count before and after the slider is destroyed. The second test
 * opens the grid with no items at all.
 */
package com.solreto;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solreto.models.Button;
import com.solreto.models.Magazine;
import com.solreto.ui.GalleryActivity;
import com.solreto.ui.GallerySliderActivity;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /**
     * The items of the seed issue's GALLERY button, as the server sends them.
     */
    private ArrayList<Button.Item> galleryItems() throws Exception {
        // The JSON is fetched directly with OkHttp and parsed with Gson, so the items match what
        // the server sends. In the seed, the first button of issue 11 is the gallery one.
        String json = new OkHttpClient().newCall(new Request.Builder().url(new Magazine(11).getButtonsUrl(context)).build())
                .execute().body().string();
        ArrayList<Button> buttons = new Gson().fromJson(json, new TypeToken<ArrayList<Button>>() { }.getType());
        return buttons.get(0).getItems();
    }

    @Test
    public void theGridOpensTheSliderAtTheTappedImageWithItsDescription() throws Exception {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                GalleryActivity.createIntent(context, galleryItems())).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Waits for the grid to lay out its three items before tapping one.
        Server.await(() -> grid.getChildCount() == 3);
        assertEquals(3, grid.getChildCount());
        // Tapping position 1 must start the slider with INDEX 1, the tapped image.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GallerySliderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("INDEX", 0));

        // This baseline is taken before the slider exists. The slider must add exactly one loader
        // while alive and release it when destroyed.
        long loaders = Server.imageLoaders();
        ActivityController<GallerySliderActivity> controller = Robolectric.buildActivity(GallerySliderActivity.class, intent).setup();
        GallerySliderActivity slider = controller.get();
        ViewPager pager = slider.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem builds a page view directly, so its contents can be checked without
        // swiping the pager.
        View second = (View) pager.getAdapter().instantiateItem(pager, 1);
        TextView description = second.findViewById(R.id.text_view_description);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Mushrooms in the park", description.getText().toString());
        View third = (View) pager.getAdapter().instantiateItem(pager, 2);
        // The third item has no description, so its text view is hidden.
        assertEquals(View.GONE, third.findViewById(R.id.text_view_description).getVisibility());
        assertEquals(loaders + 1, Server.imageLoaders());
        controller.destroy();
        // After destroy the loader count must drop back to the baseline taken before the slider
        // was built.
        Server.await(() -> Server.imageLoaders() == loaders);
        assertEquals(loaders, Server.imageLoaders());
    }

    @Test
    public void withoutItemsTheGridIsEmptyAndATapDoesNothing() throws Exception {
        // An intent without the items extra yields an adapter with no items.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, new Intent(context, GalleryActivity.class)).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // With no items loaded, a click carrying a null view and a real item must not start the
        // slider.
        activity.onItemClick(null, galleryItems().get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
