/*
 * Models a nested result payload as Lombok data beans with no logic of their own: the top-level
 * bean holds one content object, which groups a workflow count, three message counts, one pinned
 * message, and lists of messages, organisations and orders, each order carrying its own item list.
 * Each nested class is static, so it can be built without an enclosing instance.
 */
package com.calretro.cloud.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode compare only the fields declared here, not those inherited
 * from BaseResultBean, because Lombok's default leaves the superclass out.
 */
@Data
public class HomeListVo extends BaseResultBean {

    /**
     * Stays null until set, so callers must null-check before reaching the nested lists.
     */
    private ContentDTO content;


    @Data
    public static class ContentDTO {
        private WorkflowDTO workflow;
        private UserMessageCountVODTO userMessageCountVO;
        private SystemTopMessageShowVODTO systemTopMessageShowVO;
        private List<UserMessageVOSDTO> userMessageVOS;
        private List<OrgInfosDTO> orgInfos;
        private List<SellOrderInfosDTO> sellOrderInfos;

        @Data
        public static class WorkflowDTO {
            private int audittingCount;
        }

        @Data
        public static class UserMessageCountVODTO {
            private int businessMessageCount;
            private int messageUpcomingCount;
            private int systemMessageCount;
            /**
             * As a primitive boolean, Lombok names its getter isCache rather than getCache.
             */
            private boolean cache;
        }

        @Data
        public static class SystemTopMessageShowVODTO {
            private String msgId;
            private String title;
            private String content;
            private String endTime;
        }

        @Data
        public static class UserMessageVOSDTO {
            private int id;
            private String msgId;
            private int msgType;
            private String title;
            private String content;
            private boolean read;
            private int jumpType;
            private String jumpParam;
            private long addTime;
        }

        @Data
        public static class OrgInfosDTO {
            private String orgId;
            private String orgName;
        }

        @Data
        public static class SellOrderInfosDTO {
            private int id;
            private String orderId;
            private String orderNo;
            private String customerOrgId;
            private String customerOrgName;
            private int customerOrgType;
            /**
             * Declared as Object, so the getter returns whatever was stored and callers must cast.
             */
            private Object salemanName;
            private int sellType;
            private boolean urgent;
            private long createdAt;
            private int status;
            private Object processStatus;
            private boolean whReject;
            /**
             * BigDecimal keeps the amount exact, but generated equals is scale-sensitive: 2.0 and
             * 2.00 compare unequal.
             */
            private BigDecimal sellAmount;
            private int sellQtyDecimal;
            /**
             * An unset primitive int reads as 0, which cannot be told apart from a real zero
             * quantity.
             */
            private int sellQty;
            private Object stockoutQty;
            private Object unOutQty;
            private Object warehouseName;
            private int sellCategory;
            private List<ItemInfosDTO> itemInfos;

            @Data
            public static class ItemInfosDTO {
                private int id;
                private String itemId;
                private String orderId;
                private String productName;
            }
        }
    }
}
