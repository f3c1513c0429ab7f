/*
 * Implements the Room open-helper delegate for schema version 1: on a new file Room calls
 * createAllTables and then onCreate, onValidateSchema compares the file with TABLES, and onOpen
 * runs on every open. TABLES and CREATE describe the same five tables and must be edited together,
 * since creation uses CREATE while validation and dropping use TABLES.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dev.ayoub.quizgame.data.local.db.MyDataBase_Impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

/**
 * MyDataBase_Impl's open-helper delegate: the schema of the five tables (the columns QueryCallable
 * reads and UpdateStatement writes), the seed on first creation, and the open hook.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {
   /** Table name, then its columns, in CREATE order. */
   private static final String[][] TABLES = {
      {"QuestionsList", "id", "question", "option_a", "option_b", "option_c", "option_d", "right_answer", "level", "sLevel", "cate_id"},
      {"Questions", "id", "question", "optionA", "optionB", "optionC", "optionD", "answer", "level"},
      {"User", "userId", "correctAnswer", "wrongAnswer", "score", "level"},
      {"Category", "id", "name", "star"},
      {"Stage", "id", "categoryID", "stageScore", "isLocked"},
   };
   /**
    * Each statement's column names must equal, as a set, those of the TABLES entry for its table,
    * or validation rejects the file.
    */
   private static final String[] CREATE = {
      "CREATE TABLE IF NOT EXISTS `QuestionsList` (`id` INTEGER NOT NULL, `question` TEXT, `option_a` TEXT, `option_b` TEXT, `option_c` TEXT, `option_d` TEXT, `right_answer` TEXT, `level` INTEGER NOT NULL, `sLevel` INTEGER NOT NULL, `cate_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Questions` (`id` INTEGER NOT NULL, `question` TEXT, `optionA` TEXT, `optionB` TEXT, `optionC` TEXT, `optionD` TEXT, `answer` TEXT, `level` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `correctAnswer` INTEGER NOT NULL, `wrongAnswer` INTEGER NOT NULL, `score` INTEGER NOT NULL, `level` TEXT, PRIMARY KEY(`userId`))",
      "CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `star` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Stage` (`id` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `stageScore` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`id`))",
   };
   private final MyDataBase_Impl database;

   public DatabaseCallback(MyDataBase_Impl database) {
      // The schema version Room compares with the version stored in the file.
      super(1);
      this.database = database;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase db) {
      for (String sql : CREATE) {
         db.execSQL(sql);
      }
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase db) {
      for (String[] table : TABLES) {
         // Names come from TABLES, so a table must be listed there to be dropped.
         db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
      }
   }

   /**
    * Runs once, when the file is first created: seed.sql (next to this class) holds one statement
    * a line; blank lines and "--" comments are skipped.
    */
   @Override
   public void onCreate(SupportSQLiteDatabase db) {
      // getResourceAsStream resolves the relative name against this class's package; a missing
      // resource gives null, and building the reader then throws NullPointerException, not
      // IOException.
      try (BufferedReader seed = new BufferedReader(new InputStreamReader(
              DatabaseCallback.class.getResourceAsStream("seed.sql"), StandardCharsets.UTF_8))) {
         for (String line = seed.readLine(); line != null; line = seed.readLine()) {
            // Only an exactly empty line or one starting with "--" is skipped; a line of spaces or
            // an indented comment still goes to execSQL, which runs one statement per call.
            if (!line.isEmpty() && !line.startsWith("--")) {
               db.execSQL(line);
            }
         }
      } catch (IOException e) {
         // A read failure aborts creation with an unchecked exception, since the delegate method
         // cannot throw IOException.
         throw new IllegalStateException("seed.sql", e);
      }
   }

   @Override
   public void onOpen(SupportSQLiteDatabase db) {
      database.onOpenDatabase(db);
   }

   /** Each table must exist with exactly the columns above. */
   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      for (String[] table : TABLES) {
         // A missing table reads back with no columns, so it fails the comparison like a wrong
         // column set.
         TableInfo found = TableInfo.read(db, table[0]);
         // Only names are compared, as sets; types, nullability, keys and column order are not
         // checked. Example: Category with id, name, star passes; an extra column fails.
         if (!found.columns.keySet().equals(new HashSet<>(Arrays.asList(table).subList(1, table.length)))) {
            // Stops at the first mismatching table; the message shows the expected names and the
            // TableInfo that was found.
            return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected: " + Arrays.toString(table) + "\n Found: " + found);
         }
      }
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}
