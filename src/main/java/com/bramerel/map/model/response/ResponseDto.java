package com.bramerel.map.model.response;

/**
 * The map server's answer when it reports a failure: its status code and message.
 */
public class ResponseDto {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
