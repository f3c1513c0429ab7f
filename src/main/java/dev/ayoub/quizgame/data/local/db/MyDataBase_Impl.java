package dev.ayoub.quizgame.data.local.db;

import C0.i;
import C0.o_2;
import C0.v_2;

import database.DatabaseCallback;
import app.db.query.UpdateDao;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDataBase_Impl extends MyDataBase {
    public volatile UpdateDao _questionDao;

    @Override
    public final SupportSQLiteOpenHelper e(i config) {
        // Both hash strings go to the open-helper callback exactly as written; nothing in this
        // class derives or checks them.
        v_2 openHelperCallback = new v_2(config, new DatabaseCallback(this), "74d5d249a470190f7d0e2639fc041a4a", "f8909407261fd1e309887887c6e21007");
        Context context = config.a;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.b,
                openHelperCallback, false);
        return config.c.create(configuration);
    }

    @Override
    public final o_2 d() {
        // Five table names, in this order, with both maps empty.
        return new o_2(this, new HashMap(0), new HashMap(0), "QuestionsList", "Questions", "User", "Category", "Stage");
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // The given specs are ignored; an empty list is always returned.
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap typeConvertersMap = new HashMap();
        // UpdateDao is registered with an empty list, so it declares no type converters.
        typeConvertersMap.put(UpdateDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final UpdateDao getQuestionDao() {
        // Double-checked lazy creation. The volatile field lets this unlocked read see only a
        // fully built DAO. The lock ensures at most one UpdateDao per database instance.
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
