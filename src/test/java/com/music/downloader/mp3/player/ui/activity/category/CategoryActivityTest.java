/*
 * Opens CategoryActivity with a Category extra and compares its video list with the catalogue's
 * search for the category's query. open starts AppHost, hosts the player service and builds the
 * activity from the intent. The first test expects a first page of Catalogue.PAGE_SIZE items, then
 * every search result once scrolling reaches the end. The second test expects a one-page category
 * to show a loading null at the end, drop it again and keep its items.
 */
package com.music.downloader.mp3.player.ui.activity.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.model.Category;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Test
    public void listsItsSearchAndTheNextPageWhenScrolledToTheEnd() {
        CategoryActivity activity = open(new Category("Edm", "Edm music", 0));
        List<String> expected = new ArrayList<>();
        for (Catalogue.Video video : AppHost.catalogue().search("Edm music")) {
            expected.add(video.title);
        }
        // The list first holds exactly one page, and that page must be the first PAGE_SIZE search
        // results in order.
        AppHost.idleUntil(() -> activity.mYoutubeVideoAdapter.getItemCount() == Catalogue.PAGE_SIZE);
        assertEquals(expected.subList(0, Catalogue.PAGE_SIZE), MainActivityTest.titles(activity.mYoutubeVideoAdapter.lst));

        // The test scrolls 10 px at a time, up to 300 steps, until the item count changes because
        // the next page has started loading.
        for (int i = 0; i < 300 && activity.mYoutubeVideoAdapter.getItemCount() == Catalogue.PAGE_SIZE; i++) {
            activity.rvCategory.scrollBy(0, 10);
        }
        // After the next page arrives, the list must equal the whole search result, with no
        // placeholder left.
        AppHost.idleUntil(() -> MainActivityTest.titles(activity.mYoutubeVideoAdapter.lst).equals(expected));
    }

    @Test
    public void aCategoryOfOnePageKeepsItsListWhenScrolledToTheEnd() {
        CategoryActivity activity = open(new Category("Ballad", "Ballad music", 0));
        int count = AppHost.catalogue().search("Ballad music").size();
        AppHost.idleUntil(() -> activity.mYoutubeVideoAdapter.getItemCount() == count);

        // Scrolling to the end of a one-page list must add a null item, the loading row.
        for (int i = 0; i < 300 && !activity.mYoutubeVideoAdapter.lst.contains(null); i++) {
            activity.rvCategory.scrollBy(0, 10);
        }
        assertTrue(activity.mYoutubeVideoAdapter.lst.contains(null));
        // Once the next-page request finds nothing more, the null must be removed, the list must
        // stay visible and the count must return to the search size.
        AppHost.idleUntil(() -> !activity.mYoutubeVideoAdapter.lst.contains(null));
        assertEquals(View.VISIBLE, activity.rvCategory.getVisibility());
        assertEquals(count, activity.mYoutubeVideoAdapter.getItemCount());
    }

    private static CategoryActivity open(Category category) {
        AppHost.start();
        AppHost.host(MusicPlayerService.class);
        Intent intent = new Intent(AppHost.app(), CategoryActivity.class)
                .putExtra("com.gspro.musicdownloader.category_intent", category);
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }
}
