/*
 * Empty class, so an instance conveys nothing beyond its type.
 */
package com.music.downloader.mp3.player.bus;

public class MessageEvent{

}
