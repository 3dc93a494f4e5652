/*
 * Result whose content holds business, upcoming and system message counts plus a cache flag;
 * Lombok generates the accessors.
 */
package com.calretro.cloud.model.message;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

@Data
public class MessageCountBean extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private int businessMessageCount;
        private int messageUpcomingCount;
        private int systemMessageCount;
        private boolean cache;
    }
}
