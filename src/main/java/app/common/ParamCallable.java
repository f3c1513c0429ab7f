package app.common;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.query.UpdateDao;
import app.db.query.UpdateStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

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
      UpdateStatement statement = this.dao.updateLevel;
      SupportSQLiteStatement stmt = statement.acquire();
      stmt.bindString(1, this.value);
      try {
         this.dao.database.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            this.dao.database.endTransaction();
         }
      } finally {
         statement.release(stmt);
      }
   }
}
