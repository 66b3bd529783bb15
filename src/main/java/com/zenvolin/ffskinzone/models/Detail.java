/*
 * Parcelable model that pairs a drawable id with a name. writeToParcel writes the int and then the
 * string, and the Parcel constructor reads them back in the same order; CREATOR uses that
 * constructor to rebuild the object on the receiving side. Changing one order without the other
 * would mix up the fields. The name stays null until setName is called.
 */
package com.zenvolin.ffskinzone.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One skin: its drawable and its display name. Parcelable, so it travels as an Intent extra.
 */
public class Detail implements Parcelable {
    /**
     * Drawable resource id, fixed at construction.
     */
    private final int image;
    private String name;

    public Detail(int image) {
        this.image = image;
    }

    protected Detail(Parcel in) {
        image = in.readInt();
        name = in.readString();
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(image);
        dest.writeString(name);
    }
}
