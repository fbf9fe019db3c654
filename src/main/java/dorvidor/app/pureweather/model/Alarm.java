/*
 * Weather disaster warning parsed from JSON, with short keys mapped through SerializedName.
 * Equality and hashing cover the eight text fields from province to body but not alarmId, so two
 * warnings with the same content and different ids count as one in sets or maps.
 */
package dorvidor.app.pureweather.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 气象灾害预警
 */
public class Alarm {

  /**
   * 气象灾害预警：预警省
   */
  @SerializedName("p")
  public String province;

  /**
   * 气象灾害预警：预警市
   */
  @SerializedName("c")
  public String city;

  /**
   * 气象灾害预警：预警地区
   */
  @SerializedName("a")
  public String area;

  /**
   * 气象灾害预警：预警类型
   */
  @SerializedName("ty")
  public String type;

  /**
   * 气象灾害预警：预警级别
   */
  @SerializedName("l")
  public String level;

  /**
   * 气象灾害预警：预警发布时间
   */
  @SerializedName("pt")
  public String publicTime;

  /**
   * 气象灾害预警：预警标题
   */
  @SerializedName("t")
  public String title;

  /**
   * 气象灾害预警：预警内容
   */
  @SerializedName("b")
  public String body;

  @SerializedName("id")
  public String alarmId;

  @Override
  public boolean equals(Object o) {
    boolean result;
    if (this == o) {
      result = true;
    } else if (o != null && Alarm.class == o.getClass()) {
      Alarm other = (Alarm) o;
      // Objects.equals lets any field be null on either side; two nulls match.
      result = Objects.equals(province, other.province) && Objects.equals(city, other.city) && Objects.equals(area, other.area) && Objects.equals(type, other.type) && Objects.equals(level, other.level) && Objects.equals(publicTime, other.publicTime) && Objects.equals(title, other.title) && Objects.equals(body, other.body);
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public int hashCode() {
    return Objects.hash(province, city, area, type, level, publicTime, title, body);
  }
}
