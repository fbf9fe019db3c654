/*
 * Current-conditions snapshot read from JSON with short keys: temperature, wind, humidity,
 * visibility, air-quality readings and a traffic-limit note.
 */
package dorvidor.app.pureweather.model;

import com.google.gson.annotations.SerializedName;

/**
 * 实时天气
 */
public class Realtime {

  /**
   * 实时天气：刷新时间
   */
  @SerializedName("t")
  public String time;

  /**
   * 实时天气：天气
   */
  @SerializedName("w")
  public String weather;

  /**
   * 实时天气：天气代码
   */
  @SerializedName("c")
  public String weatherCode;

  /**
   * 实时天气：风向
   */
  @SerializedName("d")
  public String wd;

  /**
   * 实时天气：风级
   */
  @SerializedName("f")
  public String wf;

  /**
   * 实时天气：当前温度
   */
  @SerializedName("tp")
  public int temp;

  /**
   * 实时天气：湿度
   */
  @SerializedName("h")
  public String hum;

  /**
   * 实时天气：能见度
   */
  @SerializedName("v")
  public String visibility;

  @SerializedName("s")
  public String ws;

  /**
   * If the key is missing from the JSON, numeric fields keep their default of 0, so a reading of 0
   * cannot be told apart from a missing one.
   */
  @SerializedName("p")
  public int pm25;

  @SerializedName("a")
  public int aqi;

  /**
   * 限号
   */
  @SerializedName("ln")
  public String limitNumber;
}
