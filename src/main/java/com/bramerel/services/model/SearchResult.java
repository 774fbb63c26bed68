package com.bramerel.services.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common part of every search result: the status (200 on success, the server's code on failure,
 * -1 when the request failed) and the error message, null on success.
 */
public abstract class SearchResult implements Parcelable {

    public int status;
    public String error;

    public SearchResult() {
    }

    protected SearchResult(Parcel in) {
        this.status = in.readInt();
        this.error = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.error);
    }
}
