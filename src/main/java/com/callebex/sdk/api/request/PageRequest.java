/*
 * Carries page and size values for paging; both are plain ints that are sent as 0 until set, and
 * the class does no range checking.
 */
package com.callebex.sdk.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageRequest {

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("size")
    private int size;


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
