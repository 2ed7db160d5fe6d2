// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.exceptions;

public class BeldeTroException extends Exception {
    private final String code;
    private final String details;

    public BeldeTroException(String code, String details) {
        super(code + " : " + details);
        this.code = code;
        this.details = details;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }
}
