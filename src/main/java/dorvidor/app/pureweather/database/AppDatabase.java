/*
 * Room database holding the single city_weather table, with Weather values stored as text through
 * CityWeather's JSON converter, and a lazily built process-wide instance.
 */
package dorvidor.app.pureweather.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.weather.dao.CityWeatherDao;

import dorvidor.app.pureweather.database.room.entity.CityWeather;

@Database(entities = CityWeather.class, version = 1, exportSchema = false)
@TypeConverters(value = CityWeather.WeatherTypeConverter.class)
public abstract class AppDatabase extends RoomDatabase {

  public abstract CityWeatherDao getWeatherDao();

  public volatile static AppDatabase instance;

  /**
   * Double-checked locking on the volatile field builds the database once, even when several
   * threads make the first call at the same time. The application context is used so the instance
   * does not keep the caller's context alive.
   */
  public static AppDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (AppDatabase.class) {
        if (instance == null) {
          instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
              "pure_weather_android.db").build();
        }
      }
    }
    return instance;
  }
}
