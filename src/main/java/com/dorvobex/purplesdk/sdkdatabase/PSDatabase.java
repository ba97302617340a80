/*
 * Declares the app's Room database: 21 entity tables at schema version 9, enum columns converted
 * through EnumParsers, and one abstract accessor per DAO that Room's generated subclass
 * implements. Upgrades from any version from 1 to 8 are covered by the chained auto migrations,
 * one step at a time up to 9. A few plain getters at the end forward to the accessors.
 */
package com.dorvobex.purplesdk.sdkdatabase;

import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ReelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsFavouriteDataModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import androidx.room.TypeConverters;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.ConnectionInfoDao;
import app.dao.DownloadTaskDao;
import app.dao.ChannelDao;
import app.dao.CategoryDao;
import app.dao.ReelDao;
import app.dao.SeriesDaoApi;
import app.dao.RecordingScheduleDao;
import app.dao.HistoryQueries;
import app.dao.ShortsDataDao;
import app.dao.LiveChannelDao;
import app.dao.PurpleAiDao;
import app.dao.RefreshDataDao;
import app.dao.UserDataDao;
import app.dao.VodDataSource;
import app.dao.LiveChannelForScDao;
import app.dao.XstreamUserInfoDao;
import app.dao.ShortsFavouriteDao;
import app.dao.ShortsFavouriteDataDao;

import androidx.room.AutoMigration;

import app.database.migrations.EnumParsers;
import app.database.migrations.HistoryAiMigration1To2;
import app.database.migrations.ReelContentExtensionMigration5To6;
import app.database.migrations.ReelEpisodeMigration4To5;
import app.database.migrations.ReelNameMigration3To4;
import app.database.migrations.ReelTableMigration2To3;
import app.database.migrations.ReelTimeMigration6To7;
import app.database.migrations.ShortsDurationMigration8To9;
import app.database.migrations.ShortsTableMigration7To8;

/**
 * Room derives each AutoMigration by comparing the exported schema files of both versions, so
 * exportSchema must stay on and each past version's schema must remain. Changing any entity needs
 * a bump to version 10 and a matching AutoMigration(from = 9, to = 10) entry.
 */
@Database(entities = {LiveChannelModel.class, VodModel.class, SeriesModel.class, ConnectionInfoModel.class, XstreamUserInfoModel.class, EPGModelDescription.class, HistoryModel.class, AppDesignModel.class, RefreshDataModel.class, LiveChannelModelForSc.class, CategoryModel.class, RecordingScheduleModel.class, PUserModel.class, UserProfileModel.class, UserDataManageModel.class, SubtitleModel.class, CloudRecordModel.class, PurpleAIModel.class, ReelModel.class, ShortsDataModel.class, ShortsFavouriteDataModel.class}, version = 9,
        autoMigrations = {
        @AutoMigration(from = 1, to = 2),
        @AutoMigration(from = 2, to = 3),
        @AutoMigration(from = 3, to = 4),
        @AutoMigration(from = 4, to = 5),
        @AutoMigration(from = 5, to = 6),
        @AutoMigration(from = 6, to = 7),
        @AutoMigration(from = 7, to = 8),
        @AutoMigration(from = 8, to = 9)
        },
        exportSchema = true)
@TypeConverters({EnumParsers.class})
public abstract class PSDatabase extends RoomDatabase  {
    // Assigned in the static block rather than in its declaration, so it is not a compile-time
    // constant and callers read the field at run time instead of inlining 0.
    public static final int defaultId;

    static {
        defaultId = 0;
        new HistoryAiMigration1To2();
        new ReelTableMigration2To3();
        new ReelNameMigration3To4();
        new ReelEpisodeMigration4To5();
        new ReelContentExtensionMigration5To6();
        new ReelTimeMigration6To7();
        new ShortsTableMigration7To8();
        new ShortsDurationMigration8To9();
    }

    // Room picks the DAO to build from each method's return type, not its name. For example,
    // vodDao yields a CategoryDao, categoryDao and purpleAiDao both yield PurpleAiDao, and
    // liveChannelDao and appDesignDao both yield LiveChannelDao.
    public abstract LiveChannelDao liveChannelDao();

    public abstract CategoryDao vodDao();

    public abstract SeriesDaoApi seriesDao();

    public abstract ConnectionInfoDao connectionInfoDao();

    public abstract XstreamUserInfoDao xstreamUserInfoDao();

    // Returns the same DAO type as xstreamUserInfoDao, so both methods reach the same queries.
    public abstract XstreamUserInfoDao epgDao();

    public abstract HistoryQueries historyDao();

    public abstract LiveChannelDao appDesignDao();

    public abstract RefreshDataDao refreshDataDao();

    public abstract LiveChannelForScDao liveChannelForScDao();

    public abstract PurpleAiDao categoryDao();

    public abstract RecordingScheduleDao recordingScheduleDao();

    public abstract ReelDao userDao();

    public abstract RefreshDataDao userProfileDao();

    public abstract SeriesDaoApi userDataManageDao();

    public abstract ShortsDataDao subtitleDao();

    public abstract ShortsFavouriteDao cloudRecordDao();

    public abstract PurpleAiDao purpleAiDao();

    // reelDao returns UserDataDao while userDao returns ReelDao, so callers must go by the type to
    // find the reel queries.
    public abstract UserDataDao reelDao();

    public abstract ChannelDao shortsDataDao();

    public abstract VodDataSource shortsFavouriteDao();

    public abstract ShortsFavouriteDataDao shortsFavouriteDataDao();

    // The download queue's store of CloudRecordModel rows (CloudRecordingDownloadManager).
    public abstract DownloadTaskDao downloadTaskDao();

    // Kotlin callers also read these DAOs as properties (psDatabase.appDesignDao).
    public LiveChannelDao getAppDesignDao() { return appDesignDao(); }
    // Kotlin reads this as the userProfileDao property; it yields the same RefreshDataDao type as
    // refreshDataDao.
    public RefreshDataDao getUserProfileDao() { return userProfileDao(); }

    // Kotlin reads this as the userDao property; it delegates to userDao, so its result is the
    // ReelDao built for that accessor.
    public ReelDao getUserDao() { return userDao(); }

    public SeriesDaoApi getUserDataManageDao() { return userDataManageDao(); }

    // The Kotlin property shortsDataDao resolves to this getter and yields a ChannelDao.
    public ChannelDao getShortsDataDao() { return shortsDataDao(); }

    // The Kotlin property shortsFavouriteDao yields a VodDataSource, distinct from the
    // ShortsFavouriteDataDao returned by shortsFavouriteDataDao.
    public VodDataSource getShortsFavouriteDao() { return shortsFavouriteDao(); }
}
