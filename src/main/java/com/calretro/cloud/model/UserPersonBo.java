/*
 * Adds no fields; its one constructor only forwards the three base request values.
 */
package com.calretro.cloud.model;

public class UserPersonBo extends BaseRequestBean{
   public UserPersonBo  (int menuCategory, int systemCategory, String channelRequestType) {
        super(menuCategory, systemCategory, channelRequestType);
    }
}
