/*
 * Maps the city_weather table to and from CityWeather entities using Room's prepared statements.
 * Writes bind twelve columns per entity, and reads rebuild entities from cursor rows. The
 * constructor builds the insert and delete adapters and two shared update statements once, and
 * every method reuses them against the single database in __db. Writes and the Rx reads are
 * wrapped in callables, so no SQL runs until the returned Completable, Single or Observable is
 * subscribed; findByCityId alone queries at once on the calling thread. Booleans are stored as 1
 * or 0, and the weather object passes through the shared converter in both directions.
 */
package app.weather.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.Weather;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CityWeatherDaoImpl implements CityWeatherDao {
  /**
   * One converter instance serves both directions: weatherToString when binding the weather column
   * on insert and in updateWeather, and stringToWeather when reading every row.
   */
  public final CityWeather.WeatherTypeConverter __converter = new CityWeather.WeatherTypeConverter();

  /**
   * Database that every adapter, statement and query below runs against, and that opens and closes
   * the transactions in the write methods.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor; its statement text and bind logic are reused by each insert
   * call.
   */
  public final EntityInsertionAdapter<CityWeather> __insertionAdapterOfCityWeather;

  /**
   * Matches rows on city_id and locate together, as its query in the constructor shows.
   */
  public final EntityDeletionOrUpdateAdapter<CityWeather> __deletionAdapterOfCityWeather;

  /**
   * Shared statements are handed out by acquire and must be returned by release, so the same SQL
   * is reused across calls instead of prepared each time.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearSelected;

  /**
   * Takes two arguments, weather first and city_id second, bound in that order by updateWeather.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateWeather;

  /**
   * Creates each adapter and shared statement once against the same database. Only their SQL text
   * and binding rules are defined here; the methods below reuse them on every call.
   */
  public CityWeatherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityWeather = new EntityInsertionAdapter<CityWeather>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order, so bind must use index 1 for city_id
        // through 12 for selected, with weather at 10. OR REPLACE swaps any row that conflicts on
        // a unique key for this one in full, so every entity field, selected included, overwrites
        // the stored value.
        return "INSERT OR REPLACE INTO `city_weather`(`city_id`,`locate`,`create_time`,`name`,`pinyin`,`city`,`province`,`lat`,`lng`,`weather`,`alias`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityWeather value) {
        // Each nullable string field is bound as SQL NULL when null and as text otherwise.
        if (value.cityId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.cityId);
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp = value.locate ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.createTime);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.pinyin == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.pinyin);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        if (value.province == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.province);
        }
        // Primitive fields such as createTime, lat and lng cannot be null, so they bind directly
        // without a check.
        stmt.bindDouble(8, value.lat);
        stmt.bindDouble(9, value.lng);
        final String _tmp_1;
        // The converter may return null, which is then stored as NULL in the weather column.
        _tmp_1 = __converter.weatherToString(value.weather);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.alias == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.alias);
        }
        final int _tmp_2;
        _tmp_2 = value.selected ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
      }
    };
    this.__deletionAdapterOfCityWeather = new EntityDeletionOrUpdateAdapter<CityWeather>(__db) {
      @Override
      public String createQuery() {
        // Both placeholders must match, so an entity with the right city_id but a different locate
        // flag deletes nothing.
        return "DELETE FROM `city_weather` WHERE `city_id` = ? AND `locate` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityWeather value) {
        if (value.cityId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.cityId);
        }
        final int _tmp;
        _tmp = value.locate ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Takes no arguments and clears the flag on every currently selected row in one statement.
    this.__preparedStmtOfClearSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE city_weather SET selected = 0 WHERE selected = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWeather = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE city_weather SET weather = ? WHERE city_id = ?";
        return _query;
      }
    };
    // Created but never kept or used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM city_weather";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final CityWeather cityWeather) {
    // Deferred: the insert runs only on subscription, on whatever scheduler the caller subscribes
    // on, and each new subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCityWeather.insert(cityWeather);
          // Marking success is what makes endTransaction commit. If insert throws, this line is
          // skipped and the transaction rolls back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both the success and the exception path, so no transaction is left open.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final CityWeather cityWeather) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds city_id and locate from the entity and runs the delete. A delete that
          // matches no row is not an error and the Completable still completes.
          __deletionAdapterOfCityWeather.handle(cityWeather);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<CityWeather>> observeSelected() {
    final String _sql = "SELECT * FROM city_weather where selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable whenever the city_weather table is reported changed. Subscribers
    // therefore get a fresh list after any write to that table, even one that touches no selected
    // row. The false argument means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"city_weather"}, new Callable<List<CityWeather>>() {
      @Override
      public List<CityWeather> call() throws Exception {
        // The statement was acquired once in the enclosing method and is reused by every re-query.
        // It is released only in finalize below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query, before the row loop. A missing
          // column fails here rather than producing misread fields.
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "locate");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Presized to the row count. With no selected rows the list is empty rather than an
          // error.
          final List<CityWeather> _result = new ArrayList<CityWeather>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityWeather _item;
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            final boolean _tmpLocate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocate);
            // Any nonzero integer reads as true: a stored 2 becomes true and only 0 becomes false.
            _tmpLocate = _tmp != 0;
            // city_id and locate go through the constructor, and the remaining columns are
            // assigned to public fields afterwards.
            _item = new CityWeather(_tmpCityId,_tmpLocate);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
            _item.city = _cursor.getString(_cursorIndexOfCity);
            _item.province = _cursor.getString(_cursorIndexOfProvince);
            _item.lat = _cursor.getDouble(_cursorIndexOfLat);
            _item.lng = _cursor.getDouble(_cursorIndexOfLng);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWeather);
            // Inverse of weatherToString in the insert binding; what a NULL column turns into is
            // up to the converter.
            _item.weather = __converter.stringToWeather(_tmp_1);
            _item.alias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_2 != 0;
            _item.selected = _tmpSelected;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or conversion throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CityWeather> getSelected() {
    final String _sql = "SELECT * FROM city_weather where selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable runs the query once per subscription, and the statement acquired just
    // above is shared by all those runs.
    return Single.fromCallable(new Callable<CityWeather>() {
      @Override
      public CityWeather call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "locate");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final CityWeather _result;
          // Only the first row is read. If several rows have selected = 1, the others are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            final boolean _tmpLocate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocate);
            _tmpLocate = _tmp != 0;
            _result = new CityWeather(_tmpCityId,_tmpLocate);
            _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.pinyin = _cursor.getString(_cursorIndexOfPinyin);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.province = _cursor.getString(_cursorIndexOfProvince);
            _result.lat = _cursor.getDouble(_cursorIndexOfLat);
            _result.lng = _cursor.getDouble(_cursorIndexOfLng);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWeather);
            _result.weather = __converter.stringToWeather(_tmp_1);
            _result.alias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_2 != 0;
            _result.selected = _tmpSelected;
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, delivered to the subscriber as an
          // error because a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Deferred release, as in observeSelected, because later subscriptions still need the
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public Completable clearSelected() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction opens and is handed back in finally
        // only after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSelected.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement even when the update throws, so the next
          // call can acquire it.
          __preparedStmtOfClearSelected.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<CityWeather>> getAllOrderedByCreateTime() {
    // Ascending create_time puts the earliest entry first. Rows with equal times have no defined
    // relative order.
    final String _sql = "SELECT * FROM city_weather ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<CityWeather>>() {
      @Override
      public List<CityWeather> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "locate");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Same row mapping as observeSelected, but run once per subscription rather than again
          // on each table change.
          final List<CityWeather> _result = new ArrayList<CityWeather>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityWeather _item;
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            final boolean _tmpLocate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocate);
            _tmpLocate = _tmp != 0;
            _item = new CityWeather(_tmpCityId,_tmpLocate);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
            _item.city = _cursor.getString(_cursorIndexOfCity);
            _item.province = _cursor.getString(_cursorIndexOfProvince);
            _item.lat = _cursor.getDouble(_cursorIndexOfLat);
            _item.lng = _cursor.getDouble(_cursorIndexOfLng);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWeather);
            _item.weather = __converter.stringToWeather(_tmp_1);
            _item.alias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_2 != 0;
            _item.selected = _tmpSelected;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CityWeather findByCityId(String id) {
    final String _sql = "SELECT * FROM city_weather where city_id = ?";
    // The 1 is the argument count, matching the single placeholder for city_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and city_id = NULL is never true in SQL, so the lookup then finds
    // nothing and returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room's guard before a blocking query. Unlike the other reads, this method runs the SQL
    // immediately on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "locate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final CityWeather _result;
      // With no matching row, the result is null and is returned as is, with no exception.
      if(_cursor.moveToFirst()) {
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        final boolean _tmpLocate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocate);
        _tmpLocate = _tmp != 0;
        _result = new CityWeather(_tmpCityId,_tmpLocate);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.province = _cursor.getString(_cursorIndexOfProvince);
        _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        _result.lng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfWeather);
        _result.weather = __converter.stringToWeather(_tmp_1);
        _result.alias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_2 != 0;
        _result.selected = _tmpSelected;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after its single use, since nothing holds this statement beyond the call.
      _statement.release();
    }
  }

  @Override
  public Completable updateWeather(final String cityId, final Weather weather) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Binding happens at subscription time on the acquired shared statement, so each
        // subscription binds the captured cityId and weather afresh.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWeather.acquire();
        int _argIndex = 1;
        final String _tmp;
        // Weather is turned into text through the same converter as insert. A null result binds
        // NULL and clears the column.
        _tmp = __converter.weatherToString(weather);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Index 2 is city_id, matching "SET weather = ? WHERE city_id = ?". Swapping the indices
        // would write the id into weather and match on the weather text.
        _argIndex = 2;
        if (cityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cityId);
        }
        __db.beginTransaction();
        try {
          // A cityId with no row, or a null cityId, updates nothing and the Completable still
          // completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateWeather.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<CityWeather> findByCityIdSingle(String id) {
    final String _sql = "SELECT * FROM city_weather where city_id = ?";
    // The argument is bound here, when the method is called, not at subscription, so every
    // subscription reruns the query with this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<CityWeather>() {
      @Override
      public CityWeather call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "locate");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final CityWeather _result;
          if(_cursor.moveToFirst()) {
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            final boolean _tmpLocate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocate);
            _tmpLocate = _tmp != 0;
            _result = new CityWeather(_tmpCityId,_tmpLocate);
            _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.pinyin = _cursor.getString(_cursorIndexOfPinyin);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.province = _cursor.getString(_cursorIndexOfProvince);
            _result.lat = _cursor.getDouble(_cursorIndexOfLat);
            _result.lng = _cursor.getDouble(_cursorIndexOfLng);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWeather);
            _result.weather = __converter.stringToWeather(_tmp_1);
            _result.alias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_2 != 0;
            _result.selected = _tmpSelected;
          } else {
            _result = null;
          }
          // Unlike findByCityId, a missing row reaches the subscriber as an
          // EmptyResultSetException instead of null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is returned only when the callable is finalized, because any later
        // subscription still reads through this bound statement.
        _statement.release();
      }
    });
  }
}
