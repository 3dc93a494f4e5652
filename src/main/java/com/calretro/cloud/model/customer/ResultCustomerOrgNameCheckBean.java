/*
 * Response bean for checking a customer organization name against the customer system, adding to
 * the base result a content object with the existence flag, the customer's ids and names, and the
 * protecting user's details.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

@Data
public class ResultCustomerOrgNameCheckBean  extends BaseResultBean {
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        /**
         * 客户系统中：True-客户名称存在；FALSE-客户名称不存在
         */
        private boolean exists;
        /**
         * 客户系统中该客户 id
         */
        private String contactId;
        /**
         * 保护客户ID
         */
        private String partnerOrgId;
        /**
         * 保护的客户名
         */
        private String partnerOrgName;
        /**
         * 经标准化处理的标准客户名称
         */
        private String standardPartnerOrgName;
        /**
         * 保护时间
         */
        private String partnerAddTime;
        /**
         * 保护人id
         */
        private String directorUserId;
        /**
         * 保护人名称
         */
        private String directorUserRealName;
        /**
         * 保护人手机号
         */
        private String directorMobile;

    }
}
