/*
 * Pairs a person name with a mobile number, both set by the constructor, with Lombok-generated
 * accessors.
 */
package com.calretro.cloud.model.customer;

import lombok.Data;

@Data
public class PersonNameOrMobileBean {

    private String personName;

    private String mobileNumber;

    /**
     * Because this constructor is declared, the class has no no-argument constructor.
     */
    public PersonNameOrMobileBean(String personName,String mobileNumber) {
        this.personName = personName;
        this.mobileNumber = mobileNumber;
    }

}
