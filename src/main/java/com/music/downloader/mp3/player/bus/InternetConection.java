/*
 * Carries one public message string, set by the constructor and writable afterward.
 */
package com.music.downloader.mp3.player.bus;

public class InternetConection{
    public String mess;
    public InternetConection(boolean conection, String mess) {
        this.mess = mess;
    }
}
