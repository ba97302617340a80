package com.dorvobex.purplesdk.sdkdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.CategoryDaoImpl;
import app.dao.ChannelDaoImpl;
import app.dao.ConnectionInfoDaoImpl;
import app.dao.HistoryDao;
import app.dao.LiveChannelDaoImpl;
import app.dao.RefreshApi;
import app.dao.SeriesDao;
import app.dao.UserDataManageDao;
import app.dao.VodDao;
import app.database.migrations.ConnectionDnsMigration7To8;
import app.database.migrations.CreateTablesMigration2To3;
import app.database.migrations.EmptyMigration1To2;
import app.database.migrations.FavouriteTimestampMigration6To7;
import app.database.migrations.MapSetHelper;
import app.database.migrations.ShortsFavouriteMigration4To5;
import app.database.migrations.ShortsTimeMigration3To4;
import app.database.migrations.ShortsTmdbMigration5To6;
import app.database.migrations.StringHelper;
import app.database.migrations.VodGenreMigration8To9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of PSDatabase, written out by hand in the shape Room generates. Each
 * table's columns are listed once in TABLES, in the form "name TYPE [NOT NULL]" with the key
 * first; the CREATE statements and the schema check are both built from that list. Each DAO
 * accessor hands out one instance of the project's DAO implementation, made on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PSDatabase_Impl extends PSDatabase {

    /** Table name followed by its columns, the key first (autoincrement when it is an INTEGER). */
    static final String[][] TABLES = {
            {"LiveChannelModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "num INTEGER NOT NULL", "channelCountPerGroup INTEGER NOT NULL", "defaultCategoryIndex INTEGER NOT NULL", "countryCode TEXT", "categoryId TEXT", "categoryName TEXT", "name TEXT", "streamType TEXT", "streamId TEXT", "streamIcon TEXT", "epgChannelId TEXT", "userAgent TEXT", "added TEXT", "customSid TEXT", "directSource TEXT", "tvArchive TEXT", "tvArchiveId TEXT", "tvArchiveDuration TEXT", "isAdult INTEGER NOT NULL", "channelArchive INTEGER NOT NULL", "linkM3u8 TEXT", "linkTS TEXT"},
            {"VodModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "num INTEGER NOT NULL", "channelCountPerGroup INTEGER NOT NULL", "defaultCategoryIndex INTEGER NOT NULL", "categoryId TEXT", "categoryName TEXT", "streamType TEXT", "streamId TEXT", "name TEXT", "streamIcon TEXT", "year TEXT", "rating TEXT", "rating5based TEXT", "added TEXT", "customSid TEXT", "containerExtension TEXT", "directSource TEXT", "userAgent TEXT", "isAdult INTEGER NOT NULL", "tmdbId TEXT", "tmdbLogo TEXT", "tmdbBackdrop TEXT", "genre TEXT", "releaseDate TEXT", "tmdbGenre TEXT"},
            {"SeriesModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "num INTEGER NOT NULL", "channelCountPerGroup INTEGER NOT NULL", "defaultCategoryIndex INTEGER NOT NULL", "categoryId TEXT", "categoryName TEXT", "name TEXT", "seriesId TEXT", "streamType TEXT", "plot TEXT", "cast TEXT", "director TEXT", "genre TEXT", "releaseDate TEXT", "lastModified TEXT", "year TEXT", "rating TEXT", "rating5based TEXT", "backdrop TEXT", "youtubeTrailer TEXT", "episodeRunTime TEXT", "cover TEXT", "userAgent TEXT", "tmdbId TEXT", "tmdbLogo TEXT", "tmdbBackdrop TEXT"},
            {"ConnectionInfoModel", "uid INTEGER NOT NULL", "playlistName TEXT", "type TEXT", "domainUrl TEXT", "epgUrl TEXT", "vodUrl TEXT", "username TEXT", "password TEXT", "epgMode TEXT", "createdDate INTEGER NOT NULL", "lastLoginDate INTEGER NOT NULL", "expireDate INTEGER NOT NULL", "epgOffset TEXT", "group_channel_numbering TEXT", "lastLogin INTEGER NOT NULL", "userAgent TEXT", "resolveBeforeDomain TEXT", "codeLoginData TEXT", "codeModeToken TEXT", "isDefaultLoginProfile INTEGER NOT NULL", "isMainProfile INTEGER NOT NULL", "isSubProfile INTEGER NOT NULL", "parentProfileId INTEGER NOT NULL", "subProfileId TEXT", "subProfileName TEXT", "isDefaultSubLoginProfile INTEGER NOT NULL", "lastSubProfileLogin INTEGER NOT NULL", "subProfileIcName TEXT", "deletedFromLocal TEXT", "isDeletedFromServer INTEGER NOT NULL", "loginType TEXT", "playlistType TEXT", "loginCode TEXT", "playlistId TEXT", "profileColor TEXT", "userId TEXT", "userPlaylistType TEXT", "resellerCode TEXT", "playlistStatus INTEGER NOT NULL", "multi_profile INTEGER NOT NULL", "isLocal INTEGER NOT NULL", "liveDns TEXT", "epgDns TEXT", "movieDns TEXT", "seriesDns TEXT", "catchupDns TEXT", "sportGuideDns TEXT"},
            {"XstreamUserInfoModel", "uid INTEGER", "connectionId INTEGER", "username TEXT", "password TEXT", "accountStatus TEXT", "expiryDate TEXT", "setIsTrial TEXT", "activeConnection TEXT", "createdAt TEXT", "maxConnection TEXT", "timezone TEXT", "port TEXT", "httpsPort TEXT", "serverProtocol TEXT", "rtmpPort TEXT", "timestampNow TEXT", "timeNow TEXT", "url TEXT"},
            {"EPGModelDescription", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "epgChannelId TEXT", "programmeDate TEXT", "startTime INTEGER NOT NULL", "endTime INTEGER NOT NULL", "programmeTitle TEXT", "programmeDesc TEXT"},
            {"HistoryModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "profileId TEXT", "localProfileId INTEGER NOT NULL", "playlistId TEXT", "contentId TEXT", "contentType TEXT", "contentUrl TEXT", "skipTime TEXT", "progress INTEGER", "timeStampAt TEXT", "historyId TEXT", "season TEXT", "episode TEXT", "contentImageUrl TEXT", "lastWatchTime INTEGER"},
            {"AppDesignModel", "uid INTEGER NOT NULL", "type TEXT", "media_type TEXT", "urls TEXT", "byteArray BLOB"},
            {"RefreshDataModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "streamType TEXT", "createdAt INTEGER NOT NULL", "updatedAt INTEGER NOT NULL", "count INTEGER"},
            {"LiveChannelModelForSc", "uid INTEGER NOT NULL", "channelUid INTEGER NOT NULL", "localProfileId INTEGER NOT NULL", "profileId TEXT"},
            {"CategoryModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "categoryIndex INTEGER NOT NULL", "streamType TEXT", "countryIndex INTEGER NOT NULL", "categoryId TEXT", "categoryName TEXT", "countryName TEXT", "countryCode TEXT", "countryNameByCatId TEXT", "countryCodeByCatId TEXT", "categoryImage TEXT", "hidden INTEGER NOT NULL", "parentalControl INTEGER NOT NULL", "isCatchupCategory INTEGER NOT NULL"},
            {"RecordingScheduleModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "channelName TEXT", "showName TEXT", "url TEXT", "startTime INTEGER NOT NULL", "endTime INTEGER NOT NULL", "recordPath TEXT", "status TEXT", "pkgName TEXT"},
            {"PUserModel", "userId TEXT NOT NULL", "token TEXT", "customerId TEXT", "userType INTEGER NOT NULL", "firstName TEXT", "lastName TEXT", "email TEXT", "profilePicture TEXT", "phoneNo TEXT", "credits INTEGER NOT NULL", "unlimitedCredits INTEGER NOT NULL", "isUnlimitedCredit INTEGER NOT NULL", "creditExpireDate TEXT", "trialExpire TEXT", "lastLogin TEXT", "status INTEGER NOT NULL", "isVerified INTEGER NOT NULL", "isMultiDns INTEGER NOT NULL", "addedBy TEXT", "createdAt TEXT", "updatedAt TEXT", "deletedAt TEXT"},
            {"UserProfileModel", "uid INTEGER NOT NULL", "_id TEXT NOT NULL", "connectionId INTEGER NOT NULL", "activateProfile INTEGER NOT NULL", "lastUsed TEXT", "parentalPin TEXT", "pin TEXT", "playlistId TEXT", "profileId TEXT", "profileImage TEXT", "profileName TEXT", "userId TEXT", "favorite_liveTv INTEGER NOT NULL", "favorite_movie INTEGER NOT NULL", "favorite_show INTEGER NOT NULL", "history_liveTv INTEGER NOT NULL", "history_movie INTEGER NOT NULL", "history_show INTEGER NOT NULL", "deviceId TEXT"},
            {"UserDataManageModel", "uid INTEGER NOT NULL", "contentId TEXT", "contentType TEXT", "contentUrl TEXT", "episode INTEGER", "favouriteId TEXT", "imdbId TEXT", "season INTEGER", "tmdbId TEXT", "categoryId TEXT", "categoryTitle TEXT", "controlId TEXT", "profileId TEXT", "localProfileId INTEGER NOT NULL", "playlistId TEXT", "connectionId INTEGER NOT NULL", "favourite INTEGER NOT NULL", "lock INTEGER NOT NULL", "lockType TEXT", "archive INTEGER NOT NULL", "archiveType TEXT", "hide INTEGER NOT NULL", "hiddenType TEXT", "favouriteUpdatedAt INTEGER NOT NULL DEFAULT 0"},
            {"SubtitleModel", "uid INTEGER NOT NULL", "connectionId INTEGER", "localProfileId INTEGER NOT NULL", "profileId TEXT", "contentId TEXT", "imdbId TEXT", "subtitleId TEXT", "languageName TEXT", "subFileName TEXT", "downloadedPath TEXT"},
            {"CloudRecordModel", "uid INTEGER NOT NULL", "connectionId INTEGER", "localProfileId INTEGER NOT NULL", "profileId TEXT", "id TEXT", "uniqueId TEXT", "userId TEXT", "startTime TEXT", "endTime TEXT", "outputUrl TEXT", "streamUrl TEXT", "status TEXT", "programName TEXT", "channelName TEXT", "channelId TEXT", "fileSize INTEGER NOT NULL", "fileExists INTEGER NOT NULL", "downloadStatus TEXT", "progress INTEGER NOT NULL", "downloadPath TEXT", "downloadUrl TEXT", "__v REAL NOT NULL"},
            {"PurpleAIModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "profileId TEXT", "localProfileId INTEGER NOT NULL", "question TEXT", "answer TEXT"},
            {"ReelModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "playlistId TEXT", "profileId TEXT", "localProfileId INTEGER NOT NULL", "contentType TEXT", "contentId TEXT", "season TEXT", "episode TEXT", "contentUrl TEXT", "categoryId TEXT", "categoryType TEXT", "posterUrl TEXT", "name TEXT", "epName TEXT", "epPlot TEXT", "epPoster TEXT", "plot TEXT", "contentExtension TEXT", "startTime TEXT", "endTime TEXT"},
            {"ShortsDataModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "playlistId TEXT", "profileId TEXT", "localProfileId INTEGER NOT NULL", "streamType TEXT", "streamId TEXT", "season TEXT", "episodeId TEXT", "originalURL TEXT", "posterURL TEXT", "name TEXT", "description TEXT", "epName TEXT", "epPlot TEXT", "epPoster TEXT", "containerExtension TEXT", "process INTEGER", "watch INTEGER", "isFavorite INTEGER", "filePath TEXT", "categoryId TEXT", "categoryName TEXT", "watchMode INTEGER", "duration TEXT", "startTime TEXT", "endTime TEXT", "tmdbId TEXT"},
            {"ShortsFavouriteDataModel", "uid INTEGER NOT NULL", "connectionId INTEGER NOT NULL", "playlistId TEXT", "profileId TEXT", "localProfileId INTEGER NOT NULL", "shortUID INTEGER NOT NULL"},
    };

    /** Index statements run after the tables are made. */
    static final String[] INDICES = {
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ShortsFavouriteDataModel_shortUID_localProfileId_connectionId` ON `ShortsFavouriteDataModel` (`shortUID`, `localProfileId`, `connectionId`)",
    };

    /** Room's identity hash of this schema: the MD5 of its CREATE statements, so it changes with them. */
    private static final String IDENTITY_HASH = schemaHash();

    private volatile LiveChannelDaoImpl liveChannelDao;
    private volatile CategoryDaoImpl categoryDao;
    private volatile SeriesDao seriesDao;
    private volatile ConnectionInfoDaoImpl connectionInfoDao;
    private volatile HistoryDao historyDao;
    private volatile RefreshApi refreshDataDao;
    private volatile ChannelDaoImpl userProfileDao;
    private volatile UserDataManageDao userDataManageDao;
    private volatile VodDao vodDao;
    private volatile app.dao.EpgDaoImpl epgDao;
    private volatile app.dao.LiveChannelForScDao liveChannelForScDao;
    private volatile app.dao.PurpleAiDao purpleAiDao;
    private volatile app.dao.RecordingScheduleDao recordingScheduleDao;
    private volatile app.dao.ReelDao reelDao;
    private volatile app.dao.ShortsDao shortsDao;
    private volatile app.dao.ShortsFavouriteDao shortsFavouriteDao;
    private volatile app.dao.XstreamUserDao xstreamUserDao;
    private volatile app.dao.DownloadTaskDaoImpl downloadTaskDao;

    private static String schemaHash() {
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            for (String[] table : TABLES) {
                md5.update(createTableSql(table).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            for (String index : INDICES) {
                md5.update(index.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return String.format("%032x", new java.math.BigInteger(1, md5.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The CREATE TABLE statement of one TABLES entry; the first column is the key. */
    static String createTableSql(String[] table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
        for (int i = 1; i < table.length; i++) {
            String[] parts = table[i].split(" ", 2);
            sql.append(i > 1 ? ", `" : "`").append(parts[0]).append("` ").append(parts[1]);
            if (i == 1) {
                sql.append(parts[1].startsWith("INTEGER") ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(")").toString();
    }

    /** The TableInfo Room reads back for a table made by createTableSql. */
    static TableInfo expectedTableInfo(String[] table) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(table.length);
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        for (int i = 1; i < table.length; i++) {
            String[] parts = table[i].split(" ");
            String defaultValue = table[i].contains(" DEFAULT ") ? parts[parts.length - 1] : null;
            TableInfo.Column column = new TableInfo.Column(parts[0], parts[1], table[i].contains("NOT NULL"), i == 1 ? 1 : 0, defaultValue, TableInfo.CREATED_FROM_ENTITY);
            if (i == table.length - 1) {
                foreignKeys = MapSetHelper.putAndCreateSet(columns, parts[0], column, 0);
            } else {
                columns.put(parts[0], column);
            }
        }
        HashSet<TableInfo.Index> indices = new HashSet<>();
        for (String index : INDICES) {
            // CREATE [UNIQUE] INDEX IF NOT EXISTS `name` ON `table` (`a`, `b`)
            String[] names = index.split("`");
            if (names[3].equals(table[0])) {
                List<String> indexColumns = new ArrayList<>();
                for (int i = 5; i < names.length; i += 2) {
                    indexColumns.add(names[i]);
                }
                indices.add(new TableInfo.Index(names[1], index.contains("UNIQUE"), indexColumns, Collections.nCopies(indexColumns.size(), "ASC")));
            }
        }
        return new TableInfo(table[0], columns, foreignKeys, indices);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    db.execSQL(createTableSql(table));
                }
                for (String index : INDICES) {
                    db.execSQL(index);
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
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
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    TableInfo expected = expectedTableInfo(table);
                    TableInfo existing = TableInfo.read(db, table[0]);
                    if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, StringHelper.joinParts(table[0] + "(" + table[0] + ").\n Expected:\n", expected, "\n Found:\n", existing));
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        String[] names = new String[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            names[i] = TABLES[i][0];
        }
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), names);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String[] table : TABLES) {
                db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /** The steps of the AutoMigration entries on PSDatabase, 1 to 9. */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>(Arrays.asList(new EmptyMigration1To2(), new CreateTablesMigration2To3(), new ShortsTimeMigration3To4(), new ShortsFavouriteMigration4To5(), new ShortsTmdbMigration5To6(), new FavouriteTimestampMigration6To7(), new ConnectionDnsMigration7To8(), new VodGenreMigration8To9()));
    }

    @Override
    public app.dao.LiveChannelDao liveChannelDao() {
        if (liveChannelDao == null) {
            synchronized (this) {
                if (liveChannelDao == null) {
                    liveChannelDao = new LiveChannelDaoImpl(this);
                }
            }
        }
        return liveChannelDao;
    }

    @Override
    public app.dao.LiveChannelDao appDesignDao() {
        if (liveChannelDao == null) {
            synchronized (this) {
                if (liveChannelDao == null) {
                    liveChannelDao = new LiveChannelDaoImpl(this);
                }
            }
        }
        return liveChannelDao;
    }

    @Override
    public app.dao.CategoryDao vodDao() {
        if (categoryDao == null) {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }
            }
        }
        return categoryDao;
    }

    @Override
    public app.dao.SeriesDaoApi seriesDao() {
        if (seriesDao == null) {
            synchronized (this) {
                if (seriesDao == null) {
                    seriesDao = new SeriesDao(this);
                }
            }
        }
        return seriesDao;
    }

    @Override
    public app.dao.SeriesDaoApi userDataManageDao() {
        if (seriesDao == null) {
            synchronized (this) {
                if (seriesDao == null) {
                    seriesDao = new SeriesDao(this);
                }
            }
        }
        return seriesDao;
    }

    @Override
    public app.dao.ConnectionInfoDao connectionInfoDao() {
        if (connectionInfoDao == null) {
            synchronized (this) {
                if (connectionInfoDao == null) {
                    connectionInfoDao = new ConnectionInfoDaoImpl(this);
                }
            }
        }
        return connectionInfoDao;
    }

    @Override
    public app.dao.HistoryQueries historyDao() {
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDao(this);
                }
            }
        }
        return historyDao;
    }

    @Override
    public app.dao.RefreshDataDao refreshDataDao() {
        if (refreshDataDao == null) {
            synchronized (this) {
                if (refreshDataDao == null) {
                    refreshDataDao = new RefreshApi(this);
                }
            }
        }
        return refreshDataDao;
    }

    @Override
    public app.dao.RefreshDataDao userProfileDao() {
        if (refreshDataDao == null) {
            synchronized (this) {
                if (refreshDataDao == null) {
                    refreshDataDao = new RefreshApi(this);
                }
            }
        }
        return refreshDataDao;
    }

    @Override
    public app.dao.ChannelDao shortsDataDao() {
        if (userProfileDao == null) {
            synchronized (this) {
                if (userProfileDao == null) {
                    userProfileDao = new ChannelDaoImpl(this);
                }
            }
        }
        return userProfileDao;
    }

    @Override
    public app.dao.UserDataDao reelDao() {
        if (userDataManageDao == null) {
            synchronized (this) {
                if (userDataManageDao == null) {
                    userDataManageDao = new UserDataManageDao(this);
                }
            }
        }
        return userDataManageDao;
    }

    @Override
    public app.dao.VodDataSource shortsFavouriteDao() {
        if (vodDao == null) {
            synchronized (this) {
                if (vodDao == null) {
                    vodDao = new VodDao(this);
                }
            }
        }
        return vodDao;
    }

    @Override
    public app.dao.XstreamUserInfoDao xstreamUserInfoDao() {
        if (epgDao == null) {
            synchronized (this) {
                if (epgDao == null) {
                    epgDao = new app.dao.EpgDaoImpl(this);
                }
            }
        }
        return epgDao;
    }

    @Override
    public app.dao.XstreamUserInfoDao epgDao() {
        if (epgDao == null) {
            synchronized (this) {
                if (epgDao == null) {
                    epgDao = new app.dao.EpgDaoImpl(this);
                }
            }
        }
        return epgDao;
    }

    @Override
    public app.dao.LiveChannelForScDao liveChannelForScDao() {
        if (liveChannelForScDao == null) {
            synchronized (this) {
                if (liveChannelForScDao == null) {
                    liveChannelForScDao = new app.dao.LiveChannelForScDao(this);
                }
            }
        }
        return liveChannelForScDao;
    }

    @Override
    public app.dao.PurpleAiDao categoryDao() {
        if (purpleAiDao == null) {
            synchronized (this) {
                if (purpleAiDao == null) {
                    purpleAiDao = new app.dao.PurpleAiDao(this);
                }
            }
        }
        return purpleAiDao;
    }

    @Override
    public app.dao.PurpleAiDao purpleAiDao() {
        if (purpleAiDao == null) {
            synchronized (this) {
                if (purpleAiDao == null) {
                    purpleAiDao = new app.dao.PurpleAiDao(this);
                }
            }
        }
        return purpleAiDao;
    }

    @Override
    public app.dao.RecordingScheduleDao recordingScheduleDao() {
        if (recordingScheduleDao == null) {
            synchronized (this) {
                if (recordingScheduleDao == null) {
                    recordingScheduleDao = new app.dao.RecordingScheduleDao(this);
                }
            }
        }
        return recordingScheduleDao;
    }

    @Override
    public app.dao.ReelDao userDao() {
        if (reelDao == null) {
            synchronized (this) {
                if (reelDao == null) {
                    reelDao = new app.dao.ReelDao(this);
                }
            }
        }
        return reelDao;
    }

    @Override
    public app.dao.ShortsDataDao subtitleDao() {
        if (shortsDao == null) {
            synchronized (this) {
                if (shortsDao == null) {
                    shortsDao = new app.dao.ShortsDao(this);
                }
            }
        }
        return shortsDao;
    }

    @Override
    public app.dao.ShortsFavouriteDao cloudRecordDao() {
        if (shortsFavouriteDao == null) {
            synchronized (this) {
                if (shortsFavouriteDao == null) {
                    shortsFavouriteDao = new app.dao.ShortsFavouriteDao(this);
                }
            }
        }
        return shortsFavouriteDao;
    }

    @Override
    public app.dao.ShortsFavouriteDataDao shortsFavouriteDataDao() {
        if (xstreamUserDao == null) {
            synchronized (this) {
                if (xstreamUserDao == null) {
                    xstreamUserDao = new app.dao.XstreamUserDao(this);
                }
            }
        }
        return xstreamUserDao;
    }

    @Override
    public app.dao.DownloadTaskDao downloadTaskDao() {
        if (downloadTaskDao == null) {
            synchronized (this) {
                if (downloadTaskDao == null) {
                    downloadTaskDao = new app.dao.DownloadTaskDaoImpl(this);
                }
            }
        }
        return downloadTaskDao;
    }
}
