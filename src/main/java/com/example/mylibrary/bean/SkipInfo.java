/*
 * Holds a response made of a success flag and a nested configuration of string values, each read
 * and written through a plain getter and setter.
 */
package com.example.mylibrary.bean;

public class SkipInfo {

    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean success;
    /**
     * Stays null until setAppConfig is called, so callers of getAppConfig must allow for a missing
     * configuration.
     */
    private AppConfigBean AppConfig;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AppConfigBean getAppConfig() {
        return AppConfig;
    }

    public void setAppConfig(AppConfigBean AppConfig) {
        this.AppConfig = AppConfig;
    }

    /**
     * Static nested, so it can be created without a SkipInfo. All eight values are kept as
     * strings, including AcceptCount, and no parsing or checking happens here.
     */
    public static class AppConfigBean {

        private String AppId;
        private String Url;
        private String Del;
        private String ShowWeb;
        private String Remark;
        private String PushKey;
        private String AcceptCount;
        /**
         * operator is the only field that starts lower-case, but its accessors still follow the
         * getOperator and setOperator pattern.
         */
        private String operator;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getDel() {
            return Del;
        }

        public void setDel(String Del) {
            this.Del = Del;
        }

        public String getShowWeb() {
            return ShowWeb;
        }

        public void setShowWeb(String ShowWeb) {
            this.ShowWeb = ShowWeb;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getPushKey() {
            return PushKey;
        }

        public void setPushKey(String PushKey) {
            this.PushKey = PushKey;
        }

        public String getAcceptCount() {
            return AcceptCount;
        }

        public void setAcceptCount(String AcceptCount) {
            this.AcceptCount = AcceptCount;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }
}
