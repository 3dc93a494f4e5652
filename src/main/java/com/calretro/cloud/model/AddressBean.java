package com.calretro.cloud.model;

import lombok.Data;

/**
 * The map service's reverse geocoding reply; only the formatted address is read.
 */
@Data
public class AddressBean {

    private RegeocodeBean regeocode;

    @Data
    public static class RegeocodeBean {
        /**
         * formatted_address : 北京市东城区东华门街道天安门
         */
        private String formatted_address;
    }
}
