/*
 * Pairs a title with a selection flag; the generated all-arguments constructor takes them in field
 * order, as new GradeFlagVo(title, ischoose).
 */
package com.calretro.cloud.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class GradeFlagVo {

    public void setIschoose(final boolean ischoose) {
        this.ischoose = ischoose;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    private String title;
    private boolean ischoose;
}
