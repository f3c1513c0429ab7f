/*
 * Runs one prepared Room query against the database held by an UpdateDao and turns the resulting
 * cursor into model objects. The integer kind chooses both the columns expected and the shape of
 * the result. Kinds 0, 1 and 4, and any kind outside 0 to 6, read at most the first row and give a
 * single User, Category, Stage or Questions, or null when no row comes back. Kinds 2, 3, 5 and 6
 * read every row into a list. Each branch resolves column indexes, then reads rows, then closes
 * the cursor in a finally block; kind 0 keeps its query after the call, and every other kind frees
 * it when the call ends.
 */
package app.db.query;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import dev.ayoub.quizgame.data.local.model.Category;
import dev.ayoub.quizgame.data.local.model.Questions;
import dev.ayoub.quizgame.data.local.model.Stage;
import dev.ayoub.quizgame.data.local.model.User;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class QueryCallable implements Callable {
   /**
    * Selects the branch in call and finalize; it is fixed at construction, so one instance always
    * maps the same way.
    */
   public final int kind;
   /**
    * Owned by this callable: for every kind but 0, call releases it, so such an instance must be
    * called only once.
    */
   public final RoomSQLiteQuery query;
   /**
    * Supplies only the database the query runs on.
    */
   public final UpdateDao dao;

   public QueryCallable(UpdateDao dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The kind must match the columns the query selects, since each branch looks columns up by
      // name.
      switch(this.kind) {
      case 0: {
         // This query is kept across calls and only released in finalize()
         Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
         Object result;
         try {
            // Indexes are looked up once before reading; a column missing from the result throws
            // IllegalArgumentException before any row is read.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int correctAnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswer");
            int wrongAnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wrongAnswer");
            int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            // On an empty result moveToFirst is false and the result is null; any rows after the
            // first are ignored.
            if(cursor.moveToFirst()) {
               int userId = cursor.getInt(userIdIndex);
               int correctAnswer = cursor.getInt(correctAnswerIndex);
               int wrongAnswer = cursor.getInt(wrongAnswerIndex);
               int score = cursor.getInt(scoreIndex);
               String level;
               // A NULL level is kept as null, while the integer columns are read straight with
               // getInt.
               if(cursor.isNull(levelIndex)) {
                  level = null;
               } else {
                  level = cursor.getString(levelIndex);
               }

               result = new User(userId, correctAnswer, wrongAnswer, score, level);
            } else {
               result = null;
            }
         } finally {
            // Closing in finally frees the cursor even when a column lookup or a read throws; the
            // query itself stays alive here.
            cursor.close();
         }

         return result;
      }
      case 1: {
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(this.dao.db, query, false, null);
         Object result;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
            // Only the first matching row becomes a Category; with none, null is returned.
            if(cursor.moveToFirst()) {
               int id = cursor.getInt(idIndex);
               String name;
               if(cursor.isNull(nameIndex)) {
                  name = null;
               } else {
                  name = cursor.getString(nameIndex);
               }

               result = new Category(id, name, cursor.getInt(starIndex));
            } else {
               result = null;
            }
         } finally {
            cursor.close();
            // The query is handed back to Room here, so it must not be run again through this
            // callable.
            query.release();
         }

         return result;
      }
      case 2: {
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(this.dao.db, query, false, null);
         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
            // Sized from the row count; an empty result gives an empty list, never null.
            list = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits each row once, in query
            // order.
            while(cursor.moveToNext()) {
               int id = cursor.getInt(idIndex);
               String name;
               if(cursor.isNull(nameIndex)) {
                  name = null;
               } else {
                  name = cursor.getString(nameIndex);
               }

               list.add(new Category(id, name, cursor.getInt(starIndex)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      }
      case 3: {
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(this.dao.db, query, false, null);
         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
            int stageScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageScore");
            int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // The Stage constructor takes id, categoryID, stageScore and isLocked in that
               // order, all read as ints.
               list.add(new Stage(cursor.getInt(idIndex), cursor.getInt(categoryIdIndex), cursor.getInt(stageScoreIndex), cursor.getInt(isLockedIndex)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      }
      case 4: {
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(this.dao.db, query, false, null);
         Stage stage;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
            int stageScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageScore");
            int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            // Same mapping as kind 3 but for only the first row, with null when there is none.
            if(cursor.moveToFirst()) {
               stage = new Stage(cursor.getInt(idIndex), cursor.getInt(categoryIdIndex), cursor.getInt(stageScoreIndex), cursor.getInt(isLockedIndex));
            } else {
               stage = null;
            }
         } finally {
            cursor.close();
            query.release();
         }

         return stage;
      }
      case 5: {
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(this.dao.db, query, false, null);
         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int optionAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionA");
            int optionBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionB");
            int optionCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionC");
            int optionDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionD");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            // Kind 5 and kind 6 map rows identically; they differ only in which query they are
            // given.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int id = cursor.getInt(idIndex);
               String question;
               // Each text column is checked for NULL on its own, so one empty option does not
               // affect the others.
               if(cursor.isNull(questionIndex)) {
                  question = null;
               } else {
                  question = cursor.getString(questionIndex);
               }

               String optionA;
               if(cursor.isNull(optionAIndex)) {
                  optionA = null;
               } else {
                  optionA = cursor.getString(optionAIndex);
               }

               String optionB;
               if(cursor.isNull(optionBIndex)) {
                  optionB = null;
               } else {
                  optionB = cursor.getString(optionBIndex);
               }

               String optionC;
               if(cursor.isNull(optionCIndex)) {
                  optionC = null;
               } else {
                  optionC = cursor.getString(optionCIndex);
               }

               String optionD;
               if(cursor.isNull(optionDIndex)) {
                  optionD = null;
               } else {
                  optionD = cursor.getString(optionDIndex);
               }

               String answer;
               if(cursor.isNull(answerIndex)) {
                  answer = null;
               } else {
                  answer = cursor.getString(answerIndex);
               }

               // The level column is read as an int, unlike the text level read for User in kind
               // 0.
               list.add(new Questions(id, question, optionA, optionB, optionC, optionD, answer, cursor.getInt(levelIndex)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      }
      case 6: {
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(this.dao.db, query, false, null);
         ArrayList list;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int optionAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionA");
            int optionBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionB");
            int optionCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionC");
            int optionDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionD");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int id = cursor.getInt(idIndex);
               String question;
               if(cursor.isNull(questionIndex)) {
                  question = null;
               } else {
                  question = cursor.getString(questionIndex);
               }

               String optionA;
               if(cursor.isNull(optionAIndex)) {
                  optionA = null;
               } else {
                  optionA = cursor.getString(optionAIndex);
               }

               String optionB;
               if(cursor.isNull(optionBIndex)) {
                  optionB = null;
               } else {
                  optionB = cursor.getString(optionBIndex);
               }

               String optionC;
               if(cursor.isNull(optionCIndex)) {
                  optionC = null;
               } else {
                  optionC = cursor.getString(optionCIndex);
               }

               String optionD;
               if(cursor.isNull(optionDIndex)) {
                  optionD = null;
               } else {
                  optionD = cursor.getString(optionDIndex);
               }

               String answer;
               if(cursor.isNull(answerIndex)) {
                  answer = null;
               } else {
                  answer = cursor.getString(answerIndex);
               }

               list.add(new Questions(id, question, optionA, optionB, optionC, optionD, answer, cursor.getInt(levelIndex)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      }
      // Reached by any kind other than 0 to 6, including negative ones, and yields a single
      // Questions or null.
      default: {
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(this.dao.db, query, false, null);
         Object result;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int optionAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionA");
            int optionBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionB");
            int optionCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionC");
            int optionDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionD");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            // Reads only the first row, so a query returning several questions gives just the
            // first.
            if(cursor.moveToFirst()) {
               int id = cursor.getInt(idIndex);
               String question;
               if(cursor.isNull(questionIndex)) {
                  question = null;
               } else {
                  question = cursor.getString(questionIndex);
               }

               String optionA;
               if(cursor.isNull(optionAIndex)) {
                  optionA = null;
               } else {
                  optionA = cursor.getString(optionAIndex);
               }

               String optionB;
               if(cursor.isNull(optionBIndex)) {
                  optionB = null;
               } else {
                  optionB = cursor.getString(optionBIndex);
               }

               String optionC;
               if(cursor.isNull(optionCIndex)) {
                  optionC = null;
               } else {
                  optionC = cursor.getString(optionCIndex);
               }

               String optionD;
               if(cursor.isNull(optionDIndex)) {
                  optionD = null;
               } else {
                  optionD = cursor.getString(optionDIndex);
               }

               String answer;
               if(cursor.isNull(answerIndex)) {
                  answer = null;
               } else {
                  answer = cursor.getString(answerIndex);
               }

               result = new Questions(id, question, optionA, optionB, optionC, optionD, answer, cursor.getInt(levelIndex));
            } else {
               result = null;
            }
         } finally {
            cursor.close();
            // Released after closing the cursor, as in the other non-zero kinds.
            query.release();
         }

         return result;
      }
      }
   }

   @Override
   public void finalize() throws Throwable {
      switch(this.kind) {
      case 0:
         this.query.release();
         return;
      default:
         super.finalize();
         return;
      }
   }
}
