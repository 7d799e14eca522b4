package com.music.downloader.mp3.player.other;

public class HttpHandler {
    public String makeServiceCall(String url) {
        return null;
    }
}
