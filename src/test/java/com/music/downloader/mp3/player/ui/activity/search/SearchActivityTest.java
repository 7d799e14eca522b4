/*
 * Checks the search screen from end to end: live suggestions while typing, a keyboard search with
 * results or an empty state, and a tapped result handed to the music player service. Expected
 * results come from AppHost's catalogue and are cut to one page, so they match what a single
 * search lists. The progress bar turning GONE marks a search as answered.
 */
package com.music.downloader.mp3.player.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.activity.main.MainActivityTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Hosts the player service before building the screen, so a tapped result has a service to
     * reach.
     */
    private SearchActivity start() {
        AppHost.start();
        AppHost.host(MusicPlayerService.class);
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Submits text from the keyboard and waits for the answer. */
    private static void search(SearchActivity activity, String text) {
        activity.mEtSearch.setText(text);
        // Fires the keyboard's search action on the field, which is what starts the search.
        activity.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idleUntil(() -> activity.mProgressBar.getVisibility() == View.GONE);
    }

    private static List<String> found(String query) {
        List<String> titles = new ArrayList<>();
        for (Catalogue.Video video : AppHost.catalogue().search(query)) {
            titles.add(video.title);
        }
        // Math.min keeps subList in range when fewer titles match than a page holds. For example,
        // 3 matches give all 3, while a count above PAGE_SIZE gives only the first PAGE_SIZE.
        return titles.subList(0, Math.min(Catalogue.PAGE_SIZE, titles.size()));
    }

    @Test
    public void typingShowsSuggestionsAndChoosingOneSearchesIt() throws Exception {
        SearchActivity activity = start();
        // Typing without submitting is expected to bring only suggestions.
        activity.mEtSearch.setText("neon");
        AppHost.idleUntil(() -> activity.rvSearchSuggest.getVisibility() == View.VISIBLE);
        // The suggestions answer is a JSON array whose element 1 is the list of suggested strings.
        JSONArray expected = new JSONArray(AppHost.catalogue().suggestions("neon")).getJSONArray(1);
        assertEquals(expected.length(), activity.lstSuggestion.size());
        assertEquals(expected.getString(0), activity.lstSuggestion.get(0));

        // Choosing the first suggestion runs a search for its text and hides the suggestion list.
        activity.rvSearchSuggest.getChildAt(0).performClick();
        AppHost.idleUntil(() -> activity.mProgressBar.getVisibility() == View.GONE);
        assertEquals(found(expected.getString(0)), MainActivityTest.titles(activity.mAdapter.lst));
        assertEquals(View.GONE, activity.rvSearchSuggest.getVisibility());
    }

    @Test
    public void searchListsResultsAndAnEmptyOneShowsTvEmpty() {
        SearchActivity activity = start();
        search(activity, "acoustic");
        assertEquals(found("acoustic"), MainActivityTest.titles(activity.mAdapter.lst));
        assertEquals(View.GONE, activity.mTvEmpty.getVisibility());

        // A query that matches nothing shows the empty text and hides the results list.
        search(activity, "no such song");
        assertEquals(View.VISIBLE, activity.mTvEmpty.getVisibility());
        assertEquals(View.GONE, activity.rv_video_search.getVisibility());
    }

    @Test
    public void tappedResultReachesThePlayerService() {
        SearchActivity activity = start();
        search(activity, "indie");
        // Runs one second of delayed main-looper work before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.rv_video_search.getChildAt(1).performClick();
        AppHost.pump();
        MusicPlayerService service = AppHost.host(MusicPlayerService.class);
        // The service must now hold row 1's video. Once its loading ends, the player screen is
        // started.
        assertEquals(activity.mAdapter.lst.get(1).videoId, service.getCurrentOnline().videoId);
        AppHost.idleUntil(() -> !service.loading);
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
