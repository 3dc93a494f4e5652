/*
 * Holds one page of workflow task rows: a paging header (current, pageSize, total) and a list of
 * rows, each with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.calretro.cloud.model.workflow;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode here compare only the content field, not fields inherited
 * from BaseResultBean.
 */
@Data
public class WorkflowPageVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @Data
        public static class DataDTO {
            private String orderNo;
            private String processId;
            private String bizId;
            private int processType;
            private int systemCategory;
            private String sponsorName;
            /**
             * This is a primitive long, so it reads 0 when unset, unlike the nullable Long
             * sponsorTime.
             */
            private long taskTime;

            /**
             * 已审批任务审批日期
             */
            private Object auditTime;

            /**
             * 0:未审核；1:已审核
             */
            private Integer taskStatus;

            /**
             * 业务审核状态
             * 0待审核，1审核通过，2审核不通过
             */
            private Integer processStatus;

            /**
             * 审批发起时间
             */
            private Long sponsorTime;

            /**
             * 供应商
             */
            private String orgName;
            /**
             * BigDecimal keeps the amount as an exact decimal, avoiding floating-point rounding.
             */
            private BigDecimal amount;
            private String warehouseOutName;
            private String warehouseInName;

            /**
             * 移货数量
             */
            private Integer transferQty;
            private Integer sellType;
            /**
             * For a primitive boolean, Lombok names the getter isUrgent(), not getUrgent().
             */
            private boolean urgent;
        }
    }
}
