/*
 * Lombok data holder that pairs a display name with an int image value.
 */
package com.calretro.cloud.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

//  我的模块 Model
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ModelHomeEntrance {
    private String name; // 名称
    private int image; // 图片
}
