/*
 * Lombok bean holding tille, url, user id and director flag; the all-args constructor takes them
 * in field order.
 */
package com.calretro.cloud.model.customer;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TitleOrUrlBean {
    private String tille;
    private String url;
    private String userId;
    private boolean director;

}
