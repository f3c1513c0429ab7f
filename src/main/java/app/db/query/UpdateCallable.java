package app.db.query;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one UpdateDao statement that takes a single int, in a transaction. Kind 0: updateScore (the
 * coins of userId 1; the value is bound twice, so a negative one changes nothing). Kind 1:
 * lockStages (unlocks the first stage of category value).
 */
public final class UpdateCallable implements Callable {
   public final UpdateDao dao;
   public final int value;
   public final int kind;

   public UpdateCallable(UpdateDao dao, int value, int kind) {
      this.dao = dao;
      this.value = value;
      this.kind = kind;
   }

   @Override
   public final Object call() {
      UpdateStatement statement = this.kind == 0 ? this.dao.updateScore : this.dao.lockStages;
      SupportSQLiteStatement stmt = statement.acquire();
      stmt.bindLong(1, this.value);
      stmt.bindLong(2, this.value);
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
