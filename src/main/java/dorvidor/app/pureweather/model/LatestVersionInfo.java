/*
 * Latest-release data read from JSON: version name and code, update time, changelog and download
 * link. changelog has no SerializedName, so its JSON key is the field name itself.
 */
package dorvidor.app.pureweather.model;

import com.google.gson.annotations.SerializedName;

public class LatestVersionInfo {

  @SerializedName("version_name")
  public String versionName;

  @SerializedName("version_code")
  public int versionCode;

  @SerializedName("update_time")
  public String updateTime;

  public String changelog;

  @SerializedName("download_url")
  public String downloadUrl;

  @Override
  public String toString() {
    // versionCode is printed inside quotes like the text fields even though it is an int; null
    // fields print as the word null.
    StringBuilder builder = new StringBuilder("LatestVersionInfo{");
    builder.append("versionName='" + this.versionName + "', ");
    builder.append("versionCode='" + this.versionCode + "', ");
    builder.append("updateTime='" + this.updateTime + "', ");
    builder.append("changelog='" + this.changelog + "', ");
    builder.append("downloadUrl='" + this.downloadUrl + "'");
    builder.append('}');
    return builder.toString();
  }
}
