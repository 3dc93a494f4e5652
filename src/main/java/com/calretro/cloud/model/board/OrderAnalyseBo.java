/*
 * Bundles an order type code, statistic month and sort type code; unset ints stay 0.
 */
package com.calretro.cloud.model.board;

import lombok.Data;

@Data
public class OrderAnalyseBo {
    private int orderType;

    private String statisticMonth;

    private int sortType;
}
