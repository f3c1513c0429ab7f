/*
 * Supplies the SQL text for a Room shared statement, chosen by an integer kind fixed at
 * construction; Room compiles it once and callers acquire and release it repeatedly. Kinds 0 to 8
 * touch the User and Stage tables, while kinds 9 to 18 and the default touch work-scheduling
 * tables.
 */
package app.db.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatement extends SharedSQLiteStatement {
   public final int queryKind;

   public UpdateStatement(RoomDatabase database, int queryKind) {
      super(database);
      this.queryKind = queryKind;
   }

   @Override
   public final String createQuery() {
      // Any kind above 18 or below 0 falls through to the default DELETE.
      switch(this.queryKind) {
      case 0:
         return "UPDATE OR ABORT `User` SET `userId` = ?,`correctAnswer` = ?,`wrongAnswer` = ?,`score` = ?,`level` = ? WHERE `userId` = ?";
      case 1:
         // The second placeholder only gates the update: binding 10 then -1 makes the WHERE false,
         // so the score is left unchanged.
         return "UPDATE USER set SCORE =? WHERE USERID = 1 and ? >= 0";
      case 2:
         return "UPDATE USER set LEVEL =? WHERE USERID = 1";
      case 3:
         return "UPDATE USER set correctAnswer =? WHERE USERID = 1";
      case 4:
         // Takes two values in order, correct count then wrong count.
         return "UPDATE USER set correctAnswer =? , wrongAnswer =? WHERE USERID = 1";
      case 5:
         return "UPDATE USER set wrongAnswer =? WHERE USERID = 1";
      case 6:
         // Unlocks the stage whose ID is one past the number of stages in lower categories, if it
         // belongs to the given category; for example, category 2 with five stages below it
         // targets ID 6.
         return "UPDATE STAGE SET ISLOCKED  = 0 WHERE categoryID =? and ID = (SELECT COUNT(ID) FROM Stage where categoryID < ? ) + 1";
      case 7:
         return "UPDATE STAGE set STAGESCORE =? WHERE ID =?";
      case 8:
         return "UPDATE STAGE set isLocked =? WHERE ID =?";
      case 9:
         return "DELETE FROM SystemIdInfo where work_spec_id=?";
      case 10:
         return "DELETE from WorkProgress where work_spec_id=?";
      case 11:
         return "DELETE FROM WorkProgress";
      case 12:
         return "DELETE FROM workspec WHERE id=?";
      case 13:
         return "UPDATE workspec SET output=? WHERE id=?";
      case 14:
         return "UPDATE workspec SET period_start_time=? WHERE id=?";
      case 15:
         return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
      case 16:
         return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
      case 17:
         return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
      case 18:
         return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
      default:
         return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
      }
   }
}
