/*
 * Request body adding a single upUsercode string to BaseRequestData's common fields.
 */
package com.jalredex.yunka.net.request;

public class BindTeacherRequest extends BaseRequestData {

    public String upUsercode;

    public String getUpUsercode() {
        return upUsercode;
    }

    public void setUpUsercode(String upUsercode) {
        this.upUsercode = upUsercode;
    }
}
