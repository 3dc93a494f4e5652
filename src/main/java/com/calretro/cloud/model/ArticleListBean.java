/*
 * Pairs an integer article id with its article text, and Lombok generates the accessors and the
 * all-arguments constructor.
 */
package com.calretro.cloud.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class ArticleListBean {
    private int articleId;
    private String article;
}
