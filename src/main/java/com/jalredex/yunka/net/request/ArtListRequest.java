/*
 * Request body for one page of the article list, adding a type id, display classification and
 * paging state to BaseRequestData's common fields. Paging starts at page 1 with 10 items per page
 * and direction "up"; typeid and classify stay 0 until set.
 */
package com.jalredex.yunka.net.request;

import java.io.Serializable;

/**
 * 文章列表请求数据Bean
 */

public class ArtListRequest extends BaseRequestData implements Serializable {

    /**
     * 文章类型
     */
    public int typeid;

    /**
     * 分页加载方向，默认up
     */
    public String pullAction = "up";

    /**
     * 分页大小
     */
    public int pageSize = 10;

    /**
     * 分页页码
     */
    public int pageNo = 1;

    /**
     * 数据显示类型
     */
    public int classify;

    public int getClassify() {
        return classify;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPullAction() {
        return pullAction;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    /**
     * No range check: zero or negative page numbers are stored as given.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPullAction(String pullAction) {
        this.pullAction = pullAction;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
