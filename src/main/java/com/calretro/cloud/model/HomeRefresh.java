/*
 * Value pair built in one call as new HomeRefresh(pos, scanValue).
 */
package com.calretro.cloud.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomeRefresh {
    int pos;//目标位置
    String scanValue;//扫码值
}
