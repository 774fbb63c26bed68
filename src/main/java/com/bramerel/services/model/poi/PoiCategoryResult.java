/*
 * Carries the category ids a category search found, together with the inherited status and error,
 * through a Parcel. The parent's fields go first and come back first: writeToParcel calls super
 * before writing the list, and the Parcel constructor calls super(in) before reading it.
 */
package com.bramerel.services.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

import java.util.List;

/**
 * Result of a POI category search: the PoiCategory ids found.
 */
public class PoiCategoryResult extends SearchResult implements Parcelable {

    private List<String> categories;

    public List<String> getCategories() {
        return categories;
    }

    /**
     * Stores the list as given, with no copy. A null list is written as absent and is read back as
     * null.
     */
    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.categories);
    }

    /**
     * Leaves status at 0, and error and categories null, until they are set.
     */
    public PoiCategoryResult() {
    }

    protected PoiCategoryResult(Parcel in) {
        super(in);
        this.categories = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PoiCategoryResult> CREATOR = new Parcelable.Creator<PoiCategoryResult>() {
        @Override
        public PoiCategoryResult createFromParcel(Parcel source) {
            return new PoiCategoryResult(source);
        }

        @Override
        public PoiCategoryResult[] newArray(int size) {
            return new PoiCategoryResult[size];
        }
    };

    @Override
    public String toString() {
        return "PoiCategoryResult{" +
                "categories=" + categories +
                ", error=" + error +
                ", status=" + status +
                '}';
    }
}
