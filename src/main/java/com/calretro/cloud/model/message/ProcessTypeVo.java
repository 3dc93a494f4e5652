/*
 * Result with code, message and content giving a process status and two flags that control whether
 * the audit and change buttons show.
 */
package com.calretro.cloud.model.message;

import lombok.Data;

@Data
public class ProcessTypeVo {

    private int code;
    private String message;
    private ContentDTO content;

    @Data
    public static class ContentDTO {

        // 1.为盘点申请流程
        private int processStatus;
        // 审核按钮 1显示 0不显示
        private boolean canAudit;
        // 变更按钮 1显示 0不显示
        private boolean sponsor;
    }
}
