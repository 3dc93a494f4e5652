/*
 * Carries an applicant's contact details, notice and user identifiers, a resubmission flag and a
 * list of attached files; Lombok @Data generates accessors, equals, hashCode and toString for both
 * classes.
 */
package com.calretro.cloud.model.bid;

import java.util.List;

import lombok.Data;

@Data
public class SaveNoticeBo {

    private String applyId;
    private String contacts;
    private String noticeId;  //招标公告id
    private String phone;
    private String remark;  //招标别名
    private String supplierName;
    private String userId;
    private boolean resubmission;  //是否为重新提交
    /**
     * Null until set; each entry holds one file's name, size and two URLs, all as strings.
     */
    private List<FileListDTO> fileList;

    @Data
    public static class FileListDTO {
        private String fileName;
        private String fileUrl;
        private String fileSize;
        private String realUrl;

    }
}
