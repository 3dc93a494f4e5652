/*
 * Holds two integer display counts, both zero unless set.
 */
package com.calretro.cloud.model;

import lombok.Data;

@Data
public class HomeListBo {

    private int showMessageCount;
    private int showSellOrderCount;
}
