/*
 * Empty interface with no methods, so it only marks implementing types.
 */
package com.music.downloader.mp3.player.base;

public interface MvpView {
}
