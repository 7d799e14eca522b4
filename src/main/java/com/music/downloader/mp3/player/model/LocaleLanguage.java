/*
 * Bundles three strings set at construction (locate, name and youtubeTrend), exposed both as
 * public fields and through matching getters.
 */
package com.music.downloader.mp3.player.model;

public class LocaleLanguage {
    public String locate;
    public String name;
    public String youtubeTrend;

    public LocaleLanguage(String locate, String name, String youtubeTrend) {
        this.locate = locate;
        this.name = name;
        this.youtubeTrend = youtubeTrend;
    }

    public String getLocate() {
        return locate;
    }

    public String getName() {
        return name;
    }

    public String getYoutubeTrend() {
        return youtubeTrend;
    }
}
