/*
 * Wraps a DAO statement that takes one int as a Callable, with the statement chosen by kind only
 * when call runs.
 */
package app.db.query;

import java.util.concurrent.Callable;

/**
 * Runs one UpdateDao statement that takes a single int, in a transaction. Kind 0: updateScore (the
 * coins of userId 1; the value is bound twice, so a negative one changes nothing). Kind 1:
 * unlockFirstStage (unlocks the first stage of category value).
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
      // The same value fills both arguments, and any kind other than 0 selects unlockFirstStage.
      return this.dao.execute(this.kind == 0 ? this.dao.updateScore : this.dao.unlockFirstStage, this.value, this.value);
   }
}
