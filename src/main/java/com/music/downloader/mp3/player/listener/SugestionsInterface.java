/*
 * Receives the list of suggestion strings produced by a search.
 */
package com.music.downloader.mp3.player.listener;

import java.util.ArrayList;

public interface SugestionsInterface {
    public void onSuccesSearch(ArrayList<String> text);
}
