/*
 * Callback pair for the scraped audio lookup: a found link, or failure.
 */
package com.music.downloader.mp3.player.extractY2Mate;

public interface Y2MateListener {
    public void onPareAudioDone(String url);

    public void onPareAudioError();
}
