package app.db.query;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one stage row in a transaction. Kind 0 (the two-argument form): unlocks stage stageId
 * (UpdateDao.updateStageLocked, value 0). Kind 1: sets its score to value
 * (UpdateDao.updateStageScore).
 */
public final class LevelUpdateCallable implements Callable {
   public final UpdateDao dao;
   public final int value;
   public final int stageId;
   public final int kind;

   public LevelUpdateCallable(UpdateDao dao, int stageId) {
      this(dao, 0, stageId, 0);
   }

   public LevelUpdateCallable(UpdateDao dao, int value, int stageId, int kind) {
      this.dao = dao;
      this.value = value;
      this.stageId = stageId;
      this.kind = kind;
   }

   @Override
   public final Object call() {
      UpdateStatement statement = this.kind == 0 ? this.dao.updateStageLocked : this.dao.updateStageScore;
      SupportSQLiteStatement stmt = statement.acquire();
      stmt.bindLong(1, this.value);
      stmt.bindLong(2, this.stageId);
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
