package com.music.downloader.mp3.player.model;

public class Artist {
}
