/*
 * A plain data holder. The no-argument constructor lets Gson rebuild an instance from stored JSON,
 * and the other constructor fills all three fields.
 */
package com.velrimex.app.widget.model;

/** A launchable app: its label, package name and launcher activity class name. */
public class AppInfo {

    public String name;
    public String packageName;
    public String activityName;

    public AppInfo() {
    }

    public AppInfo(String name, String packageName, String activityName) {
        this.name = name;
        this.packageName = packageName;
        this.activityName = activityName;
    }
}
