/*
 * Holds a year, quarter and month title tree; Lombok generates accessors and all-argument
 * constructors, so each level is built with its title and child list.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class TimeBean {
    private String yearTitle;
    private List<TimeBean2> yearList;

    @AllArgsConstructor
    @Data
    public static class TimeBean2 {
        private String quarterTitle;
        private List<TimeBean3> quarterList;

        @AllArgsConstructor
        @Data
        public static class TimeBean3 {
            public String monthTitle;
        }
    }
}
