/*
 * Abstract Room database whose one abstract accessor returns the UpdateDao.
 */
package dev.ayoub.quizgame.data.local.db;

import androidx.room.RoomDatabase;

import app.db.query.UpdateDao;

public abstract class MyDataBase extends RoomDatabase {
    public abstract UpdateDao getQuestionDao();
}
