/*
 * Concrete Room database that lazily creates the one CityWeather DAO and clears all rows on
 * request. It also defines the city_weather schema and registers that table with the invalidation
 * tracker. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite helper
 * factory; the delegate creates, drops and validates the table. Its onOpen stores the database and
 * starts invalidation tracking before any user callbacks run.
 */
package dorvidor.app.pureweather.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.weather.dao.CityWeatherDao;
import app.weather.dao.CityWeatherDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Volatile so the unlocked read in getWeatherDao sees a fully built DAO that another thread set.
   */
  public volatile CityWeatherDao _cityWeatherDao;

  @Override
  public CityWeatherDao getWeatherDao() {
    if (this._cityWeatherDao != null) {
      return this._cityWeatherDao;
    }
    synchronized (this) {
      if (this._cityWeatherDao == null) {
        this._cityWeatherDao = new CityWeatherDaoImpl(this);
      }
      return this._cityWeatherDao;
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below are blocking disk
    // work.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `city_weather`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in finally after the transaction ends, so they also run
      // after a failed delete. VACUUM is skipped while an outer transaction is still open, because
      // SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The composite primary key (city_id, locate) lets one city_id appear twice, once for each
        // locate value. Booleans are stored as INTEGER and the Weather object as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `city_weather` (`city_id` TEXT NOT NULL, `locate` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `name` TEXT, `pinyin` TEXT, `city` TEXT, `province` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `weather` TEXT, `alias` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`city_id`, `locate`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash, the same string passed to RoomOpenHelper below, which
        // Room compares with the stored value when it opens an existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dba1597fdcc1d00cf8bcf3c6ccd17877')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `city_weather`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();

          for (int i = 0; i < size; ++i) {
            AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }

      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before invalidation tracking starts and before user onOpen callbacks,
        // so those callbacks see a ready database.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        List callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();

          for (int i = 0; i < size; ++i) {
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase db) {
        // Expected shape of city_weather after a migration. The last Column argument is the
        // column's position in the primary key, with 0 meaning not part of it, so city_id is 1 and
        // locate is 2.
        HashMap<String, TableInfo.Column> _columnsCityWeather = new HashMap<>(12);
        _columnsCityWeather.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 1));
        _columnsCityWeather.put("locate", new TableInfo.Column("locate", "INTEGER", true, 2));
        _columnsCityWeather.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsCityWeather.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCityWeather.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsCityWeather.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCityWeather.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsCityWeather.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsCityWeather.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsCityWeather.put("weather", new TableInfo.Column("weather", "TEXT", false, 0));
        _columnsCityWeather.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsCityWeather.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysCityWeather = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesCityWeather = new HashSet<>(0);
        TableInfo _infoCityWeather = new TableInfo("city_weather", _columnsCityWeather, _foreignKeysCityWeather, _indicesCityWeather);
        TableInfo _existingCityWeather = TableInfo.read(db, "city_weather");
        // Any difference from the table read on disk, in columns, types, nullability or key
        // positions, stops the open with this exception.
        if (!_infoCityWeather.equals(_existingCityWeather)) {
          throw new IllegalStateException("Migration didn't properly handle city_weather(dorvidor.app.pureweather.database.room.entity.CityWeather).\n Expected:\n" + _infoCityWeather + "\n Found:\n" + _existingCityWeather);
        }
      }
    }, "dba1597fdcc1d00cf8bcf3c6ccd17877", "cfdcc4f2c76af965705994fa86a6d092");
    Context context = config.context;
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(callback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Only city_weather is observed; no shadow tables or views map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "city_weather");
  }
}
