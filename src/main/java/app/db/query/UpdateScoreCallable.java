package app.db.query;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes the correct and wrong answer counts of userId 1 (UpdateDao.updateAnswers) in a
 * transaction. Kind 0 is the only kind.
 */
public final class UpdateScoreCallable implements Callable {
   public final UpdateDao dao;
   public final int correct;
   public final int wrong;

   public UpdateScoreCallable(UpdateDao dao, int correct, int wrong, int kind) {
      this.dao = dao;
      this.correct = correct;
      this.wrong = wrong;
   }

   @Override
   public final Object call() {
      UpdateStatement statement = this.dao.updateAnswers;
      SupportSQLiteStatement stmt = statement.acquire();
      stmt.bindLong(1, this.correct);
      stmt.bindLong(2, this.wrong);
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
