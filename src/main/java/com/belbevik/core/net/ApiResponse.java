package com.belbevik.core.net;

/**
 * The server's answer: status 1 is success, msg the message, data the payload.
 */
public class ApiResponse<T> {

    /**
     * Any value but 1 is a failure. Gson fills these fields by reflection.
     */
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
