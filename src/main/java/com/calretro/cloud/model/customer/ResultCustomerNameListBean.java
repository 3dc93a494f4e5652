/*
 * Response bean for a customer name search: base result fields plus a nested content payload.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class ResultCustomerNameListBean extends BaseResultBean {
    private ContentDTO content;

    /**
     * Fields here are public, so callers can read them directly as well as through the Lombok
     * accessors.
     */
    @Data
    public static class ContentDTO {
        /**
         * 搜索结果
         */
        public List<String> searchResult;
        /**
         * 是否完成客户查询
         */
        public boolean actualSearchedTyc;
    }
}
