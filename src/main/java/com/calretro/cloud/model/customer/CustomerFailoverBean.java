/*
 * Groups ids and a changed-object list used together as one request body.
 */
package com.calretro.cloud.model.customer;

import java.util.List;

import lombok.Data;

@Data
public class CustomerFailoverBean {

    private List<String> changeObject;
    private String officeId;
    private String businessId;
    private String personId;
    private String contactId;
    private String directorId;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    private Boolean moveOutTeam;
}
