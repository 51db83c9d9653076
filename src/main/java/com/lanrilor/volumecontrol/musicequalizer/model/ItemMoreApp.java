/*
 * Holds one more-apps entry and flattens it into a Parcel. writeToParcel writes the nine fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the more-apps list; Parcelable so the list can travel in an intent.
 */
public class ItemMoreApp implements Parcelable {
    private String cover;
    private String icon;
    private String id;
    private String info;
    private String name;
    private String packageName;
    private int priority;
    private int status;
    private String url;

    public ItemMoreApp(String cover, String icon, String id, String info, String name,
                       String packageName, int priority, int status, String url) {
        this.cover = cover;
        this.icon = icon;
        this.id = id;
        this.info = info;
        this.name = name;
        this.packageName = packageName;
        this.priority = priority;
        this.status = status;
        this.url = url;
    }

    protected ItemMoreApp(Parcel in) {
        // Java evaluates arguments left to right, so the reads match writeToParcel: five strings,
        // packageName, two ints, then url. Changing only one of the two orders shifts every later
        // field, for example putting an int where a string is expected.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readInt(), in.readInt(), in.readString());
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ItemMoreApp> CREATOR = new Creator<ItemMoreApp>() {
        @Override
        public ItemMoreApp createFromParcel(Parcel in) {
            return new ItemMoreApp(in);
        }

        @Override
        public ItemMoreApp[] newArray(int size) {
            return new ItemMoreApp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(info);
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeInt(priority);
        dest.writeInt(status);
        dest.writeString(url);
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }
}
