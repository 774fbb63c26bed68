/*
 * Carries one page of POI search results with paging counters, added to the status and error kept
 * by SearchResult. writeToParcel writes the parent's fields, then the four counters, then the
 * list, and the Parcel constructor reads them back in exactly that sequence. Reordering either
 * side without the other would shift every later value. A result built with the no-argument
 * constructor starts with all four counters at zero and a null list.
 */
package com.bramerel.services.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult implements Parcelable {

    private int pageNum = 0;           // PageNum
    private int totalPageNum = 0;      // 总页数
    private int pageCapacity = 0;      // 每页容量
    private int totalNum = 0 ;         // 记录数
    private List<PoiInfo> poiList;  // POI列表

    /**
     * The public accessors use "current" names while the field is pageNum, so toString and the
     * parcel code show the field name instead.
     */
    public int getCurrentPageNum() {
        return pageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.pageNum = currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public int getCurrentPageCapacity() {
        return pageCapacity;
    }

    public void setCurrentPageCapacity(int currentPageCapacity) {
        this.pageCapacity = currentPageCapacity;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<PoiInfo> getAllPoi() {
        return poiList;
    }

    /**
     * Replaces the whole list reference and keeps the caller's list rather than a copy, so later
     * changes to that list show through getAllPoi.
     */
    public void setPoiInfo(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.totalPageNum);
        dest.writeInt(this.pageCapacity);
        dest.writeInt(this.totalNum);
        dest.writeTypedList(this.poiList);
    }

    public PoiResult() {
    }

    /**
     * The four readInt calls must match the four writeInt calls in writeToParcel one for one; for
     * example, reading totalNum before pageCapacity would swap their values.
     */
    protected PoiResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.totalPageNum = in.readInt();
        this.pageCapacity = in.readInt();
        this.totalNum = in.readInt();
        this.poiList = in.createTypedArrayList(PoiInfo.CREATOR);
    }

    public static final Parcelable.Creator<PoiResult> CREATOR = new Parcelable.Creator<PoiResult>() {
        @Override
        public PoiResult createFromParcel(Parcel source) {
            return new PoiResult(source);
        }

        @Override
        public PoiResult[] newArray(int size) {
            return new PoiResult[size];
        }
    };

    @Override
    public String toString() {
        return "PoiResult{" +
                "pageNum=" + pageNum +
                ", totalPageNum=" + totalPageNum +
                ", pageCapacity=" + pageCapacity +
                ", totalNum=" + totalNum +
                ", poiList=" + poiList +
                ", error=" + error +
                ", status=" + status +
                '}';
    }
}
