/*
 * Plain holder for release data: version name and codes, download URL, description, creation time
 * and a force-update flag.
 */
package com.garvavio.mobile.bean;

public class Version {

    public String versionName;
    public String downloadUrl;
    public String versionDesc;
    public int versionOld;
    public int versionCode;
    public String createTime;
    public boolean isForceUpdate;

}
