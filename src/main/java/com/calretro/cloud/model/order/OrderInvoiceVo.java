/*
 * Result bean holding a list of invoice entries, each a plain data holder whose accessors, equals,
 * hashCode and toString come from Lombok.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality compares only the content list and leaves out fields inherited from the base result
 * bean.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class OrderInvoiceVo extends BaseResultBean {
    private List<ContentDTO> content;

    @EqualsAndHashCode
    @ToString
    @Data
    public static class ContentDTO {
        private String addBy;
        private String addName;
        private long addTime;
        private String lastEditBy;
        private String lastEditName;
        private long lastEditTime;
        private boolean delFlag;
        private Object id;
        private String orgId;
        private String orgName;
        private String invoiceCode;
        private String area;
        private String address;
        private String phone;
        private String bank;
        private String account;
        /**
         * Lombok names this flag's accessors isDefault() and setDefault(), dropping the field's
         * own prefix.
         */
        private boolean isDefault;
        private int type;
        private Object areaId;
        private String invoiceId;

    }
}
