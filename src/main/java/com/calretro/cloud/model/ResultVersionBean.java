/*
 * Version-check reply declaring its own code and message, plus content describing one version, its
 * download link and update flags.
 */
package com.calretro.cloud.model;

import lombok.Data;

@Data
public class ResultVersionBean {

    private int code;
    private String message;
    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private String orgId;
        private String version;
        private String downloadUrl;
        private String remark;
        private boolean forceUpdate;
        private boolean current;
        private long createTime;
        private int type;
    }
}
