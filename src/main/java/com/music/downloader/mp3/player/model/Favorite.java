/*
 * Holds a favorite entry's int id, its string favorite_id and a name, and lets Android pass it
 * through a Parcel. writeToParcel writes the three fields in the order int, string, string, and
 * the Parcel constructor reads them back in that same order. Both methods must change together, or
 * values land in the wrong fields.
 */
package com.music.downloader.mp3.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Favorite implements Parcelable {

    public int id;
    public String favorite_id;
    public String name;

    public String getFavorite_id() {
        return favorite_id;
    }

    public Favorite(int id, String favorite_id, String name) {
        this.id = id;
        this.favorite_id = favorite_id;
        this.name = name;
    }

    public Favorite(Parcel in) {
        id = in.readInt();
        favorite_id = in.readString();
        name = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor and create typed
     * arrays of a given size.
     */
    public static final Creator<Favorite> CREATOR = new Creator<Favorite>() {
        @Override
        public Favorite createFromParcel(Parcel in) {
            return new Favorite(in);
        }

        @Override
        public Favorite[] newArray(int size) {
            return new Favorite[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(favorite_id);
        dest.writeString(name);
    }
}
