/*
 * Concrete Room database over the QuestionsList, Questions, User, Category and Stage tables.
 * createOpenHelper builds a RoomOpenHelper around a DatabaseCallback bound to this instance, and
 * that callback calls onOpenDatabase once SQLite opens, which stores the handle and starts the
 * invalidation tracker. The UpdateDao is created lazily on first request and shared after that.
 * clearAllTables empties the same five tables inside one transaction.
 */
package dev.ayoub.quizgame.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import database.DatabaseCallback;
import app.db.query.UpdateDao;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDataBase_Impl extends MyDataBase {
    public volatile UpdateDao _questionDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new DatabaseCallback(this), "74d5d249a470190f7d0e2639fc041a4a", "f8909407261fd1e309887887c6e21007");
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name,
                openHelperCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The tracker watches the five tables by name, with no shadow tables and no view mappings,
        // and its table list matches the one cleared in clearAllTables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "QuestionsList", "Questions", "User", "Category", "Stage");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(UpdateDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The deletes share one transaction, so if any execSQL throws, endTransaction runs without
        // setTransactionSuccessful and none of the deletes is kept.
        beginTransaction();
        try {
            for (String table : new String[] {"QuestionsList", "Questions", "User", "Category", "Stage"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Called by DatabaseCallback.onOpen: RoomDatabase keeps the open handle and the tracker set-up
     * protected. Without this the database never counts as open and no flow re-emits.
     */
    public final void onOpenDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final UpdateDao getQuestionDao() {
        // Double-checked lazy creation on a volatile field: once the DAO is set, callers skip the
        // lock, and the second check inside the monitor stops two first callers from each building
        // an UpdateDao.
        if (this._questionDao != null) {
            return this._questionDao;
        }
        synchronized (this) {
            if (this._questionDao == null) {
                this._questionDao = new UpdateDao(this);
            }
        }
        return this._questionDao;
    }
}
