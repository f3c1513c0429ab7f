/*
 * Wraps a level-text update as a Callable: call hands the DAO's updateLevel member and the stored
 * text to the DAO's execute and returns what execute returns.
 */
package app.common;

import app.db.query.UpdateDao;

import java.util.concurrent.Callable;

/**
 * Sets the level text of userId 1 (UpdateDao.updateLevel) in a transaction. Kind 5 is the only
 * kind.
 */
public final class ParamCallable implements Callable {
   public final UpdateDao dao;
   public final String value;

   public ParamCallable(UpdateDao dao, int kind, String value) {
      this.dao = dao;
      this.value = value;
   }

   @Override
   public final Object call() {
      return this.dao.execute(this.dao.updateLevel, this.value);
   }
}
