/*
 * Declares the reads, writes and updates on the city_weather table. Each returns an RxJava type so
 * the work runs on subscription, except findByCityId, which is a plain blocking lookup.
 */
package app.weather.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.Weather;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface CityWeatherDao {

    /**
     * REPLACE means a conflicting row is overwritten in full by the given entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(CityWeather cityWeather);


    @Delete
    Completable delete(CityWeather cityWeather);


    @Query("SELECT * FROM city_weather where selected = 1")
    Observable<List<CityWeather>> observeSelected();

    @Query("SELECT * FROM city_weather where selected = 1")
    Single<CityWeather> getSelected();


    /**
     * Leaves no row with selected = 1 once it completes.
     */
    @Query("UPDATE city_weather SET selected = 0 WHERE selected = 1")
    Completable clearSelected();

    @Query("SELECT * FROM city_weather ORDER BY create_time")
    Single<List<CityWeather>> getAllOrderedByCreateTime();


    /**
     * Returns null when no row matches, whereas findByCityIdSingle signals an error instead.
     */
    @Query("SELECT * FROM city_weather where city_id = :id")
    CityWeather findByCityId(String id);

    @Query("UPDATE city_weather SET weather = :weather WHERE city_id = :cityId")
    Completable updateWeather(String cityId, Weather weather);


    @Query("SELECT * FROM city_weather where city_id = :id")
    Single<CityWeather> findByCityIdSingle(String id);

}
