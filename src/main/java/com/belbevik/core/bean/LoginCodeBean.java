package com.belbevik.core.bean;

/**
 * The server's answer to a code request: the key to send back with the code, which may carry a
 * message after "||".
 */
public class LoginCodeBean {

    /**
     * There is no setter: null until filled from the server's answer.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
