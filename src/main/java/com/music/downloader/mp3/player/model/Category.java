/*
 * A title, a keyword and an int resource, carried between components in a Parcel.
 */
package com.music.downloader.mp3.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
    public String title;
    public String keyword;
    public int resource;

    public Category(String title, String keyword, int resource) {
        this.title = title;
        this.keyword = keyword;
        this.resource = resource;
    }

    /**
     * Reads must follow writeToParcel's exact order (title, keyword, resource). Reordering either
     * method alone would put values in the wrong fields.
     */
    protected Category(Parcel in) {
        title = in.readString();
        keyword = in.readString();
        resource = in.readInt();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(keyword);
        dest.writeInt(resource);
    }
}
