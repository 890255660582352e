/*
 * Envelope around a list. ListCallback passes data and total together to onSuccess; total is an
 * int that defaults to 0.
 */
package com.garvavio.mobile.http.bean;

import java.util.List;

public class ListResponse<T> {
    private int total;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
