/*
 * Holds one customer department record; Lombok generates accessors, an empty constructor and one
 * taking all eight fields in declared order.
 */
package com.calretro.cloud.model.customer;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NewCustomerDepartmentBean {
    private String basicId;
    private String bedNum;
    private String contactId;
    private String customerName;
    private String customerOrgId;
    private String officeLocation;
    private String officeName;
    private String officeId;
}
