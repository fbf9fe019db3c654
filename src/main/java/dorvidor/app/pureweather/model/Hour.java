package dorvidor.app.pureweather.model;

import com.google.gson.annotations.SerializedName;

/**
 * 逐小时天气预报
 */
public class Hour {

  /**
   * 逐小时天气预报：时间
   */
  @SerializedName("t")
  public String time;

  /**
   * 逐小时天气预报：天气
   */
  @SerializedName("w")
  public String weather;

  /**
   * 逐小时天气预报：天气代码
   */
  @SerializedName("c")
  public String weatherCode;

  /**
   * 逐小时天气预报：风向
   */
  @SerializedName("d")
  public String wd;

  /**
   * 逐小时天气预报：风级
   */
  @SerializedName("f")
  public String wf;

  /**
   * 逐小时天气预报：温度
   */
  @SerializedName("tp")
  public int temp;
}
