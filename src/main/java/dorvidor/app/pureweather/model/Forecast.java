package dorvidor.app.pureweather.model;

import com.google.gson.annotations.SerializedName;

/**
 * 天气预报
 */
public class Forecast {

  /**
   * 天气预报：日期
   */
  @SerializedName("d")
  public String date;

  /**
   * 天气预报：天气
   */
  @SerializedName("w")
  public String weather;

  /**
   * 天气预报：天气代码
   */
  @SerializedName("c")
  public String weatherCode;

  /**
   * 天气预报：风力
   */
  @SerializedName("wi")
  public String wind;

  /**
   * 天气预报：风级
   */
  @SerializedName("f")
  public String windForce;

  /**
   * 天气预报：当天最高温度
   */
  @SerializedName("a")
  public int tempMax;

  /**
   * 天气预报：当天最低温度
   */
  @SerializedName("i")
  public int tempMin;
}
