/*
 * Carries a board list request made of a free-text keyword filter and a month label.
 */
package com.calretro.cloud.model.board;

import lombok.Data;

@Data
public class RequestBoardListBO {
    /**
     * keywords : 销售
     * statisticMonth : 2021年12月度
     */

    private String statisticMonth;
    private String keywords;
}
