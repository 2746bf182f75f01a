/*
 * Request body for the article detail call, adding an article id, type id, display classification,
 * a ctxData string and a promotion request id to BaseRequestData's common fields; the fields
 * mirror the arguments of AndroidJsUtils.toWebDetailActivity. The two Integer fields stay null
 * until set, unlike the int fields of ArtListRequest, which default to 0.
 */
package com.jalredex.yunka.net.request;

import java.io.Serializable;

/**
 * 文章详情请求参数Bean
 */

public class ArtDetailRequest extends BaseRequestData implements Serializable {

    /**
     * 文章ID
     */
    public String artId;

    /**
     * 文章所属的Type类型id
     */
    public Integer artTypeId;

    /**
     * 文章显示类型
     */
    public Integer artClassify;

    public String ctxData;

    /**
     * 推广行为请求ID
     */
    public String requestId;

    public Integer getArtClassify() {
        return artClassify;
    }

    public String getArtId() {
        return artId;
    }

    public Integer getArtTypeId() {
        return artTypeId;
    }

    public String getCtxData() {
        return ctxData;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setArtClassify(Integer artClassify) {
        this.artClassify = artClassify;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setArtTypeId(Integer artTypeId) {
        this.artTypeId = artTypeId;
    }

    public void setCtxData(String ctxData) {
        this.ctxData = ctxData;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
