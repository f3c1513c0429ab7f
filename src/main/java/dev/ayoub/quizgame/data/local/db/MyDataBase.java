package dev.ayoub.quizgame.data.local.db;

import C0.s_2;

import app.db.query.UpdateDao;

/**
 * Declares the only DAO accessor; MyDataBase_Impl supplies it.
 */
public abstract class MyDataBase extends s_2 {
    public abstract UpdateDao getQuestionDao();
}
