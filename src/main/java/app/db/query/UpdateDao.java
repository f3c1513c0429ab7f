package app.db.query;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the shared update statements for the User and Stage tables, each bound to the given
 * database.
 */
public final class UpdateDao {
   public final RoomDatabase database;
   public final UpdateStatement lockStages;
   public final UpdateStatement updateAnswers;
   public final UpdateStatement updateLevel;
   public final UpdateStatement updateScore;
   public final UpdateStatement updateStageLocked;
   public final UpdateStatement updateStageScore;

   public UpdateDao(RoomDatabase database) {
      this.database = database;
      // Throws NullPointerException for a null database. The field is assigned first, but the
      // throw keeps the instance from being returned.
      Intrinsics.checkNotNullParameter(database, "database");
      new UpdateStatement(database, 0);
      // Each field's kind must match its SQL in UpdateStatement: 1 score, 2 level, 4 both answer
      // counts, 6 stage unlock, 7 stage score, 8 lock flag.
      this.updateScore = new UpdateStatement(database, 1);
      this.updateLevel = new UpdateStatement(database, 2);
      new UpdateStatement(database, 3);
      this.updateAnswers = new UpdateStatement(database, 4);
      new UpdateStatement(database, 5);
      this.lockStages = new UpdateStatement(database, 6);
      this.updateStageScore = new UpdateStatement(database, 7);
      this.updateStageLocked = new UpdateStatement(database, 8);
   }

   /** The name Kotlin callers read (dao.db). */
   public RoomDatabase getDb() {
      return database;
   }
}
