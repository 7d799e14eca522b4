/*
 * A folder's name, path, item count and int id, carried between components in a Parcel.
 */
package com.music.downloader.mp3.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Folder implements Parcelable {
    public String name;
    public int count;
    public String path;
    public int id;

    public Folder(String name, int count, String path, int id) {
        this.name = name;
        this.count = count;
        this.path = path;
        this.id = id;
    }

    /**
     * The order is name, count, path, id, alternating string and int. Reading them in any other
     * order would misread the parcel, so both methods must change together.
     */
    protected Folder(Parcel in) {
        name = in.readString();
        count = in.readInt();
        path = in.readString();
        id = in.readInt();
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor exactly.
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(path);
        dest.writeInt(id);
    }
}
