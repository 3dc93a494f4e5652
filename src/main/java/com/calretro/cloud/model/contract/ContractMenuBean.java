/*
 * Menu entry of id, int icon and title, with a Lombok all-args constructor.
 */
package com.calretro.cloud.model.contract;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ContractMenuBean {
    private int id;
    private int icon;
    private String title;
}
