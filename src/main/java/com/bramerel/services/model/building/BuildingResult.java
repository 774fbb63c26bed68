/*
 * Holds one page of building search hits plus paging counters, layered on the shared search
 * status, and flattens it to a Parcel. The counters start at zero, so a result nobody has filled
 * reads as page 0 of 0 with no buildings. writeToParcel emits the parent state first, then the
 * four counters, then the list, and the Parcel constructor reads them back in that exact order. A
 * new field must be added at the same position in both methods.
 */
package com.bramerel.services.model.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 建筑物搜索结果类
 */
public class BuildingResult extends SearchResult implements Parcelable {

    /** 当前页号 **/
    private int pageNum = 0;
    /** 总页面数 **/
    private int totalPageNum = 0;
    /** 每一页的建筑容量 **/
    private int pageCapacity = 0;
    /** 建筑总数 **/
    private int totalNum = 0;
    /** 建筑搜索返回列表 **/
    private List<IndoorBuildingInfo> indoorBuildingList;

    /**
     * Exposes the pageNum field under the name current page number, and the setter below writes
     * the same field.
     */
    public int getCurrentPageNum() {
        return pageNum;
    }

    public void setCurrentPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    /**
     * Returns pageCapacity, the per-page building count, through the current-page-capacity name.
     */
    public int getCurrentPageCapacity() {
        return pageCapacity;
    }

    public void setCurrentPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<IndoorBuildingInfo> getIndoorBuildingList() {
        return indoorBuildingList;
    }

    public void setIndoorBuildingList(List<IndoorBuildingInfo> indoorBuildingList) {
        this.indoorBuildingList = indoorBuildingList;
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
        // writeList stores each element together with its type so that readList can rebuild the
        // IndoorBuildingInfo items.
        dest.writeList(this.indoorBuildingList);
    }

    public BuildingResult() {
    }

    protected BuildingResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.totalPageNum = in.readInt();
        this.pageCapacity = in.readInt();
        this.totalNum = in.readInt();
        // A fresh list is created first because readList appends into a list the caller supplies
        // rather than returning a new one.
        this.indoorBuildingList = new ArrayList<IndoorBuildingInfo>();
        in.readList(this.indoorBuildingList, IndoorBuildingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BuildingResult> CREATOR = new Parcelable.Creator<BuildingResult>() {
        @Override
        public BuildingResult createFromParcel(Parcel source) {
            return new BuildingResult(source);
        }

        @Override
        public BuildingResult[] newArray(int size) {
            return new BuildingResult[size];
        }
    };

    @Override
    public String toString() {
        // Prints the paging counters and the list, and leaves out the inherited error and status.
        return "BuildingResult{" +
                "pageNum=" + pageNum +
                ", totalPageNum=" + totalPageNum +
                ", pageCapacity=" + pageCapacity +
                ", totalNum=" + totalNum +
                ", indoorBuildingList=" + indoorBuildingList +
                '}';
    }
}
