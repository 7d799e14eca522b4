/*
 * One song's fields, matching the song-list table's columns and travelling as a Parcel.
 * SongListDao identifies a song by its path when it inserts or deletes.
 */
package com.music.downloader.mp3.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Song implements Parcelable {
    public long id;
    public String title;
    public String artist;
    public String album;
    /**
     * Kept as a String, the same as the table's duration TEXT column, so no parsing happens here.
     */
    public String duration;
    public String mSongPath;

    /**
     * The argument order (id, title, artist, album, duration, path) matches the column indexes
     * that SongListDao.getAllFavoriteSong passes in.
     */
    public Song(long id, String title, String artist, String album, String duration, String mSongPath) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.mSongPath = mSongPath;
    }

    /**
     * id is read as a long first, then the five strings in writeToParcel's order. Changing one
     * side alone breaks every Song that is read back.
     */
    protected Song(Parcel in) {
        id = in.readLong();
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        duration = in.readString();
        mSongPath = in.readString();
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public String getmSongPath() {
        return mSongPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(duration);
        dest.writeString(mSongPath);
    }
}
