/*
 * Update-check request adding one long position value, 0 until set, to the common fields.
 */
package com.jalredex.yunka.net.request;

/**
 * 检查更新
 */

public class CheckVersionRequest extends BaseRequestData {


    public long position;

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
