/*
 * Carries one video's metadata as public fields: ids, title, thumbnail, channel, publish time,
 * description, duration, a download flag and an int named resourceThumb. It implements Parcelable
 * so Android can pass it between components. writeToParcel and the Parcel constructor must list
 * all eleven fields in the same order and with matching types. Otherwise reads shift into the
 * wrong fields or fail.
 */
package com.music.downloader.mp3.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFromSearch implements Parcelable {
    public int dbID;
    public String videoId;
    public String title;
    public String thumbnail;
    public String channelId;
    public String publishedAt;
    public String channelTitle;
    public String description;
    public String duration;
    public boolean isDownload;
    public int resourceThumb;

    public VideoFromSearch(int dbID, String videoId, String title, String thumbnail, String channelId, String publishedAt, String channelTitle, String description, String duration, boolean isDownload, int resourceThumb) {

        this.dbID = dbID;
        this.videoId = videoId;
        this.title = title;
        this.thumbnail = thumbnail;
        this.channelId = channelId;
        this.publishedAt = publishedAt;
        this.channelTitle = channelTitle;
        this.description = description;
        this.duration = duration;
        this.isDownload = isDownload;
        this.resourceThumb = resourceThumb;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: dbID and resourceThumb as ints,
     * the flag as a byte, and every other field as a string.
     */
    public VideoFromSearch(Parcel in) {
        dbID = in.readInt();
        videoId = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        channelId = in.readString();
        publishedAt = in.readString();
        channelTitle = in.readString();
        description = in.readString();
        duration = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isDownload = in.readByte() != 0;
        resourceThumb = in.readInt();
    }

    /**
     * Lets Android rebuild an instance from a Parcel through the Parcel constructor, and create
     * arrays of the requested size.
     */
    public static final Creator<VideoFromSearch> CREATOR = new Creator<VideoFromSearch>() {
        @Override
        public VideoFromSearch createFromParcel(Parcel in) {
            return new VideoFromSearch(in);
        }

        @Override
        public VideoFromSearch[] newArray(int size) {
            return new VideoFromSearch[size];
        }
    };

    public String getVideoId() {
        return videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dbID);
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(channelId);
        dest.writeString(publishedAt);
        dest.writeString(channelTitle);
        dest.writeString(description);
        dest.writeString(duration);
        dest.writeByte((byte) (isDownload ? 1 : 0));
        dest.writeInt(resourceThumb);
    }
}
