/*
 * Wraps a SugestionsInterface in a public field so the callback can be carried around and called
 * later.
 */
package com.music.downloader.mp3.player.listener;

public class SusguestionListerner {
    public SugestionsInterface sugestionsInterface;

    public SusguestionListerner(SugestionsInterface sugestionsInterface) {
        this.sugestionsInterface = sugestionsInterface;
    }
}
