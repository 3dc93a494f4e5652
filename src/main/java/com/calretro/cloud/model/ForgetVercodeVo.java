/*
 * Wraps one content object that holds an image captcha value and a token, as the payload of a
 * result that extends BaseResultBean. Its equals and hashCode ignore the inherited fields.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@Data
public class ForgetVercodeVo extends BaseResultBean {

    public void setContent(final ContentDTO content) {
        this.content = content;
    }

    /**
     * content : {"imageCaptcha":"1","token":"<token>"}
     */

    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        public void setImageCaptcha(final String imageCaptcha) {
            this.imageCaptcha = imageCaptcha;
        }

        public void setToken(final String token) {
            this.token = token;
        }

        /**
         * imageCaptcha : 1
         * token : <token>
         */

        private String imageCaptcha;
        /**
         * The token is kept as an opaque string, and nothing here checks or parses it.
         */
        private String token;
    }
}
