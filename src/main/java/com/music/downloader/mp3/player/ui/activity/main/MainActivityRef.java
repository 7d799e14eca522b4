/*
 * Holds a mutable reference to a MainActivity.
 */
package com.music.downloader.mp3.player.ui.activity.main;

public class MainActivityRef {
    public MainActivity activity;
}
