/*
 * Holds lookup and paging parameters for a department query; Integer paging fields stay null when
 * unset.
 */
package com.calretro.cloud.model.customer;

import lombok.Data;

@Data
public class RequestDepartmentBean {

    private String  contactId;
    private String  equipmentId;
    private String  officeName;
    private String  officeId;
    private Integer current;
    private Integer pageSize;
    private String  keywords;
    private String  respType;
}
