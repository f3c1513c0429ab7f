/*
 * Holds a Room database and six reusable UPDATE statements for the user and stage tables, and runs
 * any of them through one helper that binds arguments by position and executes them inside a
 * transaction.
 */
package app.db.query;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDao {
   public final RoomDatabase db;
   public final UpdateStatement unlockFirstStage;
   public final UpdateStatement updateAnswers;
   public final UpdateStatement updateLevel;
   public final UpdateStatement updateScore;
   public final UpdateStatement updateStageLocked;
   public final UpdateStatement updateStageScore;

   public UpdateDao(RoomDatabase database) {
      this.db = database;
      Intrinsics.checkNotNullParameter(database, "database");
      // Each number picks the SQL that UpdateStatement.createQuery returns; only kinds 1, 2, 4, 6,
      // 7 and 8 are built here.
      this.updateScore = new UpdateStatement(database, 1);
      this.updateLevel = new UpdateStatement(database, 2);
      this.updateAnswers = new UpdateStatement(database, 4);
      this.unlockFirstStage = new UpdateStatement(database, 6);
      this.updateStageScore = new UpdateStatement(database, 7);
      this.updateStageLocked = new UpdateStatement(database, 8);
   }

   /**
    * What each update callable does: binds values to the statement's placeholders in order (text
    * or a number), runs it in a transaction and hands the statement back.
    */
   public Object execute(UpdateStatement statement, Object... values) {
      SupportSQLiteStatement stmt = statement.acquire();
      for (int i = 0; i < values.length; i++) {
         if (values[i] instanceof String) {
            // SQLite placeholders are numbered from 1, so values[0] fills the first ?.
            stmt.bindString(i + 1, (String) values[i]);
         } else {
            // Every non-String value must be a Number; a null or another type throws here.
            stmt.bindLong(i + 1, ((Number) values[i]).longValue());
         }
      }
      try {
         db.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits; if executeUpdateDelete
            // throws, the transaction ends unmarked and is rolled back.
            db.setTransactionSuccessful();
            // The count of changed rows is not passed on; callers only get Unit.
            return Unit.INSTANCE;
         } finally {
            db.endTransaction();
         }
      } finally {
         // The outer finally hands the statement back for reuse even when the update throws.
         statement.release(stmt);
      }
   }
}
