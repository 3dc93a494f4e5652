/*
 * Holds a result whose content is a list of stage records, each a flat bean of audit fields, ids,
 * step details, times and flags; Lombok @Data generates accessors, equals, hashCode and toString
 * for both classes.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class ResultBusinessStageBean extends BaseResultBean {

    /**
     * Null until set, since nothing here creates a list.
     */
    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {

        private String addBy;
        private String addName;
        private long addTime;
        private String lastEditBy;
        private String lastEditName;
        private long lastEditTime;
        private boolean delFlag;
        /**
         * These six Object fields accept any value type and stay null when unset.
         */
        private Object sysCode;
        private Object clientIp;
        private Object operateBy;
        private Object operateName;
        private Object channelRequestType;
        /**
         * Primitive fields read 0 or false when unset, indistinguishable from real zeros.
         */
        private int id;
        private String orgId;
        private String businessId;
        private String stepId;
        private String stepName;
        private String lostReason;
        private String stepContent;
        private long startTime;
        private long endTime;
        private int dwellTime;
        private int status;
        private int finalStatus;
        private int stepSeq;
        private Object statusList;
        private boolean distribution;
        private boolean backend;
        private boolean weChatApplet;
        private boolean direct;
    }
}
