/*
 * Gson model of the update-check reply: result wraps versionInfoVo, which holds the title, version
 * string, content, link and a force flag. Both getter levels can return null when the JSON leaves
 * that level out, so callers must check each one.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

public class UpdateBean extends BaseResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private VersionInfoVoBean versionInfoVo;

        public VersionInfoVoBean getVersionInfoVo() {
            return versionInfoVo;
        }

        public static class VersionInfoVoBean {
            private String title;
            private String version;
            /**
             * A primitive boolean, so a missing key reads as false.
             */
            private boolean forceUp;
            private String content;
            private String linkUrl;

            public String getTitle() {
                return title;
            }

            public String getVersion() {
                return version;
            }

            public boolean isForceUp() {
                return forceUp;
            }

            public String getContent() {
                return content;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
