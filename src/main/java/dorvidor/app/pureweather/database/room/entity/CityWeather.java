/*
 * Room row for one city entry, keyed by city id plus the locate flag. It holds name, region and
 * coordinate fields and the last Weather object, which the nested converter stores as JSON text.
 * Equality and hashing use only the two key fields, so rows with the same key but different
 * weather compare equal.
 */
package dorvidor.app.pureweather.database.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverter;

import com.toolkit.android.core.util.common.JsonUtils;

import dorvidor.app.pureweather.model.Weather;

import java.util.Objects;

/**
 * 数据表实体。
 */
@Entity(tableName = "city_weather", primaryKeys = {"city_id", "locate"})
public class CityWeather {

  @NonNull
  @ColumnInfo(name = "city_id")
  public String cityId;

  @NonNull
  @ColumnInfo(name = "locate")
  public boolean locate;

  @ColumnInfo(name = "create_time")
  public long createTime;

  @ColumnInfo(name = "name")
  public String name;

  /**
   * 城市名拼写。
   */
  @ColumnInfo(name = "pinyin")
  public String pinyin;

  /**
   * 城市名。
   */
  @ColumnInfo(name = "city")
  public String city;

  /**
   * 省信息。
   */
  @ColumnInfo(name = "province")
  public String province;

  /**
   * 城市坐标点信息：纬度。
   */
  @ColumnInfo(name = "lat")
  public double lat;

  /**
   * 城市坐标点信息：经度。
   */
  @ColumnInfo(name = "lng")
  public double lng;

  /**
   * 城市天气信息。
   */
  @ColumnInfo(name = "weather")
  public Weather weather;

  /**
   * 城市别名。
   */
  @ColumnInfo(name = "alias")
  public String alias;

  @ColumnInfo(name = "selected")
  public boolean selected;

  // Sets only the key fields; every other field keeps its default of null, 0 or false until
  // assigned.
  public CityWeather(@NonNull String cityId, boolean locate) {
    this.cityId = cityId;
    this.locate = locate;
  }

  @Override
  public boolean equals(Object o) {
    boolean result;
    if (this == o) {
      result = true;
    } else if (o != null && CityWeather.class == o.getClass()) {
      CityWeather other = (CityWeather) o;
      // Compares the same two fields that hashCode hashes, which keeps the two consistent in sets
      // and maps.
      result = this.locate == other.locate && this.cityId.equals(other.cityId);
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public int hashCode() {
    return Objects.hash(cityId, locate);
  }

  public static class WeatherTypeConverter {

    @TypeConverter
    public Weather stringToWeather(String str) {
      Weather result;
      if (str == null) {
        result = null;
      } else {
        result = JsonUtils.fromJson(str, Weather.class);
      }
      return result;
    }

    @TypeConverter
    public String weatherToString(Weather weather) {
      String result;
      if (weather == null) {
        result = null;
      } else {
        result = JsonUtils.toJson(weather);
      }
      return result;
    }
  }
}
