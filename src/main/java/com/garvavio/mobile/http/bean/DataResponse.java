/*
 * Envelope around one object. ObjectCallback passes getData to onSuccess, while message has only a
 * setter.
 */
package com.garvavio.mobile.http.bean;

public class DataResponse<T> {
    private String message;
    private T data;

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
