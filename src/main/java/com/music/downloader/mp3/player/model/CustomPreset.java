/*
 * A preset name and five int slider levels, in the same five slots as the preset table's slider1
 * to slider5 columns. They travel as a Parcel in a fixed order.
 */
package com.music.downloader.mp3.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomPreset implements Parcelable {
    public String presetName;
    public int slider1;
    public int slider2;
    public int slider3;
    public int slider4;
    public int slider5;

    /**
     * Leaves presetName null and all five sliders at 0 until the setters fill them.
     */
    public CustomPreset() {
    }

    /**
     * Reads must mirror writeToParcel's order: the name first, then slider1 to slider5. A field
     * added to one method must be added to the other at the same position.
     */
    protected CustomPreset(Parcel in) {
        presetName = in.readString();
        slider1 = in.readInt();
        slider2 = in.readInt();
        slider3 = in.readInt();
        slider4 = in.readInt();
        slider5 = in.readInt();
    }

    public static final Creator<CustomPreset> CREATOR = new Creator<CustomPreset>() {
        @Override
        public CustomPreset createFromParcel(Parcel in) {
            return new CustomPreset(in);
        }

        @Override
        public CustomPreset[] newArray(int size) {
            return new CustomPreset[size];
        }
    };

    /**
     * There is no getter for the name here. Outside this class it is reached through the public
     * field.
     */
    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getSlider1() {
        return slider1;
    }

    public void setSlider1(int slider1) {
        this.slider1 = slider1;
    }

    public int getSlider2() {
        return slider2;
    }

    public void setSlider2(int slider2) {
        this.slider2 = slider2;
    }

    public int getSlider3() {
        return slider3;
    }

    public void setSlider3(int slider3) {
        this.slider3 = slider3;
    }

    public int getSlider4() {
        return slider4;
    }

    public void setSlider4(int slider4) {
        this.slider4 = slider4;
    }

    public int getSlider5() {
        return slider5;
    }

    public void setSlider5(int slider5) {
        this.slider5 = slider5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a preset with no name still round-trips and reads back as
        // null.
        dest.writeString(presetName);
        dest.writeInt(slider1);
        dest.writeInt(slider2);
        dest.writeInt(slider3);
        dest.writeInt(slider4);
        dest.writeInt(slider5);
    }
}
