/*
 * Full weather payload for a city: identity fields, a realtime snapshot, hourly, daily, alarm and
 * index lists, and sun times. It is read from JSON and stored whole in the city_weather table.
 * Equality and hashing rest only on updateTimeStamp, so two payloads with the same timestamp
 * compare equal whatever their content.
 */
package dorvidor.app.pureweather.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 天气及关联信息。
 */
public class Weather {

  /**
   * No SerializedName, so id and updateTimeStamp use their field names as JSON keys.
   */
  public String id;

  /**
   * 天气信息：城市
   */
  @SerializedName("c")
  public String city;

  /**
   * 天气信息：名称
   */
  @SerializedName("n")
  public String name;

  /**
   * 天气信息：省
   */
  @SerializedName("p")
  public String province;

  @SerializedName("r")
  public Realtime realtime;

  @SerializedName("h")
  public List<Hour> hours;

  @SerializedName("f")
  public List<Forecast> forecasts;

  @SerializedName("a")
  public List<Alarm> alarms;

  @SerializedName("i")
  public List<Index> indexs;

  @SerializedName("ss")
  public String sunset;

  @SerializedName("sr")
  public String sunrise;

  public long updateTimeStamp;

  @Override
  public boolean equals(Object o) {
    boolean result;
    if (this == o) {
      result = true;
    } else if (o != null && Weather.class == o.getClass()) {
      Weather other = (Weather) o;
      result = this.updateTimeStamp == other.updateTimeStamp;
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public int hashCode() {
    return Objects.hash(updateTimeStamp);
  }
}
