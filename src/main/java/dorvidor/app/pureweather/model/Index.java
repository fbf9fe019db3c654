/*
 * Weather index entry read from JSON, holding a type, a value and a text body.
 */
package dorvidor.app.pureweather.model;

import com.google.gson.annotations.SerializedName;

/**
 * 天气指数
 */
public class Index {

  /**
   * 天气指数：类型
   */
  @SerializedName("t")
  public String type;

  /**
   * 天气指数：指数
   */
  @SerializedName("v")
  public String value;

  @SerializedName("b")
  public String body;
}
