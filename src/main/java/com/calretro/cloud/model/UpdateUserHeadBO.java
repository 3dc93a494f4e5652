/*
 * Request body carrying an image URL string; the constructor hands the base request values to
 * BaseRequestBean before setting imgUrl.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateUserHeadBO extends BaseRequestBean {
    private String imgUrl;

    public UpdateUserHeadBO(int menuCategory, int systemCategory, String channelRequestType, String imgUrl) {
        super(menuCategory, systemCategory, channelRequestType);
        this.imgUrl = imgUrl;
    }
}
